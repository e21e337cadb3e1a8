package cn.com.obdarix.tx.activity.group;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.UserInfoData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * Loads the user's coin total for the contribution screen.
 */
final class ContributionUserInfoCallback implements RequestCallback {
    final ContributionActivity activity;
    ContributionUserInfoCallback(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        UserInfoData userInfoData = new UserInfoData(data.getData());
        // The balance is set before initViews runs. On error or failure the old balance stays
        // and the problem is only logged.
        activity.balance = userInfoData.getUser().jTotalCoin;
        ContributionActivity.initViews(activity);
    }

    @Override
    public void onError(VolleyError error) {
        Log.e("error", "VolleyError=" + error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse data) {
        Log.e("failed", "response=" + data.toString());
    }
}
