/*
 * Handles the add-copper reply for CopperHelper. On success it shows the caller's message and
 * counts the success in a per-user preferences file; on error or failure it shows the Volley or
 * server message instead.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * 增加铜钱接口的回调，成功时弹出提示并记录分享次数
 */
final class CopperTaskCallback implements RequestCallback {

    final Activity activity;
    final String message;

    CopperTaskCallback(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onSuccess(final CommonResponse response) {
        Log.i("onion", "data" + response.Data);
        // 加入铜钱成功提示
        CopperHelper.showToast(activity, message);

        String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
        // The preferences file is named after the user id, so each user keeps a separate counter.
        SharedPreferences settings = activity.getSharedPreferences(
                userId, Context.MODE_PRIVATE);
        int count = settings.getInt("QQshare", 0);

        // currentDate is read and written back unchanged; when no value is stored, 0 is written.
        int currentDate = settings.getInt("currentDate", 0);

        SharedPreferences.Editor editor = settings.edit();
        count += 1;

        editor.putInt("QQshare", count);
        editor.putInt("currentDate", currentDate);
        // commit writes synchronously; for example, a stored QQshare of 2 becomes 3.
        editor.commit();
    }

    @Override
    public final void onError(VolleyError aError) {
        CopperHelper.showToast(activity, aError.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse response) {
        CopperHelper.showToast(activity, response.getMessage());
    }
}
