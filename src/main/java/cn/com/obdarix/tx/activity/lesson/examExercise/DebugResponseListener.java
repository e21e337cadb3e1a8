/*
 * Request callback tied to the exercise activity that only writes each outcome to the Android log
 * under one tag: the server message on success, the Volley error message on a network error, and
 * the whole response text on failure.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class DebugResponseListener implements RequestCallback {
	final TxExamExerciseDoActivity activity;

	DebugResponseListener(TxExamExerciseDoActivity context)
	{
		activity = context;
	}

	@Override
	public final void onSuccess(CommonResponse response) {

		Log.i("debbug", "message=" + response.getMessage());
	}

	@Override
	public final void onError(VolleyError error) {

		Log.i("debbug", "VolleyError=" + error.getMessage());
	}

	@Override
	public final void onFailure(CommonResponse response) {

		Log.i("debbug", "response=" + response.toString());
	}
}
