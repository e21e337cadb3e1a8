/*
 * Loads one term's scores into MyExamActiviity.scoreList. On success it replaces the list with the
 * parsed UserTermScoreInfo entries and refreshes termScoreAdapter. Errors and failures only toast.
 * Unlike the feedback callbacks, none of these paths hides a loading progress.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.UserTermScoreInfo;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.ArrayList;

final class TermScoreCallback implements RequestCallback {

    private final MyExamActiviity activity;

    TermScoreCallback(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {

        // The list is cleared before adding, so switching terms does not mix one term's scores
        // with another's.
        activity.scoreList.clear();
        activity.scoreList.addAll((ArrayList<UserTermScoreInfo>) response.parse(UserTermScoreInfo.class, true));
        activity.termScoreAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(com.android.volley.VolleyError err) {
        activity.showToast(String.valueOf(err));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.showToast(response.getMessage());
    }

}
