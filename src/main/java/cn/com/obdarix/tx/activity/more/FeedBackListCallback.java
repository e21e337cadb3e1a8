/*
 * Receives one page of the user's feedback list. Each outcome hides the progress first. On success
 * the refresh helper sees the response, and when totalRecords is above zero the page is parsed,
 * appended to feedbackItems and the adapter refreshed. Errors and failures only show a toast.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.FeedBackBean;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

final class FeedBackListCallback implements RequestCallback {

    private final FeedBackListActivity activity;

    FeedBackListCallback(FeedBackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        activity.cancelLoadingProgress();
        // This runs before the record check, so the helper sees every response, including ones
        // with zero records.
        activity.refreshHelper.onResponseLoaded(response);
        // With totalRecords at zero or below, nothing else changes, not even the empty view.
        if (response.getTotalRecords() > 0) {
            // First page replaces the list
            if (activity.refreshHelper.pageIndex == 1)
                activity.feedbackItems.clear();
            ArrayList<FeedBackBean> tmp = (ArrayList<FeedBackBean>) response.parse(FeedBackBean.class, true);
            // The empty view's visibility depends only on this page's parsed list, not on items
            // kept from earlier pages.
            if (tmp.isEmpty())
                activity.findViewById(R.id.empty_view_008a).setVisibility(View.VISIBLE);
            else
                activity.findViewById(R.id.empty_view_008a).setVisibility(View.GONE);
            activity.feedbackItems.addAll(tmp);
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(com.android.volley.VolleyError err) {
        activity.cancelLoadingProgress();
        activity.showToast(String.valueOf(err));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.showToast(response.getMessage());
    }
}
