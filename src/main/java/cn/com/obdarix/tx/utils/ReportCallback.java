/*
 * Callback for the report request that only logs, under the tag "onion": the Data of a success,
 * the Volley error, or the message of a failed response.
 */
package cn.com.obdarix.tx.utils;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class ReportCallback implements RequestCallback {


	public void onSuccess(CommonResponse commonresponse) {
		Log.i("onion", commonresponse.Data);
	}


	public void onError(VolleyError volleyerror) {
		Log.i("onion", String.valueOf(volleyerror));
	}


	public void onFailure(CommonResponse commonresponse) {
		Log.i("onion", commonresponse.getMessage());
	}

	final ReportClickListener listener;

	ReportCallback(ReportClickListener reportclicklistener) {
		listener = reportclicklistener;
	}

}
