/*
 * Pages through the user's feedback items in a pull-to-refresh list. onCreate builds the list, the
 * adapter and a LoadMoreController, then loads page 1 with the controller's page size;
 * FeedBackListCallback receives each page. Returning with RESULT_OK empties the list, resets the
 * controller's pageIndex and loads page 1 again.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.FeedBackBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.LoadMoreController;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import cn.com.obdarix.tx.R;

public class FeedBackListActivity extends OBLServiceMainActivity
{
  ArrayList<FeedBackBean> feedbackItems = new ArrayList();
  PullToRefreshListView listView;
  LoadMoreController refreshHelper;
  AnnotatedListAdapter listAdapter;
  TextView addButton;
  /**
   * Set on the PullToRefreshListView itself, apart from the adapter's FeedBackNewMarkBinder
   * listener.
   */
  AdapterView.OnItemClickListener itemClickListener = new FeedBackListItemClickListener(this);

  /**
   * offset is sent as pageSize, and the loading dialog appears only for page 1, so later pages
   * load without it.
   */
  final void loadFeedbackPage(int page, int offset)
  {
    if (page == 1) {
      showLoadingProgress(this, R.string.ob_loading_tips);
    }
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
    params.put("pageNumber", String.valueOf(page));
    params.put("pageSize", String.valueOf(offset));

    sender.send("classmate/feedback/feedbacklist.json", params, null, 1, new FeedBackListCallback(this));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == -1) {
      this.feedbackItems.clear();
      // pageIndex is reset together with the emptied list before page 1 is requested again.
      this.refreshHelper.pageIndex = 0;
      loadFeedbackPage(1, this.refreshHelper.pageSize);
    }
  }
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setClassName(this);
    setTitleBarContentView(R.layout.activity_feedbacklist);
    setActionBarTitle("反馈");
    this.listView = ((PullToRefreshListView)findViewById(R.id.chat_list_view));
    ((ListView)this.listView.getRefreshableView()).setDividerHeight(1);
    this.listAdapter = new AnnotatedListAdapter(this, R.layout.item_feedback, this.feedbackItems);
    this.listAdapter.setOnItemClickListener(new FeedBackNewMarkBinder(this));
    this.listView.setOnItemClickListener(this.itemClickListener);
    // Must be created before the load below, which reads its pageSize.
    this.refreshHelper = new LoadMoreController(this.listView, this, new FeedBackListPagingListener(this));
    this.listView.setAdapter(this.listAdapter);

    this.addButton = ((TextView)findViewById(R.id.add_button));
    this.addButton.setOnClickListener(new FeedBackAddClickListener(this));
    loadFeedbackPage(1, this.refreshHelper.pageSize);
  }
}
