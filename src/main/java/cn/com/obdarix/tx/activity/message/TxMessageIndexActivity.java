/*
 * Lists message directories for the current user. onCreate wires the ListView and adapter, builds
 * the sorted set and caches the newest local Message for each mainTypeId. initLoadData asks the
 * server for the directory list, and receiveResponse merges each reply into the sorted set and
 * copies the set into the adapter's list. Tapping a row opens TXNoticeDirActivity for that row's
 * type and course.
 */
package cn.com.obdarix.tx.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.Msg_IndexBean;
import cn.com.obdarix.tx.db.model.Message;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import com.activeandroid.query.Select;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import cn.com.obdarix.tx.R;

@Deprecated
public class TxMessageIndexActivity extends OBLServiceMainActivity
  implements AdapterView.OnItemClickListener
{
  /**
   * List shown by messageAdapter; it is rebuilt from sortedMessages on each response, and
   * onItemClick indexes it directly.
   */
  ArrayList<Msg_IndexBean> indexBeans = new ArrayList();
  AnnotatedListAdapter messageAdapter;
  ListView messageListView;
  /**
   * Newest local Message for each mainTypeId, filled by loadLatestMessages.
   */
  HashMap<String, Message> latestMessageByType = new HashMap();
  /**
   * Ordered newest first with the directory tie-break; nothing here removes from it, so beans from
   * every response stay while the activity lives.
   */
  TreeSet sortedMessages;

  /**
   * Orders as base does, and when base finds two beans equal, orders them by mainTypeId and then
   * course, so that different directories are both kept.
   */
  private static Comparator withDirTieBreak(final Comparator base) {
    return new Comparator() {
      public int compare(Object a, Object b) {
        int result = base.compare(a, b);
        if (result != 0) return result;
        Msg_IndexBean first = (Msg_IndexBean)a;
        Msg_IndexBean second = (Msg_IndexBean)b;
        // Example: equal seconds with mainTypeId "a" and "b" give a negative result, so both beans
        // stay in the set, "a" first.
        result = compareText(first.mainTypeId, second.mainTypeId);
        return result != 0 ? result : compareText(first.course, second.course);
      }
    };
  }

  /**
   * Null-tolerant text order: null sorts before any string, two nulls are equal, and otherwise
   * String.compareTo decides.
   */
  private static int compareText(String a, String b) {
    if (a == null) return b == null ? 0 : -1;
    return b == null ? 1 : a.compareTo(b);
  }

  /**
   * Scans every Message row and keeps, for each mainTypeId, the row with the largest create_time.
   */
  private void loadLatestMessages() {
    List allMessages = new Select().from(Message.class).execute();
    for (int index = 0; index < allMessages.size(); index++) {
      Message message = (Message)allMessages.get(index);
      if (this.latestMessageByType.containsKey(message.mainTypeId)) {
        Message holder = (Message)this.latestMessageByType.get(message.mainTypeId);
        // The strict > keeps the row seen first when create_time is equal; for example, holder 100
        // and message 100 give 0, so there is no replacement.
        if (message.create_time - holder.create_time > 0L)
          this.latestMessageByType.put(message.mainTypeId, message);
      }
      else
      {
        this.latestMessageByType.put(message.mainTypeId, message);
      }
    }
  }
  /**
   * Sends the directory-list request with the current user's id; receiveResponse below parses
   * whatever reply it is given as Msg_IndexBean items.
   */
  public void initLoadData() {
    super.initLoadData();
    HashMap params = new HashMap();
    params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
    this.mService.sendRequestWithUrl(TxMessageIndexActivity.class, RequestType.GetMsgDirList, AppConfig.baseUrl+"classmate/notice/findNoticeDirByUser.json", params, 2);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setClassName(this);
    setTitleBarContentView(R.layout.activity_msgindex);
    setActionBarTitle("历史消息");
    this.messageListView = ((ListView)findViewById(R.id.message_list_view));
    this.messageListView.setOnItemClickListener(this);

    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.xuebao).showImageForEmptyUri(R.drawable.xuebao).showImageOnFail(R.drawable.xuebao).build();

    options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.teacher).showImageForEmptyUri(R.drawable.teacher).showImageOnFail(R.drawable.teacher).build();

    options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.school).showImageForEmptyUri(R.drawable.school).showImageOnFail(R.drawable.school).build();

    options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_notice_default).showImageForEmptyUri(R.drawable.icon_notice_default).showImageOnFail(R.drawable.icon_notice_default).build();

    // receiveResponse edits indexBeans and then calls notifyDataSetChanged on this adapter to show
    // the change.
    this.messageAdapter = new AnnotatedListAdapter(this, R.layout.item_msg, this.indexBeans);

    this.messageAdapter.setOnItemClickListener(new IndexAdapterItemListener(this));
    this.messageListView.setAdapter(this.messageAdapter);

    // The set must exist before any response arrives, since receiveResponse adds to it. Beans
    // whose updateTime falls in the same second are further ordered by directory, so a TreeSet
    // keeps only the first of them when they name the same directory.
    this.sortedMessages = new TreeSet(withDirTieBreak(new MsgIndexComparator(this)));
    loadLatestMessages();
  }

  /**
   * Records a stat event, then opens TXNoticeDirActivity with the row's mainTypeId, course and
   * title under the keys DirType, CourseId and Title.
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    CommonUiUtils.recordStatEvent(this, "id_news_news", "");
    // position indexes indexBeans directly, which lines up because no header rows are added to
    // this ListView.
    Msg_IndexBean IndexEntity = (Msg_IndexBean)this.indexBeans.get(position);
    Intent IndexDetailIntent = new Intent();
    Bundle bundle = new Bundle();
    IndexDetailIntent.setClass(this, TXNoticeDirActivity.class);
    bundle.putString("DirType", IndexEntity.mainTypeId);
    bundle.putString("CourseId", IndexEntity.course);
    bundle.putString("Title", IndexEntity.title);
    IndexDetailIntent.putExtras(bundle);
    startActivity(IndexDetailIntent);
  }

  protected void onPause()
  {
    super.onPause();
  }

  protected void onResume()
  {
    super.onResume();
  }

  @Override
  public void receiveResponse(Intent resultIntent, RequestType taskname, String tag, BusinessResponse response)
  {
    // Every response reaching this method is parsed as a Msg_IndexBean list, whatever taskname
    // says.
    super.receiveResponse(resultIntent, taskname, tag, response);
    GsonResponse rs = (GsonResponse)response;
    List<Msg_IndexBean> list = (List) rs.parseAs(Msg_IndexBean.class, true);
    // The list is cleared and then refilled from the whole set, so beans from earlier responses
    // stay listed.
    this.indexBeans.clear();
    for (int i = 0; i < list.size(); i++) {
      Msg_IndexBean bean = (Msg_IndexBean)list.get(i);
      // TreeSet.add rejects a bean that matches an existing one in second, mainTypeId and course,
      // so the older entry remains; for example, two replies carrying the same directory with
      // updateTime 5000 and 5400 leave one row.
      this.sortedMessages.add(bean);
    }
    this.indexBeans.addAll(this.sortedMessages);
    this.messageAdapter.notifyDataSetChanged();
  }
}
