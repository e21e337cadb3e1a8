package cn.com.obdarix.tx.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

/**
 * One BindDataService request, run on its own thread: sends it, parses the answer with the
 * response class the caller named, and hands the result to the screen of class view on the main
 * thread. A request that throws is handed on as a null response.
 */
final class RequestTask implements Runnable {
	final BindDataService service;
	final Class<? extends Context> view;
	final RequestType requestType;
	final Class<? extends BusinessResponse> responseClass;
	final String url;
	final HashMap<String, String> headers;
	final HashMap<String, String> params;
	final int method;

	RequestTask(BindDataService service, Class<? extends Context> view, RequestType requestType,
			Class<? extends BusinessResponse> responseClass, String url, HashMap<String, String> headers,
			HashMap<String, String> params, int method) {
		this.service = service;
		this.view = view;
		this.requestType = requestType;
		this.responseClass = responseClass;
		this.url = url;
		this.headers = headers;
		this.params = params;
		this.method = method;
	}

	@Override
	public void run() {
		BusinessResponse response = null;
		try {
			response = ResponseBuilder.buildResponse(responseClass, url, params, headers, method);
		} catch (Exception e) {
			Log.e("onion", "request " + requestType + " failed", e);
		}
		deliver(view, requestType, url, response);
	}

	static void deliver(final Class<? extends Context> view, final RequestType requestType,
			final String url, final BusinessResponse response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				OBLServiceMainActivity.deliverResponse(view, requestType, url, response);
			}
		});
	}
}
