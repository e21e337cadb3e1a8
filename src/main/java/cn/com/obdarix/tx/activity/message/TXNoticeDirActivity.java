/*
 * Lists notices of one category, given by the DirType extra, page by page, and keeps their read
 * state in a local Message table. loadMessages sends the page request. receiveResponse replaces
 * the list on page 1, appends on later pages, saves a local row for each new message and marks
 * items whose row is read. Tapping an item sends deleteNotice for it, marks it read locally, then
 * expands its text or opens a screen chosen by its jType. A delete response removes a message only
 * when the last EventClick has type 2.
 */
package cn.com.obdarix.tx.activity.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetailListActivity;
import cn.com.obdarix.tx.activity.more.OBLUserScoreActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.activity.timetable.TXTimetableMainActivity;
import cn.com.obdarix.tx.bean.EventClick;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.db.model.Message;
import cn.com.obdarix.tx.parser.MainMessageParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.SharePopupWindow;
import cn.com.obdarix.tx.views.adapter_tx.MultiTypeMessageAdapter;
import cn.com.obdarix.tx.views.library.PullMode;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import com.activeandroid.query.Select;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息通知
 *
 */
public class TXNoticeDirActivity extends OBLServiceMainActivity  implements AdapterView.OnItemClickListener{

	private MultiTypeMessageAdapter adapter;
	PullToRefreshListView listView ;
	ArrayList<TxMainMessages> messages=new ArrayList<TxMainMessages>();
	/**
	 * Next page to request; it starts at 1 and grows by one after each non-empty page.
	 */
	int pageNumber=1;
	private String dirType;
	private String courseId;
	private String title;

	private int pageSize=20;
	/**
	 * Last click event, set by onItemClick or by EventBus; its type decides what a Del_Notice
	 * response does.
	 */
	private EventClick eventClick;
	private LinearLayout emptyView;
	SharePopupWindow selection;

	/**
	 * Total count reported by the latest non-empty page.
	 */
	int totalCount=0;
	
    public void initLoadData() {
    	super.initLoadData();
    	// Loads the page held in pageNumber, which is 1 unless earlier responses have advanced it.
    	loadMessages(pageNumber);
    	setReLoading(false);
    }
    /**
     * The parameter shadows the field, so the caller chooses the page; dirType is sent as
     * mainTypeId.
     */
    final void loadMessages(int pageNumber)
    {
    	showLoadingProgress(this, R.string.loading_text);
    	BindDataService service=mService;
    	HashMap<String, String> params=new HashMap<String, String>();
    	service.getApplicationContext();
    	params.put("userId", OBMainApp.currentUser.jPlatformId);
    	params.put("mainTypeId", dirType);
    	params.put("pageNumber", String.valueOf(pageNumber));
    	params.put("pageSize", String.valueOf(pageSize));
    	// The string resource holds the request address.
    	service.sendRequest(TXNoticeDirActivity.class, RequestType.Get_Msg_By_DirType, MainMessageParser.class, R.string.tx_sdk_url_get_msg_by_dirtype, params);
    }
	
	@SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "InflateParams" })
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.frame_ui_layout_msg_list);
		dirType=getIntent().getStringExtra("DirType");
		courseId=getIntent().getStringExtra("CourseId");
		title=getIntent().getStringExtra("Title");
		CommonUiUtils.recordIntentStatEvent(this);
    	setActionBarTitle(title);
		listView=(PullToRefreshListView) findViewById(R.id.cNoticePullListView);
		emptyView = (LinearLayout)findViewById(R.id.iv_emptyView);
	
		listView.a(this);
		listView.a(PullMode.PULL_FROM_START);
		adapter=new MultiTypeMessageAdapter(this);
		listView.a(adapter);
		listView.a(new NoticeDirRefreshListener(this));
		((ListView)listView.j()).setDividerHeight(0);
		listView.a(new NoticeDirLoadMoreListener(this));
		((ListView)listView.j()).setOnItemLongClickListener(new NoticeLongClickListener(this));
		selection = new SharePopupWindow(this);
	}
	/**
	 * EventBus delivers posted EventClick objects here only between onResume and onPause, while
	 * the activity is registered.
	 */
	public void onEvent(EventClick click){
		eventClick= click;
	}
	@Override
