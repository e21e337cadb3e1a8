/*
 * Shows one top-level comment (Reply1) as a list header, lists its second-level replies (Reply2)
 * below it, and posts new replies to it. The Reply1 and its first sub-comments come from the
 * "params1" extra. initLoadData requests the comment detail, and receiveResponse merges the
 * returned sub-comments into subReplies according to loadType, rebinds the header and sets up to
 * two replies as the activity result. A successful ADD_REPLY resets paging to a refresh and
 * requests the detail again. Scrolling, sharing, item taps and submitting are handled by listener
 * classes that get this activity.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ReplyAdapter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplayActivity extends OBLServiceMainActivity {
	Reply1 rootReply;
	Reply2 targetReply;
	int boardId;
	String speakId;
	ReplyAdapter2 replyAdapter; 
	private ListView listView = null;
	private View headerView = null;
	ArrayList<Reply2> subReplies = new ArrayList<Reply2>();
	/**
	 * Paging anchor sent with getCommentDetail; a non-zero value from the intent makes the
	 * load-more row visible, and it is set back to 0 after a short downward page or after a reply
	 * is posted.
	 */
	int replyId;
	/**
	 * Items requested per page; a response with fewer items than this marks the end of data in
	 * that direction.
	 */
	int pageSize = 20;  
	EditText inputEditText = null;
	
	private TextView sendButton = null;
	private TextView loadMoreView = null;

	/**
	 * 是否已无更多数据
	 */
	boolean noMoreData = false;
	/**
	 * 是否隐藏<加载更多数据>按钮
	 */
	private boolean loadMoreHidden = true;
	/**
	 * 加载数据类型: -1:向下加载; 0:刷新; 1:向上加载
	 */
	int loadType = 0;
	/**
	 * ListView 的滚动状态<br>
	 * SCROLL_STATE_IDLE: 滚动停止; <br>
	 * SCROLL_STATE_TOUCH_SCROLL: 手指滚动 <br>
	 * SCROLL_STATE_FLING: 惯性滚动
	 */
	int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	/**
	 * 校验并提交回复内容
	 */
	static void submitReply(ReplayActivity activity, String content) {
		// Checks run in order: empty text stops with one toast and text over 500 characters with
		// another, so only 1 to 500 characters reach the service.
		if (content.isEmpty()) {
			activity.showToast("回复内容不能为空");
		} else if (content.length() > 500) {
			Toast.makeText(activity, R.string.reply_content_too_long, Toast.LENGTH_SHORT).show();
		} else {
			CommonUiUtils.requestOccupation(activity);
			activity.showLoadingProgress(activity, R.string.display_progress_message);
			// With no selected targetReply the target id is null, so the reply goes to the root
			// comment; otherwise the selected reply's cId is sent as a string.
			String targetId = activity.targetReply != null ? "" + activity.targetReply.getcId() : null;
			activity.mService.addReply(ReplayActivity.class, "" + activity.boardId, content, activity.speakId,
					"" + activity.rootReply.getcId(), targetId, "2");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.reply_activity);
		setActionBarTitle(R.string.reply_title);  
		replyId = getIntent().getIntExtra("replyId", 0);
		CommonUiUtils.recordStatEvent(ReplayActivity.this, "id_replist", "");
		try {
			CommonUiUtils.getVersionCode(this);
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This has to be decided before bindHeader, which reads loadMoreHidden only when it first
		// builds the header.
		if(replyId != 0){
			loadMoreHidden = false;
		}
		rootReply = (Reply1) getIntent().getSerializableExtra(
				"params1");
		boardId = getIntent().getIntExtra("boardId", 0);
		speakId = getIntent().getStringExtra("speakId");
		// rootReply is dereferenced here, so the "params1" extra is required; its sub-comments
		// fill the list before any network response arrives.
		this.subReplies.addAll(rootReply.getSubComments());
		replyAdapter = new ReplyAdapter2(this,
				this.subReplies ); 
		
		// bindHeader also finds listView and attaches replyAdapter, so the adapter must be created
		// before this call.
		bindHeader(rootReply);
		inputEditText = (EditText) findViewById(R.id.reply_content_text);
		sendButton = (TextView) findViewById(R.id.reply_submit_btn);
		sendButton.setOnClickListener(new ReplaySubmitClickListener(this));
	}

	/**
	 * 设置的回复内容(一级回复)
	 * 
	 * @param rootReply
	 *            被回复者
	 */
	private void bindHeader(final Reply1 rootReply) {
		// With no root comment or no user name the method returns before anything is inflated or
		// bound.
		if (rootReply == null || rootReply.getUserName() == null) {
			return;
		}
		// Views and listeners are created only on the first call; later calls from receiveResponse
		// just refresh the fields of the same header.
		if (headerView == null) {
			headerView = View.inflate(this, R.layout.reply_item_layout, null);
			LinearLayout loadMoreLayout = (LinearLayout)View.inflate(this, R.layout.load_more_reply_layout, null);
			loadMoreView = (TextView) loadMoreLayout.findViewById(R.id.loadtext);
			
			((LinearLayout)headerView).addView(loadMoreLayout);
			
			View shareBtn = headerView.findViewById(R.id.share_btn);
			shareBtn.setVisibility(View.VISIBLE);
			shareBtn.setOnClickListener(headerClickListener);
			
			listView = (ListView) ReplayActivity.this
					.findViewById(R.id.show_reply_list);
			listView.addHeaderView(headerView);
			
			listView.setOnScrollListener(scrollListener);
			listView.setAdapter(replyAdapter);
			
			if (loadMoreHidden ) {
				loadMoreView.setVisibility(View.GONE);
			} else {
				loadMoreView.setVisibility(View.VISIBLE);
				loadMoreView.setOnClickListener(new ReplayReplyClickListener(this));
			}
			
			replyAdapter.actionListener = new ReplyItemClickListener(this);
			headerView.setOnClickListener(new ReplyCancelClickListener(this));

			listView.setAdapter(replyAdapter);
			listView.setOnScrollListener(scrollListener);
			
		}

		ImageView headImageView = (ImageView) headerView.findViewById(R.id.headImg);
		CommonUiUtils.loadImageWithPreview(this, headImageView, rootReply.getIcon());
		TextView userNameView = (TextView) headerView
				.findViewById(R.id.userName);
		CommonUiUtils.setColoredText(userNameView, rootReply.getUserName(), rootReply.nameColor);
				
		ImageView image = (ImageView) headerView
				.findViewById(R.id.isMan);
		// Both English and Chinese gender values are accepted; any other value, null included,
		// gets a transparent image.
		if ("female".equals(rootReply.gender) || "女".equals(rootReply.gender)) {
			image.setImageResource(R.drawable.women);
		} else if ("male".equals(rootReply.gender) || "男".equals(rootReply.gender)) {
			image.setImageResource(R.drawable.man);
		} else {
			image.setImageResource(R.drawable.transparent);
		}
		ImageView starImage = (ImageView) headerView.findViewById(R.id.star_image);
		ImageView headADImgView = (ImageView) headerView.findViewById(R.id.headAdImg);
		CommonUiUtils.setLevelIcons(starImage, rootReply.level, headADImgView, rootReply.getvType());
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		TextView postTimeView = (TextView) headerView
				.findViewById(R.id.sendDate);
		// getcDateTime is read as epoch milliseconds and formatted as year/month/day hour:minute
		// in the device's default time zone.
		postTimeView.setText(sdf.format(new Date(rootReply.getcDateTime())));

		TextView fromView = (TextView) headerView.findViewById(R.id.re_zhu_xi_wo_m);
		// The source line is shown only for a non-null, non-empty value, prefixed with "来自:".
		if(rootReply.getFrom() != null && !rootReply.getFrom().isEmpty()){
			fromView.setVisibility(View.VISIBLE);
			fromView.setText("来自:" + rootReply.getFrom());
		}else{
			fromView.setVisibility(View.GONE);
		}
		
		TextView replyContent = (TextView) headerView
				.findViewById(R.id.replyContent);

		replyContent.setText(rootReply.getcContent());

		// setPadding takes raw pixels, so this 120 indent does not scale with screen density.
		replyContent.setPadding(120, 0, 0, 0);

	}

	/**
	 * 发起网络请求，获取到二级评论内容
	 */
	@Override
	public void initLoadData() {
		super.initLoadData();
		// receiveResponse sets isReload to true after a detail response, so later calls here send
		// no request until it is cleared again.
		if(!isReload){
			showLoadingProgress(ReplayActivity.this, R.string.display_progress_message);
			this.mService.getCommentDetail(ReplayActivity.class,  rootReply.getcId() + "", pageSize, 
					replyId + "", loadType + "");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void receiveResponse(Intent myIntent, RequestType requestID,String requestKey, BusinessResponse response) {
			super.receiveResponse(myIntent, requestID, requestKey, response);
		switch (requestID) {
		case Get_REPLY_Info: {
			cancelLoadingProgress();
			final GsonResponse newResponse = (GsonResponse) response;

			int id = 0;

			// 修改原有的二级回复列表
			if (rootReply != null) {
				id = rootReply.getcId();
				this.rootReply = (Reply1) newResponse.parseAs(Reply1.class, false);
				rootReply.setcId(id);
			} else {
				this.rootReply = (Reply1) newResponse.parseAs(Reply1.class, false);
			}
			// 重新绑定rootReply，但是不清空subReplys
			bindHeader(rootReply);

			List<Reply2> reply1s = rootReply.getSubComments();
			
			Log.i("onion", "reply1s" + reply1s);
			if(reply1s != null ){
				switch(loadType){
				case -1:{
					//向下加载
					if(reply1s.isEmpty() || reply1s.size() < pageSize){
						loadMoreView.setVisibility(View.GONE);
						loadMoreHidden = true;
						replyId = 0;
					}
					// Items from a downward load go in at index 0, so they appear above the
					// replies already shown.
					subReplies.addAll(0, reply1s);
					break;
				}
				case 0:{
					//内容刷新
					subReplies.clear();
					subReplies.addAll(reply1s);
					break;
				}
				case 1:{
					//向上加载
					if(reply1s.size() < pageSize){
						noMoreData = true;
					}
					subReplies.addAll(reply1s);
					break;
				}
				}
				
				Intent i = new Intent();
				ArrayList<Reply2> rs = new ArrayList<Reply2>();
				// The result carries at most the first two replies: with 5 loaded it holds indexes
				// 0 and 1, with 1 loaded only that one.
				for(int j = 0 ;j < 2 && j < subReplies.size() ;j++ ){
					rs.add(subReplies.get(j));
				}
			
				i.putExtra("params1", rs);
				
				setResult(RESULT_OK, i);
				this.replyAdapter.notifyDataSetChanged();
				if(loadType ==-1 ){
					// The header occupies list position 0, so after prepending 20 replies,
					// selecting position 21 keeps the reply that was first before the load at the
					// top.
					listView.setSelection(reply1s.size()+1); 
				}
			} else if (reply1s != null) {
				reply1s.isEmpty();
			}
			// Marks the detail as loaded, which turns later initLoadData calls into no-ops.
			isReload = true;
			break;
		}

		case ADD_REPLY: {
			showToast("回复成功");
			CommonUiUtils.recordStatEvent(ReplayActivity.this, "id_replyok", "");
			inputEditText.getText().clear();
			// After a post, paging starts over as a refresh (replyId 0, loadType 0), so the
			// response clears subReplies and refills it from the first page.
			this.isReload = false;
			this.replyId = 0;
			this.loadType = 0;
			this.mService.getCommentDetail(ReplayActivity.class,  rootReply.getcId() + "", pageSize, 
					replyId + "", loadType + "");
			break;
		}
		}
	}

	// -----------------------
	// | Listener Definition |
	// -----------------------

	/**
	 * 回复内容分享按钮
	 */
	View.OnClickListener headerClickListener = new ReplayShareClickListener(this);
	
	
	/**
	 * Field initializers run before onCreate, so both listeners already exist when bindHeader
	 * attaches them.
	 */
	AbsListView.OnScrollListener scrollListener = new ReplyListScrollListener(this);
}
