/*
 * Loads the user's profile for the personal center. On success the response data is wrapped in
 * user info data and its user is passed to the fragment to show. Network errors and failed
 * responses are only logged, leaving the shown info unchanged.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.UserInfoData;
import cn.com.obdarix.tx.http.RequestCallback;

final class UserInfoCallback implements RequestCallback {
    final MeFragment fragment;

    UserInfoCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        Log.i("debbug", "VolleyError=" + error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse response) {
        Log.i("debbug", "response=" + response.toString());
    }

    @Override
    public void onSuccess(CommonResponse response) {
        UserInfoData userInfoData = new UserInfoData(response.getData());
        this.fragment.showPersonInfo(userInfoData.getUser());
    }
}
