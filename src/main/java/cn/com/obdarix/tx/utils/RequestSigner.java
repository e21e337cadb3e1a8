package cn.com.obdarix.tx.utils;

import java.util.Map;

/**
 * The request path of BindDataService: method 0 is a GET, every other method (1 and 2 are the ones
 * callers pass) a form-encoded POST. No signature is added.
 */
public final class RequestSigner {

	public static String sendRequest(String address, Map<String, String> headers,
			Map<String, String> params, int method) {
		return HttpRequestUtils.sendRequest(address, "", method == 0 ? "GET" : "POST", null,
				params, headers);
	}
}
