/*
 * Shows the reply thread of one feedback subject in a pull-to-refresh list. onCreate wires the
 * list, the refresh listener and the supplement button, reads the subject id from params1 and
 * loads the first page. Returning from another screen with RESULT_OK clears the thread and reloads
 * it. Each page is requested with a FeedBackChatListener as its callback.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.FeedBackChatBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.views.adapter_tx.FeedBackChatAdapter;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import cn.com.obdarix.tx.R;

public class FeedBackChatActivity extends OBLServiceMainActivity
{
  FeedBackChatAdapter chatAdapter;
  PullToRefreshListView chatListView;
  /**
   * Zero-based: loadChatPage sends currentPage + 1, so 0 requests pageNumber "1".
   */
  int currentPage;
  ArrayList<FeedBackChatBean> chatItems = new ArrayList();
  int pageSize = 10;
  String subjectId = "";
  TextView supplementView;
  int offset = 0;
  int totalLoaded = 0;

  final void loadChatPage()
  {
    RequestSender sender = new RequestSender();
    HashMap params = new HashMap();
    params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
    params.put("pageNumber", "" + (this.currentPage + 1));
    params.put("pageSize", "" + this.pageSize);
    // String concatenation turns a missing params1 extra into the text "null".
    params.put("subject_id", "" + this.subjectId);
    sender.send("classmate/feedback/feedbackinfolist.json", params, null, 1, new FeedBackChatListener(this));
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK.
    if (resultCode == -1)
    {
      // The counters are reset before reloading, so the first page is fetched again into an empty
      // list.
      this.chatItems.clear();
      this.currentPage = 0;
      this.totalLoaded = 0;
      loadChatPage();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setClassName(this);
    setTitleBarContentView(R.layout.activity_feedbacklist);
    setActionBarTitle("反馈");

    this.chatListView = ((PullToRefreshListView)findViewById(R.id.chat_list_view));
    ((ListView)this.chatListView.getRefreshableView()).setDividerHeight(0);
    this.chatAdapter = new FeedBackChatAdapter(this, this.chatItems);
    this.chatListView.setAdapter(this.chatAdapter);
    this.chatListView.setOnRefreshListener(new FeedBackRefreshListener(this));

    this.supplementView = ((TextView)findViewById(R.id.add_button));
    this.supplementView.setText("补充说明");
    this.supplementView.setOnClickListener(new FeedBackReplyClickListener(this));
    // subjectId has to be read before loadChatPage, which sends it with the first request.
    this.subjectId = getIntent().getStringExtra("params1");

    loadChatPage();
  }
}