public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Type 1 matches no case in receiveResponse, so the Del_Notice answer to the call below
		// removes nothing from the list.
		eventClick=new EventClick();
		eventClick.type=1;
		mService.deleteNotice(TXNoticeDirActivity.class, this.messages.get(position).msg_id, "1");
		TxMainMessages mess =messages.get(position);
		messages.get(position).isRead=true;
		// Relies on the local row that receiveResponse saves for every message when its page
		// loads.
		Message messa=new Select().from(Message.class).where("msg_id = ? and  user_id = ?", mess.msg_id,OBMainApp.getInstance().getCurrentUser().jPlatformId).executeSingle();
		messa.isread=1;
		messa.save();
		
		// Types 0, 1, 3 and 5 expand or collapse the row in place and keep that state in bExpend.
		// The other listed types open another screen, and unknown types are only marked read.
		switch (mess.jType) {
		case 0:
		case 5:
		{
			TextView bt = (TextView) view.findViewById(R.id.iv_notice_allcontent);
			TextView mess2= (TextView) view.findViewById(R.id.iv_notice_content);
			// Expanding shows up to 999 lines and the collapse label. Collapsing returns to two
			// lines and the read-full-text label.
			if(!messages.get(position).bExpend){
				bt.setText("收起");
				mess2.setMaxLines(999);
				messages.get(position).bExpend=true;
				
			}else{
				bt.setText("阅读全文");
				mess2.setMaxLines(2);
				messages.get(position).bExpend=false;
			}
		}break;
		case 1:
		{
			TextView bt = (TextView) view.findViewById(R.id.iv_notice_allcontent);
			TextView mess2= (TextView) view.findViewById(R.id.iv_notice_content);
			// Here the whole content view is shown or hidden instead of limiting its lines.
			if(!messages.get(position).bExpend){
				bt.setText("收起");
				mess2.setVisibility(View.VISIBLE);
				messages.get(position).bExpend=true;
				
			}else{
				bt.setText("阅读全文");
				mess2.setVisibility(View.GONE);
				messages.get(position).bExpend=false;
			}
		
		
		}break;
		case 2:{
			Intent intent = new Intent();
    		Bundle bundle = new Bundle();
    		intent.setClass(this, TXTimetableMainActivity.class);
    		// The timetable opens on the message's teaching date.
    		bundle.putSerializable("selectDate", mess.jTeachDate);
    		intent.putExtras(bundle);
    		this.startActivity(intent);			
		}break;
		case 3:{
			TextView bt = (TextView) view.findViewById(R.id.iv_notice_allcontent);
			TextView mess2= (TextView) view.findViewById(R.id.iv_notice_content);
			if(!messages.get(position).bExpend){
				bt.setText("收起");
				mess2.setVisibility(View.VISIBLE);
				
				messages.get(position).bExpend=true;
			}else{
				bt.setText("阅读全文");
				mess2.setVisibility(View.GONE);
				messages.get(position).bExpend=false;
			}
		}break;
		case 4:{
			Intent intent = new Intent();
    		Bundle bundle = new Bundle();
        	TXLessonInfo lessonInfo = new TXLessonInfo();
    		// Opens lesson detail on tab 1 for this screen's CourseId and Title extras, not for
    		// fields of the message.
    		lessonInfo.jLessonType = 1;
    		lessonInfo.jLessonID = courseId;
    		lessonInfo.jLessonName = title;
    		intent.setClass(this, TXLessonDetailListActivity.class);
    		bundle.putSerializable("lessonInfo",lessonInfo);
    		bundle.putInt("tabIndex", 1);
    		intent.putExtras(bundle);
    		this.startActivity(intent);
		}break;
		case 6:{
			Intent intent = new Intent();
			intent.setClass(this, OBLUserScoreActivity.class);
			this.startActivity(intent);
		}break;
		
		case 8: {
			CommonUiUtils.recordStatEvent(this,"id_tongzhi","");
			Intent intentTeacher = new Intent(this,TXTeacherMessageDetailActivity.class); 
			// The detail screen reads params1 as the announcement id and title as its bar title.
			intentTeacher.putExtra("params1",mess.msg_id);
			intentTeacher.putExtra("title", title);
			this.startActivity(intentTeacher);
		}break;
		case 12:{   // 商城消息
			String objectId = mess.objectId;
			Intent intent = new Intent(this,ShopContentActivity.class);
			intent.putExtra("params1", objectId);
			TXNoticeDirActivity.this.startActivity(intent);
		}break;
		case 13:{    // 第三方应用网页消息
			// This local title shadows the field, so the web screen gets the message's own title
			// rather than the category title.
			String title = mess.jTitle;
			String url = mess.jUrl;
			Intent temp = new Intent(this,TXMoreTaskWebActivity.class);
			Bundle data = new Bundle();
			data.putString("params1",url);
			data.putString("intentstring", title);
			temp.putExtras(data);
			startActivity(temp);
			break;
		}
		default:
			break;
		}
		
		// Refreshes the list so the read flag and expanded state set above appear in the rows.
		adapter.notifyDataSetChanged();
	}
	
	protected void onPause() {
		// Pairs with the register call in onResume, so events are received only while the screen
		// is in the foreground.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}
	protected void onResume() {
		EventBus.getDefault().register(this);
		super.onResume();
	}


@Override
public void receiveResponse(Intent intent, RequestType requestType, String error,BusinessResponse response) {
	super.receiveResponse(intent, requestType, error, response);
	// A response with no messages changes nothing and leaves pageNumber as it was, so the next
	// load asks for the same page.
	if(requestType==RequestType.Get_Msg_By_DirType){
	MainMessageParser divingLessons =(MainMessageParser)response;
	if(divingLessons!=null){
		ArrayList<TxMainMessages> arrs=divingLessons.mainMessages;
		if(arrs!=null&&arrs.size()>0){
			
			
			// Page 1 replaces the current list; later pages append to it.
			if(pageNumber==1){
			messages.clear();
			this.pageNumber=1;}
			this.totalCount=divingLessons.getTotalCount();
			this.messages.addAll(arrs);
			adapter.setMessages(messages);
			// arrs holds the same objects that were added to messages, so setting isRead here
			// appears after the notify below. A message without a local row gets a new row saved;
			// an existing row with isread 1 marks the item read.
			for(int i=0;i<arrs.size();i++){
				Message mess =new Select().from(Message.class).where("msg_id = ? and  user_id = ?",arrs.get(i).msg_id,OBMainApp.getInstance().getCurrentUser().jPlatformId).executeSingle();

				if(mess==null){
					Message mm=new Message(arrs.get(i));
					mm.save();
				}else
				if(mess.isread==1){
					arrs.get(i).isRead=true;
				}
				
				
			}
			
			
		adapter.notifyDataSetChanged();
		listView.p();
		// Example: after page 1 arrives with 20 items, pageNumber becomes 2 and the next load
		// requests page 2.
		pageNumber++;}
		
	}
	
	}else if(requestType==RequestType.Del_Notice && eventClick!=null ){
		// Type 2 removes the first message whose msg_id equals selection.shareUrl, together with
		// its local row, then stops searching; other types do nothing.
		switch (eventClick.type) {
		case 2:
			for(int i=0;i<messages.size();i++){
				if(messages.get(i).msg_id.equals(selection.shareUrl)){
					Message mess2 =new Select().from(Message.class).where("msg_id = ? and  user_id = ?",this.messages.get(i).msg_id,OBMainApp.getInstance().getCurrentUser().jPlatformId).executeSingle();
					mess2.delete();
					messages.remove(this.messages.get(i));
					adapter.notifyDataSetChanged();
					break;
				
				}
			}
			
			break;

		default:
			break;
		}
	}
	Log.i("debbug", "count="+adapter.getCount());
	// Runs for every response type, so the empty view always follows the current adapter count.
	if(adapter.getCount()<=0){
		this.emptyView.setVisibility(View.VISIBLE);
	}else{
		this.emptyView.setVisibility(View.GONE);
	}
	
	 cancelLoadingProgress();
}
}
