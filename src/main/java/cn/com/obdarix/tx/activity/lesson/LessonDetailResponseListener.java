/*
 * Request callback that only writes log lines under the tag "debbug": the message on success, the
 * Volley error message on error and the whole response text on failure. None of the three
 * callbacks touches the held activity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class LessonDetailResponseListener implements RequestCallback {

    LessonDetailResponseListener(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    public final void onSuccess(CommonResponse response) {
        Log.i("debbug", (new StringBuilder()).append("message=").append(
                response.getMessage()).toString());
    }

    public final void onError(VolleyError error) {
        Log.i("debbug", (new StringBuilder()).append("VolleyError=").append(error.getMessage()).toString());
    }

    public final void onFailure(CommonResponse response) {
        // A null response would throw here, since toString is called on it directly.
        Log.i("debbug", (new StringBuilder()).append("response=").append(response.toString()).toString());
    }
    final TXLessonDetialActivity activity;

}
