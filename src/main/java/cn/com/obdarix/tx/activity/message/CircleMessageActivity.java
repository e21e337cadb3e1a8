/*
 * Shows a paged list of circle messages for the current user: either replies to the user's posts
 * or likes on the user's speak posts, chosen by the intentboolean extra. requestReplies sends the
 * page request through the bound service. receiveResponse parses the returned Reply list, and
 * addReplies appends it and advances pageNumber. The replies list is shared with ReplyAdapter, so
 * changes appear after notifyDataSetChanged. Tapping an item opens a detail screen chosen by the
 * reply's type.
 */
package cn.com.obdarix.tx.activity.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.ReplayActivity;
import cn.com.obdarix.tx.activity.group.TXSpeakDetailActivity;
import cn.com.obdarix.tx.bean.group.Reply;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ReplyAdapter;
import cn.com.obdarix.tx.views.library.PullMode;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的圈子消息
 *
 */
public class CircleMessageActivity extends OBLServiceMainActivity  implements AdapterView.OnItemClickListener{

	private ReplyAdapter adapter;
	PullToRefreshListView listView ;
	FrameLayout footerView;
	/**
	 * pageSize is sent as the page size. pageNumber counts pages already added, so a request asks
	 * for pageNumber+1.
	 */
	int pageSize=20;
	int pageNumber=0;
	private ArrayList<Reply> replies=new ArrayList<Reply>();
    public void initLoadData() {
    	super.initLoadData();
    	// The request is skipped when isReload is set; addReplies sets it when a first page
    	// replaces rows that were already listed.
    	if(!isReload)
    	requestReplies();
    }
    private void addReplies(List<Reply> ls)
    {
    	// A null list is ignored and leaves pageNumber unchanged, so the next request asks for the
    	// same page again.
    	if(ls!=null){
    		// pageNumber 0 marks a first page: the loading dialog closes and any older rows are
    		// dropped before the new ones are added. Example: with pageNumber 0 and a response of
    		// 20 rows, replies holds those 20 and pageNumber becomes 1, so the next request asks
    		// for page 2.
    		if(pageNumber==0)
    		{
    			cancelLoadingProgress();
    			if(replies.size()>0)
    			{
    				replies.clear();
    				isReload=true;
    			}
    		
    		}
    		replies.addAll(ls);
    		pageNumber++;
    	
    		adapter.notifyDataSetChanged();
    		CommonUiUtils.hideLoadingAnimation(footerView);
    		listView.p();
    	}
    }

    public final void requestReplies()
    {
    	// The blocking loading dialog appears only while nothing is listed, so loading further
    	// pages does not cover the list.
    	if(replies.isEmpty()){
    	showLoadingProgress(this, R.string.loading_text);
    	}
    		// adapter.liked picks the endpoint, so the adapter must already exist from onCreate.
    		// Both branches send the same userId, pageNumber and pageSize, and the RequestType
    		// decides which branch of receiveResponse handles the answer.
    		if(adapter.liked)
    	{// 别人喜欢我的发言
    		BindDataService service=mService;
    		String pageNumberText=String.valueOf(pageNumber+1);
    		String pageSizeText=String.valueOf(pageSize);
    		HashMap<String, String> params=new HashMap<String, String>();
    		service.getApplicationContext();
    		params.put("userId", OBMainApp.currentUser.jPlatformId);
    		params.put("pageNumber", pageNumberText);
    		params.put("pageSize", pageSizeText);
    		service.sendRequestWithUrl(CircleMessageActivity.class, RequestType.FindLikeMySpeak, AppConfig.baseUrl+"classmate/speakmain/findLikeMySpeak.json", params, 2);
    	}else{
    		BindDataService service=mService;
    		String pageNumberText=String.valueOf(pageNumber+1);
    		String pageSizeText=String.valueOf(pageSize);
    		HashMap<String, String> params=new HashMap<String, String>();
    		service.getApplicationContext();
    		params.put("userId", OBMainApp.currentUser.jPlatformId);
    		params.put("pageNumber", pageNumberText);
    		params.put("pageSize", pageSizeText);
    		service.sendRequestWithUrl(CircleMessageActivity.class, RequestType.FindReplyMe, AppConfig.baseUrl+"classmate/speakmain/findReplyMe.json", params, 2);
    	}
    	
    	
    	
    }
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
    protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.frame_ui_layout_msg_list);
    	setActionBarTitle(getIntent().getStringExtra("intentstring"));
		listView=(PullToRefreshListView) findViewById(R.id.cNoticePullListView);
	
		listView.a(this);
		listView.a(PullMode.PULL_FROM_START);
		adapter=new ReplyAdapter(this, replies);	
		// The endpoint choice is read from the intent here; a missing extra gives false, which
		// selects the replies-to-me request.
		adapter.liked=getIntent().getBooleanExtra("intentboolean", false);
		    // The footer starts hidden; addReplies hides its loading animation again after each
		    // page arrives.
		    footerView = (FrameLayout) View.inflate(this, R.layout.frame_listview_footer, null);
		footerView.setVisibility(View.GONE);
		TextView name=(TextView)footerView.findViewById(R.id.loading_text);
		name.setText("正在加载...");
		((ListView) listView.j()).addFooterView(footerView);
		listView.a(adapter);
		
		
		listView.a(new MessageRefreshListener(this));
		listView.a(new MessageLoadMoreListener(this));
		
		
		
	
	}
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		   Intent intent=null;
		Reply reply=replies.get(position);
		// Type 1 opens the speak detail and type 2 the reply screen; any other type leaves intent
		// null, so nothing starts.
		switch (reply.getmType()) {
		case 1:
			//说说评论
			intent=new Intent(this,TXSpeakDetailActivity.class);
			intent.putExtra("speakId", reply.getSpeakId());
			intent.putExtra("replyId", reply.getcId());
			break;
		case 2:
			//回复别人评论
			intent=new Intent(this,ReplayActivity.class);
			intent.putExtra("boardId", reply.getBoardId());
			intent.putExtra("replyId", reply.getcId());
			intent.putExtra("speakId", reply.getSpeakId());
			// The reply screen receives a Reply1 whose cId is this reply's mId and whose
			// sub-comment list starts empty.
			Reply1 reply1=new Reply1();
			reply1.setcId(reply.mId);
			reply1.setSubComments(new ArrayList<Reply2>());
			intent.putExtra("params1", reply1);
			break;
		default:
			break;
		}
		if(intent!=null)
		startActivity(intent);
	
	}
@Override
public void receiveResponse(Intent intent, RequestType requestType, String error,
		BusinessResponse response) {
	super.receiveResponse(intent, requestType, error, response);
	 // Both request types are handled the same way: the total count goes into totalNum and the
	 // parsed Reply list goes to addReplies.
	 if(requestType==RequestType.FindReplyMe)//别人评论我的
	 {
		 GsonResponse json =(GsonResponse)response;
		 totalNum=json.getTotalCount();
		List<Reply> inReplies =(List<Reply>) json.parseAs(Reply.class, true);
		addReplies(inReplies);
	 }else
	 if(requestType==RequestType.FindLikeMySpeak)
	 {
		 GsonResponse json =(GsonResponse)response;
		 Log.i("onion", "json"+json.dataJson);
		 totalNum=json.getTotalCount();
		 List<Reply> inReplies =(List<Reply>) json.parseAs(Reply.class, true);
		addReplies(inReplies); 
		 
	 
	 }
}
}
