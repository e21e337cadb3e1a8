/*
 * The parsed CircleInterest is what GroupJoinClickListener later reads canQuit and joined from, so
 * a click on the join button relies on a successful load having set activity.interest. Errors show
 * the VolleyError message and failures the response message; in both cases interest keeps its
 * earlier value and showBoardDetail is not called.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CircleInterest;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * Loads circle details and hides the progress on every outcome. interest is stored before showBoardDetail
 * draws from it.
 */
final class GroupDetailCallback implements RequestCallback {
    final GroupDetailActivity activity;
    GroupDetailCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.cancelLoadingProgress();
        activity.interest = (CircleInterest) data.parse(CircleInterest.class);
        GroupDetailActivity.showBoardDetail(activity);
    }

    @Override
    public void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse data) {
        activity.cancelLoadingProgress();
        activity.showToast(data.getMessage());
    }
}
