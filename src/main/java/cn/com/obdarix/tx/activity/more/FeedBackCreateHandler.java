/*
 * Handles the outcome of submitting feedback. Code 1997 rebuilds a CommonResponse from the
 * JSONObject in msg.obj. When subjectId is null, it then opens FeedBackChatActivity for the new
 * feedback, and either way it toasts success, sets RESULT_OK and finishes. Code 3997 toasts "反馈失败"
 * (feedback failed) and hides the progress. super.handleMessage runs after the switch for every
 * code.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.FeedBackCreateBean;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class FeedBackCreateHandler extends Handler {

    private final FeedBackCreateActivity activity;

    FeedBackCreateHandler(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

        case 1997: {

            // msg.obj must be a JSONObject or null, because any other type makes this cast throw
            // ClassCastException.
            JSONObject obj = (JSONObject) msg.obj;
            activity.cancelLoadingProgress();
            CommonResponse resp = new CommonResponse();
            // A null object skips the copy and leaves resp as freshly constructed, but the flow
            // below still runs.
            if (obj == null)
                ;
            else {
                resp.setStatus(JsonUtils.getBoolean(obj, "isSuccess"));
                resp.setCode(JsonUtils.getStringOrEmpty(obj, "Code"));
                resp.setMessage(JsonUtils.getStringOrEmpty(obj, "Message"));
                // Missing count fields fall back to -1 rather than 0.
                resp.setTotalCount(JsonUtils.getIntOrDefault(obj,"totalCount", -1));
                resp.setTotalRecords(JsonUtils.getIntOrDefault(obj, "totalRecords", -1));
                resp.setData(obj.optString("Data"));
            }
            // When subjectId is set, no chat screen opens, but the toast, the result and the
            // finish below still run.
            if (activity.subjectId != null) {
            } else {
                // New feedback: open its chat screen
                Intent intent = new Intent(activity, FeedBackChatActivity.class);
                // Only the first parsed entry's feedbackid is passed, turned into a String by the
                // + "". With a null or empty list, the chat screen starts without "params1".
                ArrayList<FeedBackCreateBean> mFeedBack = (ArrayList<FeedBackCreateBean>) resp.parse(FeedBackCreateBean.class, true);
                if (mFeedBack != null && !mFeedBack.isEmpty())
                    intent.putExtra("params1",  mFeedBack.get(0).feedbackid + "");

                activity.startActivity(intent);
            }
            activity.showToast("反馈成功");
            // RESULT_OK goes back to the list screen that started this one under request code 1.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
        }
        case 3997: {
            activity.showToast("反馈失败");
            activity.cancelLoadingProgress();
            break;
        }
        }
        super.handleMessage(msg);
    }

}
