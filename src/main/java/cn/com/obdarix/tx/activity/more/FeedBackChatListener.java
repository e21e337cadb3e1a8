/*
 * Applies the reply to a feedback chat page request to FeedBackChatActivity, writing straight into
 * its fields. A success prepends the parsed messages to chatItems, updates the paging counters and
 * keeps the scroll position, while an error or failure only shows a toast. All three paths cancel
 * the loading progress and call onRefreshComplete, so the pull-to-refresh indicator always stops.
 */
package cn.com.obdarix.tx.activity.more;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.FeedBackChatBean;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.ArrayList;

final class FeedBackChatListener implements RequestCallback {
    final FeedBackChatActivity activity;

    FeedBackChatListener(FeedBackChatActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response)
    {
      ArrayList<FeedBackChatBean> list = (ArrayList<FeedBackChatBean>) response.parse(FeedBackChatBean.class, true);
      // Shows the placeholder only when the page is empty and no earlier messages are on screen.
      if (list.isEmpty() && this.activity.chatItems.isEmpty())
        this.activity.findViewById(R.id.nodata_txt).setVisibility(View.VISIBLE);
      else
        this.activity.findViewById(R.id.nodata_txt).setVisibility(View.GONE);
      Log.i("onion", response.Data);
      // offset takes the server's total count, while totalLoaded adds up getTotalRecords across
      // pages.
      this.activity.offset = response.getTotalCount();
      this.activity.totalLoaded += response.getTotalRecords();
      // Inserting at index 0 puts the older page above the messages already shown.
      this.activity.chatItems.addAll(0, list);
      this.activity.chatAdapter.notifyDataSetChanged();
      this.activity.cancelLoadingProgress();
      // An empty page leaves currentPage as it is, so the next pull asks for the same page;
      // otherwise selecting the last inserted row, index 4 for 5 new rows, leaves the previous top
      // message just below it.
      if (list.size() > 0)
      {
        this.activity.currentPage++;
        ((ListView)this.activity.chatListView.getRefreshableView()).setSelection(-1 + list.size());
      }
      this.activity.chatListView.onRefreshComplete();
    }

    @Override
    public final void onError(com.android.volley.VolleyError error)
    {
      this.activity.cancelLoadingProgress();
      this.activity.showToast(String.valueOf(error));
      this.activity.chatListView.onRefreshComplete();
    }

    @Override
    public final void onFailure(CommonResponse response)
    {
      this.activity.cancelLoadingProgress();
      this.activity.showToast(response.getMessage());
      this.activity.chatListView.onRefreshComplete();
    }
  }
