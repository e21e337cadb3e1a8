/*
 * Fills FeedBackCreateActivity.replyTypes with the feedback types from the server, then brings the
 * type label (submitView) and the chosen id (replyType) in line with that list. Every outcome
 * hides the loading progress first. An error shows the error's string in a toast, and a failure
 * shows the server message.
 */
package cn.com.obdarix.tx.activity.more;

import android.text.TextUtils;
import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.FeedBackClassBean;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.List;

final class FeedBackClassCallback implements RequestCallback {
    final FeedBackCreateActivity activity;

    FeedBackClassCallback(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {

        Log.i("onion", response.getData());

        activity.cancelLoadingProgress();
        // The list is cleared before adding, so a repeated request replaces the types instead of
        // appending duplicates.
        this.activity.replyTypes.clear();
        this.activity.replyTypes
                .addAll((List) response.parse(FeedBackClassBean.class, true));
        // An empty result leaves the label and replyType exactly as they were.
        if (!(this.activity.replyTypes.isEmpty())) {
            // If a type is already chosen, the loop shows the name of the entry whose id matches
            // it. If no entry matches, the label is unchanged, and if several match, the last one
            // wins.
            if (!(TextUtils.isEmpty(this.activity.replyType))) {
                for (int j = 0; j < this.activity.replyTypes.size(); ++j){
                if (((FeedBackClassBean) this.activity.replyTypes.get(j))
                        .getFbtypeid().equals(this.activity.replyType)) {
                    this.activity.submitView
                            .setText(((FeedBackClassBean) this.activity.replyTypes
                                    .get(j)).getFbtypename());
                    this.activity.replyType = ((FeedBackClassBean) this.activity.replyTypes
                            .get(j)).getFbtypeid();
                }
                }
            } else {
                // If no type is chosen yet, the label shows the prompt "请选择反馈类型" (choose a
                // feedback type) and "-1" marks that nothing is selected.
                this.activity.submitView
                        .setText("请选择反馈类型");
                this.activity.replyType = "-1";
                // Each entry's id is copied into operateCode and its name into viewContent, and
                // this happens only on the path with no type chosen.
                for (int i = 0; i < this.activity.replyTypes.size(); ++i) {
                    ((FeedBackClassBean) this.activity.replyTypes.get(i)).operateCode = ((FeedBackClassBean) this.activity.replyTypes
                            .get(i)).getFbtypeid();
                    ((FeedBackClassBean) this.activity.replyTypes.get(i)).viewContent = ((FeedBackClassBean) this.activity.replyTypes
                            .get(i)).getFbtypename();
                }
            }
        }
    }

    @Override
    public final void onError(com.android.volley.VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(String.valueOf(error));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.showToast(response.getMessage());
    }
}
