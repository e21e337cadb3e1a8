/*
 * Forwards a request outcome to a Handler as an empty message: 1997 for success and for transport
 * errors, 2997 for failure responses.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

final class LessonRequestCallback implements RequestCallback{
	
	final Handler handler;
	
	LessonRequestCallback(final Handler handler){
		this.handler = handler;
	}

	@Override
	public void onSuccess(CommonResponse response)
	{
		handler.sendEmptyMessage(1997);
	}

	@Override
	public void onError(com.android.volley.VolleyError error)
	{
		// Transport errors reuse the success code.
		handler.sendEmptyMessage(1997);
	}

	@Override
	public void onFailure(CommonResponse response)
	{
		handler.sendEmptyMessage(2997);
	}
}
