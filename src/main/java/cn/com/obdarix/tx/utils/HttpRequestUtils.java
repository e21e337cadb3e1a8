package cn.com.obdarix.tx.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one HTTP request and returns the body as text. Any failure returns the "" literal, which
 * ResponseBuilder turns into a failed response with the message 返回数据为NULL.
 */
public final class HttpRequestUtils {

	/**
	 * @param requestType "GET" puts the params on the URL; anything else POSTs them form-encoded.
	 * @param cookie sent as the Cookie header when not null
	 * @param headers added as request headers; may be null
	 */
	public static String sendRequest(String baseUrl, String subUrl, String requestType,
			String cookie, Map<String, String> params, Map<String, String> headers) {
		return sendRequest(baseUrl, subUrl, requestType, cookie, params, headers, null);
	}

	/**
	 * As above, but a POST sends body as it is when body is not null (SoapRequestTask).
	 */
	public static String sendRequest(String baseUrl, String subUrl, String requestType,
			String cookie, Map<String, String> params, Map<String, String> headers, String body) {
		HttpURLConnection conn = null;
		try {
			String query = encodeParams(params);
			boolean get = "GET".equalsIgnoreCase(requestType);
			String address = baseUrl + (subUrl == null ? "" : subUrl);
			if (get && query.length() > 0)
				address += (address.indexOf('?') < 0 ? "?" : "&") + query;
			conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			if (cookie != null)
				conn.setRequestProperty("Cookie", cookie);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet())
					conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (!get) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				if (body == null)
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write((body == null ? query : body).getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null)
				return "";
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				bytes.write(buffer, 0, n);
			in.close();
			String result = bytes.toString("UTF-8");
			return result.length() == 0 ? "" : result;
		} catch (Exception e) {
			Log.e("onion", "request failed: " + e);
			return "";
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	// Null values are sent as empty strings.
	private static String encodeParams(Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				String value = param.getValue() == null ? "" : param.getValue();
				sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
		}
		return sb.toString();
	}
}
