/*
 * Handles the group list request for GroupsListActivity. Progress is hidden on every outcome. On
 * success the two-argument parse result is cast to a list of CircleInterest and handed to
 * refreshList; errors and failures only show their message.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CircleInterest;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import java.util.ArrayList;

final class GroupsListCallback implements RequestCallback {
    final GroupsListActivity activity;

    GroupsListCallback(GroupsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.cancelLoadingProgress();
        ArrayList<CircleInterest> interests =  (ArrayList) data.parse(CircleInterest.class, true);
        activity.refreshList(interests);
    }

    @Override
    public void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }
}
