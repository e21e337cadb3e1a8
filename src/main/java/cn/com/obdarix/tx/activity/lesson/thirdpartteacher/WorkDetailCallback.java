/*
 * Request callback for the homework detail screen. On success it writes title, end time, state and
 * score into the activity's views, sets up the action button and rebuilds one WorkDetailView per
 * content file. Network errors only show a toast. A failed response shows the server message and
 * closes the screen.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.util.Log;
import android.view.View;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.TXTeacherWorkDetailBean;
import cn.com.obdarix.tx.bean.TXTeacherWorkFileDetailBean;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.views.WorkDetailView;

import com.android.volley.VolleyError;

final class WorkDetailCallback implements RequestCallback {
    final TXTeacherWorkDetailActivity activity;

    WorkDetailCallback(
            TXTeacherWorkDetailActivity TXTeacherWorkDetailActivity) {
       activity = TXTeacherWorkDetailActivity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        // The response body is parsed into one TXTeacherWorkDetailBean. All the view updates below
        // read its homework part.
        TXTeacherWorkDetailBean TXTeacherWorkDetailBean = (TXTeacherWorkDetailBean) response.parse(TXTeacherWorkDetailBean.class);

        activity.titleView.setText(TXTeacherWorkDetailBean.getHomework().getTitle());
        activity.dateView.setText(TXTeacherWorkDetailBean.getHomework().getEndtime());
        activity.stateView.setText(TXTeacherWorkDetailBean.getHomework().getHomeworkstate());
        activity.scoreView.setText(TXTeacherWorkDetailBean.getHomework().getHomeworkscore());

        // A new listener is bound on every success, so the button opens the URL from the latest
        // response.
        activity.actionButton.setOnClickListener(
                new HomeworkUrlClickListener(activity, TXTeacherWorkDetailBean));

        // "0" hides the button, "1" shows it labelled to write the homework and "2" labelled to
        // revise it. Any other value leaves visibility and label as they were.
        switch (TXTeacherWorkDetailBean.getHomework().getButtonState()) {
            case "0":
                activity.actionButton.setVisibility(View.GONE);
                break;
            case "1":
                activity.actionButton.setVisibility(View.VISIBLE);
                activity.actionButton.setText("我要写作业");
                break;
            case "2":
                activity.actionButton.setVisibility(View.VISIBLE);
                activity.actionButton.setText("我要修改作业");
                break;
        }

        // Old views are cleared first. Each onResume triggers a new request, and without this step
        // the file views would pile up.
        activity.contentLayout.removeAllViews();
        for (int i = 0 ; i < TXTeacherWorkDetailBean.getHomework().getHomeworkContent().size() ; i++) {
            WorkDetailView workDetailView = new WorkDetailView(
                    activity,
                    (TXTeacherWorkFileDetailBean) TXTeacherWorkDetailBean.getHomework().getHomeworkContent().get(i),
                    activity.title);
            activity.contentLayout
                    .addView(workDetailView.getView());
        }
    }

    /**
     * Unlike onFailure, the screen stays open, so the next resume can retry.
     */
    @Override
    public final void onError(VolleyError error) {
        Log.i("debbug", "VolleyError=" + error.getMessage());
        activity.showToast("网络异常，请稍后重试");
    }

    /**
     * Shows the server message, then closes the detail screen.
     */
    @Override
    public final void onFailure(CommonResponse response) {
        activity.showToast(response.getMessage());
        Log.i("debbug", "response=" + response.getMessage());
        activity.finish();
    }
}
