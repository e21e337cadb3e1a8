/*
 * Shows one speak with its author, text, images, like and reply counts, and a paged reply list
 * below it, and lets the user reply to, like and favorite it. onCreate binds the speak passed in
 * the intent, and initLoadData asks for the speak with a page of replies. The Get_RePlyList
 * response rebinds the header, fills the reply list and then requests the per-user detail, whose
 * response wires the like and reply buttons and sets the favorite state. Later pages come from
 * scrolling to the footer (loadMode 1) or from the more row (loadMode -1), with lastReplyId as the
 * cursor. Sent replies wait in pendingReplies and are matched in order to ADD_REPLY responses or
 * failures.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.ReplayActivity;
import cn.com.obdarix.tx.activity.ShowBigImageViewPager;
import cn.com.obdarix.tx.bean.ImgInfo;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.bean.theme.TXBeanSpeakDetail;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.response.SpeakDetailResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.MenuPopupWindow;
import cn.com.obdarix.tx.views.adapter_tx.ImageGridAdapter2;
import cn.com.obdarix.tx.views.adapter_tx.ReplyAdapter3;

import com.analytics.PageTracker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说详情
 */
public class TXSpeakDetailActivity extends OBLServiceMainActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    //title
    private ImageView favoriteView = null;

	/** 说说id */
	String speakId;
    /** 回复分页用的回复id */
    int lastReplyId;

    /** 说说详情bean */
    private TXBeanSpeakDetail speakDetail;

    /**
     * Starts as intent extra "params1"; each Get_RePlyList response replaces it with a freshly
     * parsed copy that keeps the boardId of the previous one.
     */
    BroadSpeak speak;

	/**
	 * Index into replies of the reply opened in ReplayActivity; it is the list position minus one
	 * for the header, and onActivityResult writes back to it.
	 */
	private int selectedIndex;

	/**
	 * Stays null until the first bindSpeak, which uses that null as the signal to build the
	 * header, footer and listeners once.
	 */
	private ListView listView = null;

	/**
	 * Set from jIsFavorite in the detail response and flipped by successful favorite responses;
	 * onClick uses it to choose between collect and uncollect.
	 */
	private boolean favorited = false;

	/** 列表 header */
	private View headerView = null;

	/** 无回复,显示的emptyView */
	private View emptyView = null;

	/** 最底部,使用loading */
	private FrameLayout footerLoadingView;

	/** 支持按钮 */
	private TextView supportButton = null;
	/** 回复数量按钮 */
	private TextView replyButton = null;
	/**
	 * The "more comments" row inside the header; clicking it loads earlier replies through
	 * FirstReplyClickListener.
	 */
	private TextView moreCommentsView;

	/** 输入框 */
	EditText replyInput = null;
	/** 发送按钮 */
	private TextView sendButton = null;
    /**
     * The same list object is handed to replyAdapter in onCreate, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    ArrayList<Reply1> replies = new ArrayList<Reply1>();//回复列表list部分

	/**
	 * Cleared when initLoadData sends its request and set again when the per-user detail arrives.
	 */
	private boolean detailLoaded =true;

	/**
	 * Starts true and is cleared by initLoadData, so the detail response dismisses the progress
	 * only when initLoadData did not send its request.
	 */
	private boolean progressPending = true;
	/** 滚动控制,最后一条回复的位置 */
	private int lastVisibleItem = 0;
	/**分页加载,每页条数*/
	int pageSize = 10;

	/**
	 * Built in onCreate before bindSpeak, which installs it once the header and footer are in
	 * place.
	 */
	private ReplyAdapter3 replyAdapter = null;
	/**加载模式，0 默认, 1 上拉, -1 下啦，顶部*/
	int loadMode = 0;
	/**是否还有更多回复*/
	private boolean noMoreReplies = false;

	/**
	 * True unless the intent carried a nonzero replyId; bindSpeak reads it once when it installs
	 * the adapter, and a short top page sets it back to true.
	 */
	private boolean moreHidden = true;

	/**添加的回复*/
	Reply1 pendingReply = null;
	/** Replies sent and still waiting for ADD_REPLY, in send order. */
	private final ArrayList<Reply1> pendingReplies = new ArrayList<Reply1>();
	/**
	 * Popup menu holding a single copy item.
	 */
	MenuPopupWindow actionMenu;

	/**
	 * 校验并发送回复，同时准备本地显示的回复
	 */
	static void sendReply(TXSpeakDetailActivity activity, String content) {
		// Blank input is refused with a toast and a reply over 500 characters with another, and in
		// both cases nothing is queued or sent.
		if (content.isEmpty()) {
			activity.showToast("回复内容不能为空");
		} else if (content.length() > 500) {
			Toast.makeText(activity, R.string.input_too_long, Toast.LENGTH_SHORT).show();
		} else {
			CommonUiUtils.hideKeyboard(activity);
			activity.showLoadingProgress(activity, R.string.msg_doing);
			// Prefers speak.id and falls back to speakId, the same rule onItemClick uses.
			String speakId = activity.speak.id == null ? activity.speak.speakId : activity.speak.id;
			// Built locally before the request. ADD_REPLY later fills in the server-assigned cId,
			// name, colour, vType and icon. Each one is also queued, so responses fill in
			// replies in send order.
			activity.pendingReply = new Reply1();
			PersonInfo info = LoginSessionStore.getPersonInfo();
			activity.pendingReply.setIcon(info.jImgId);
			activity.pendingReply.setLevel(info.jCurGrade);
			activity.pendingReply.setcDateTime(new Date().getTime());
			activity.pendingReply.setcLevel(1);
			activity.pendingReply.setcContent(content);
			activity.pendingReply.setGender(info.jSex);
			activity.pendingReply.setUserId(info.id);
			activity.pendingReply.setSubComments(new ArrayList<>());
			// Queued in send order; ADD_REPLY takes the oldest entry and a failed ADD_REPLY drops
			// it.
			activity.pendingReplies.add(activity.pendingReply);
			// The board id comes from the bound speak, so speak must be set before a reply can be
			// sent.
			activity.mService.addReply(TXSpeakDetailActivity.class, "" + activity.speak.getBoardId(), content, speakId, null, null, "1");
		}
	}

	private void bindSpeak(BroadSpeak speak) {
		// A null speak leaves the screen untouched, for example when the intent carried no
		// params1.
		if (speak == null)
			return;

		// One-time setup: the header, the more row and the loading footer are inflated and
		// attached only on the first bind.
		if (this.listView == null) {
			this.listView = (ListView) findViewById(R.id.lv_speak_detail);
			this.listView.setOnItemClickListener(this);
			this.listView.setDividerHeight(FileUtils.dpToPx(this, 1.0f));
			this.headerView = View.inflate(this,
					R.layout.activity_txspeak_detail_header, null);
			LinearLayout moreCommentsContainer = (LinearLayout) View.inflate(
					this, R.layout.item_speakreply_more, null);
			moreCommentsView = (TextView) moreCommentsContainer.findViewById(R.id.tv_more_comments);
			((LinearLayout)this.headerView).addView(moreCommentsContainer);
			this.emptyView = headerView.findViewById(R.id.tv_nodata);

			this.footerLoadingView = (FrameLayout) View.inflate(this, R.layout.item_onscroll_loading, null);
			// The footer starts hidden, and onScrollStateChanged only requests a page while it is
			// still not visible.
			this.footerLoadingView.setVisibility(View.GONE);
			TextView tv = ((TextView) this.footerLoadingView.findViewById(R.id.txt_loadingmore));
			tv.setText("正在加载...");
			// Header and footer are added before setAdapter further down, the order ListView needs
			// on older Android versions.
			this.listView.addHeaderView(headerView);
			this.listView.addFooterView(this.footerLoadingView);
			ImageView createSpeakView = (ImageView) headerView.findViewById(R.id.iv_bind_speak_action_button);
			createSpeakView.setVisibility(View.VISIBLE);
			// This listener is created only on the first bind, so it keeps the speak object passed
			// at that time even after later rebinds.
			createSpeakView.setOnClickListener(new SpeakActionClickListener(this, speak));
		}

		// 绑定数据
		ImageView iconView = (ImageView) this.headerView.findViewById(R.id.iv_bind_speak_icon);
		CommonUiUtils.loadPreviewImageWithOptions(this, iconView,
				speak.icon, AppConfig.imageOptions);

        CommonUiUtils.setColoredText((TextView) this.headerView.findViewById(R.id.tv_bind_speak_author), speak.getUserName(), speak.nameColor);

		ImageView genderView = (ImageView) this.headerView.findViewById(R.id.iv_bind_speak_gender);
		// Both English and Chinese gender values are accepted; anything else, including null, gets
		// the neutral icon.
		if ("female".equals(speak.gender) || "女".equals(speak.gender)) {
			genderView.setImageResource(R.drawable.icon_femal_sex);
		} else if ("male".equals(speak.gender) || "男".equals(speak.gender)) {
			genderView.setImageResource(R.drawable.icon_male_sex);
		} else {
			genderView.setImageResource(R.drawable.icon_folder);
		}

		CommonUiUtils.setLevelIcons((ImageView) this.headerView.findViewById(R.id.iv_level), speak.level, (ImageView) this.headerView.findViewById(R.id.iv_vip), speak.getvType());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// dateTime is read as epoch milliseconds and formatted to the minute.
		String dateStr = sdf.format(Long.valueOf(speak.dateTime));
		((TextView) this.headerView.findViewById(R.id.tv_bindspeak_time)).setText(dateStr);
		TextView contentView =(TextView) this.headerView.findViewById(R.id.tv_bindspeak_content);
		contentView.setText(speak.content);
		contentView.setOnLongClickListener(new PopupLongClickListener(this)); //长按拷贝

		GridView listImageView = (GridView) this.headerView.findViewById(R.id.gv_speakimages);
		ImageView speakImageView = (ImageView) this.headerView.findViewById(R.id.iv_speakimage);
        // The attachments are copied so that the click listeners keep a list that later changes to
        // the speak do not touch.
        ArrayList<ImgInfo> images = new ArrayList<ImgInfo>(speak.getAttachPic());//复制图片列表
        // With no images both views are hidden, one image uses the large single view with its full
        // path, and two or more use the grid of thumbnail (min) paths.
        if (images.isEmpty()) {
            speakImageView.setVisibility(View.GONE);
            listImageView.setVisibility(View.GONE);
        } else if (images.size() == 1) {
			listImageView.setVisibility(View.GONE);
			speakImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(images.get(0).getPath(),speakImageView);
            speakImageView.setOnClickListener(new ImageListClickListener(this, images));
        } else {
			speakImageView.setVisibility(View.GONE);
			listImageView.setVisibility(View.VISIBLE);
            ArrayList<String> sImages = new ArrayList<String>();
            for (int i = 0; i < images.size(); i++) {sImages.add(images.get(i).getMinPath());}
			listImageView.setAdapter(new ImageGridAdapter2(TXSpeakDetailActivity.this, sImages));
			// The grid shows thumbnails, but the listener gets the full ImgInfo list so the
			// preview can open the full-size paths.
			listImageView.setOnItemClickListener(new ImageItemClickListener(this,images));
		}

		this.replyButton = (TextView) headerView.findViewById(R.id.tv_bindspeak_reply);
        this.supportButton = (TextView) this.headerView.findViewById(R.id.tv_bindspeak_support);
        this.supportButton.setText(speak.supportCount + "");
        this.replyButton.setText(speak.reviewCount + "");

		// The adapter is installed only on the first pass, after the header and footer exist, and
		// the more row is shown or hidden only then.
		if(this.listView.getAdapter() == null) {
			this.listView.setAdapter(replyAdapter);
			if(moreHidden) moreCommentsView.setVisibility(View.GONE);
			else {
				moreCommentsView.setVisibility(View.VISIBLE);
				moreCommentsView.setOnClickListener(new FirstReplyClickListener(this));
			}
		}

		this.listView.setOnScrollListener(this);
	}

	/**
	 * 显示回复列表
	 *
	 * @param replies
	 */
	private void showReplies(List<Reply1> replies) {
        // Logs each reply as it comes in, only when the list is not null.
        for (int i = 0;replies != null && i < replies.size();i++) {
            Log.i("onion", replies.get(i).toString());
        }
		if (replies != null) {
			// loadMode chooses how the page is merged: -1 prepends older replies, 0 replaces the
			// list, and 1 appends the next page.
			switch (loadMode) {
                case -1:
                    // A top page shorter than pageSize (for example 4 of 10) means nothing older
                    // is left, so the more row is hidden and the cursor is reset to 0.
                    if (replies.isEmpty() || replies.size() < pageSize) {
                        moreCommentsView.setVisibility(View.GONE);
                        moreHidden = true;
                        lastReplyId = 0;

                    }
                    this.replies.addAll(0, replies);
                    break;
				case 0:
					this.replies.clear();
                    this.replies.addAll(replies);
                    // A first page shorter than pageSize drops the footer for good, so scrolling
                    // cannot trigger another request.
                    if (replies.size() < pageSize) {
                        noMoreReplies = true;
                        this.listView.removeFooterView(this.footerLoadingView);
                    }
                    // Only the initial load dismisses the progress here; the other modes show no
                    // dialog.
                    this.cancelLoadingProgress();
                    break;
				case 1:
                    // A full page only hides the footer spinner so the next scroll can load again,
                    // while a short page removes the footer.
                    if (replies.size() < pageSize) {
                        this.noMoreReplies = true;
                        this.listView.removeFooterView(this.footerLoadingView);
                    } else {
                        CommonUiUtils.hideLoadingAnimation(footerLoadingView);
                    }
                    this.replies.addAll(replies);
                    break;
			}

			if (this.replies.size() > 0) {
				replyAdapter.notifyDataSetChanged();
                if (loadMode == -1) {
                    // Here replies is the new batch, so the selection moves past the header and
                    // the prepended rows; with 10 prepended, position 11 is the reply that was on
                    // top before.
                    listView.setSelection(replies.size()+1);
                }
				emptyView.setVisibility(View.GONE);
			} else {
				// The empty view shows whenever the merged list is empty, whatever the mode.
				emptyView.setVisibility(View.VISIBLE);
			}
        } else if (replies != null && replies.isEmpty()) {
        }

	}

	/**
	 * 切换为顶部加载模式
	 */
	static int switchToTopLoadMode(TXSpeakDetailActivity activity) {
		// Callers use the returned -1 as the mode it has just set.
		activity.loadMode = -1;
		return -1;
	}

	//==ListView Data Actions==
	public final void showImagePreview(List<ImgInfo> images, int selectedIndex) {
        // The preview gets the full-size paths and opens at selectedIndex.
        Intent intent = new Intent(this, ShowBigImageViewPager.class);
        ArrayList<String> biImages = new ArrayList<String>();
        for (int i = 0; i < images.size(); i++) {
            biImages.add(images.get(i).getPath());
        }
        intent.putExtra("images", biImages);
        intent.putExtra("position", selectedIndex);
		startActivity(intent);
	}

	@Override
	public void initLoadData() {
        // The parent setup runs first; without a service nothing is requested and the progress is
        // not shown.
        super.initLoadData();

		if (mService != null) {
			progressPending= false;
			detailLoaded = false;
			this.showLoadingProgress(this, R.string.msg_loading);
			// The cursor and the mode are sent as strings: lastReplyId 0 with mode 0 asks for the
			// first page.
			this.mService.getSpeakDetail(TXSpeakDetailActivity.class,
					this.speakId, lastReplyId+"", pageSize, loadMode+"");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code returning RESULT_OK has its "params1" sub-comments written onto the
		// reply at selectedIndex.
		if (resultCode == RESULT_OK) {
			replies.get(selectedIndex).setSubComments((ArrayList) data.getSerializableExtra("params1"));
			replyAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
        // Tourist accounts get a warning before any of the actions are checked.
        if(isTourist()){
            touristWarning();
        } else {
            // Any view id other than the support and reply buttons takes the favorite branch; the
            // action-bar icon is created in code and has no id of its own.
            switch (v.getId()) {
                case R.id.tv_bindspeak_support:// 点赞
                    CommonUiUtils.getInstance();
                    if (!CommonUiUtils.isLoggedIn()) {//禁用仅登录可用，未登录则显示登录提示
                        CommonUiUtils.getInstance().showLoginRequiredDialog(this);
                        break;
                    }
                    // isLike 1 means already liked, so only a toast is shown and no request goes
                    // out.
                    if (speak.isLike == 1) {
                        Toast.makeText(this, R.string.brl_msg_haslike,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        this.showLoadingProgress(this, R.string.msg_doing);
                        this.mService.addSupportSpeak(TXSpeakDetailActivity.class,this.speakId + "");

                    }
                    break;
                case R.id.tv_bindspeak_reply:
                    CommonUiUtils.getInstance();
                    if (!CommonUiUtils.isLoggedIn()) {//禁用仅登录可用，未登录则显示登录提示
                        CommonUiUtils.getInstance().showLoginRequiredDialog(this);
                        break;
                    }
                    CommonUiUtils.toggleKeyboard(this);

                    break;
                default:// 加入 收藏
                    CommonUiUtils.getInstance();
                    if (!CommonUiUtils.isLoggedIn()) {//禁用仅登录可用，未登录则显示登录提示
                        CommonUiUtils.getInstance().showLoginRequiredDialog(this);
                        break;
                    }
                    this.showLoadingProgress(this, R.string.msg_doing);
                    // Both requests send the current user's platform id and the speak id and
                    // differ only in request type and endpoint.
                    if (favorited) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        this.mService.getApplicationContext();
                        params.put("userId", OBMainApp.currentUser.jPlatformId);
                        params.put("speakId", this.speakId);
                        this.mService.sendRequest(TXSpeakDetailActivity.class, RequestType.Delete_Favorite_Speak,
                                AttentionResponse.class, R.string.tx_sdk_url_uncollectSpeak, params);
                    } else {
                        HashMap<String, String> params = new HashMap<String, String>();
                        this.mService.getApplicationContext();
                        params.put("userId", OBMainApp.currentUser.jPlatformId);
                        params.put("speakId", this.speakId);
                        this.mService.sendRequest(TXSpeakDetailActivity.class, RequestType.Add_Favorite_Speak,
                                AttentionResponse.class, R.string.tx_sdk_url_collectSpeak, params);
                    }
                    break;
            }
        }
    }



	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The class name and the reload flag are set before super.onCreate.
        setClassName(this);
        setReLoading(false);
		super.onCreate(savedInstanceState);
		PageTracker.trackEvent(
				this.getApplicationContext(), "100410",
				"TXSpeakDetailActivity");
		CommonUiUtils.recordIntentStatEvent(this);
		CommonUiUtils.recordStatEvent(this, "id_speaklist", "");
		this.setTitleBarContentView(R.layout.activity_txspeak_detail);
        // 标题
        // 说说详情
        this.setActionBarTitle(R.string.tx_speak_detail_title);
        // The menu maps its label to the listener that runs when that item is tapped.
        HashMap<String, View.OnClickListener> actionMenuItems = new HashMap<String, View.OnClickListener>();
        actionMenuItems.put("复制", new CopyClickListener(this));
        actionMenu = new MenuPopupWindow(this, actionMenuItems);
        favoriteView = new ImageView(this);
        favoriteView.setImageResource(R.drawable.icon_actionbar_favorite);
        favoriteView.setPadding(0, 0, 30, 0);
        // The icon is tappable from the start, before the detail response sets its selected state.
        favoriteView.setOnClickListener(this);
        this.mActionBar.addMenuView(favoriteView);
        this.speakId = getIntent().getStringExtra("speakId");
        // A nonzero replyId becomes the starting cursor and makes the more row visible.
        lastReplyId = getIntent().getIntExtra("replyId", 0);
        if (lastReplyId != 0) moreHidden = false;
		speak = (BroadSpeak)getIntent().getSerializableExtra("params1");
		// The adapter must exist before bindSpeak, which installs it on the list.
		this.replyAdapter = new ReplyAdapter3(TXSpeakDetailActivity.this, replies);
		bindSpeak(speak);
        replyInput = (EditText) findViewById(R.id.et_txspeak_replyinput);
        sendButton = (TextView) findViewById(R.id.bt_reply_send);
		sendButton.setOnClickListener(new ReplyClickListener(this));
	}

    @Override
    protected void onDestroy() {
        CommonUiUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Position 0 is the header, so list position 3 opens replies[2].
        if (position > 0) {
            Intent intent = new Intent(this,ReplayActivity.class);
            selectedIndex = position - 1;
            intent.putExtra("params1",(Reply1)replies.get(selectedIndex));
            intent.putExtra("boardId", speak.getBoardId());
            intent.putExtra("speakId",speak.id == null?speak.speakId:speak.id);
            // The sub-comments sent back with the result are applied in onActivityResult.
            this.startActivityForResult(intent,1);
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPause(this
				.getApplicationContext());
		PageTracker.onPageEnd(
				this.getApplicationContext(), "TXSpeakDetailActivity");

	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(this
				.getApplicationContext());
		PageTracker.onPageStart(
				this.getApplicationContext(), "TXSpeakDetailActivity");

	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last visible row, with the header counted as row 0.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// State 0 is idle. With the header at 0 and n replies, the footer sits at n + 1, so for 10
		// replies it fires when row 11 is the last visible one. At least pageSize - 1 replies are
		// needed, and the visibility check stops a second request while the spinner runs.
		if (state == 0
                && lastVisibleItem == (replyAdapter.getCount() + 1)
                && replies.size() > pageSize - 1
                && !noMoreReplies && footerLoadingView.getVisibility() != View.VISIBLE) {
			//防止重复加载，且不再有更多数据时停止加载
			lastReplyId = replies.get(replies.size() - 1).getcId();
            loadMode = 1;
            this.mService.getSpeakDetail(TXSpeakDetailActivity.class, speakId,
                    this.lastReplyId + "", pageSize, this.loadMode + "");
			CommonUiUtils.showLoadingAnimation(footerLoadingView);
        }
	}

	@Override
	protected void handlerRequestFailed(RequestType requestType, BusinessResponse response) {
		// A send that fails gets no ADD_REPLY, so its queued reply is dropped.
		if (requestType == RequestType.ADD_REPLY && !pendingReplies.isEmpty()) {
			pendingReplies.remove(0);
		}
		// The parent handles the failure only after the queue has been trimmed.
		super.handlerRequestFailed(requestType, response);
	}

	@Override
	public void receiveResponse(Intent requestIntent, RequestType requestType,
			String requestExtra, BusinessResponse baseBusinessResponse) {
		// The parent handles every response first; each case below only updates this screen.
		super.receiveResponse(requestIntent, requestType, requestExtra,
				baseBusinessResponse);
		switch (requestType) {
            case Get_RePlyList:
                GsonResponse response = (GsonResponse) baseBusinessResponse;
                // The boardId of the earlier copy is kept, because the newly parsed speak replaces
                // it.
                if (speak != null) {
                    int position = speak.getBoardId();
                    speak = (BroadSpeak) response.parseAs(BroadSpeak.class, false);
                    speak.boardId = position;
                } else {
                    speak = (BroadSpeak) response.parseAs(BroadSpeak.class, false);
                }
                bindSpeak(speak);
                // commentList is merged according to the current loadMode.
                showReplies(speak.commentList);

                this.cancelLoadingProgress();
                // The per-user detail is requested only after the replies have been shown, so the
                // buttons wired in that response already exist.
                HashMap<String, String> params = new HashMap<String, String>();
                this.mService.getApplicationContext();
                params.put("userId", OBMainApp.currentUser.jPlatformId);
                params.put("speakId", String.valueOf(speakId));
                this.mService.sendRequest(TXSpeakDetailActivity.class, RequestType.Get_Speak_Detail_By_Speak_Id,
                        SpeakDetailResponse.class, R.string.tx_sdk_url_getSpeakDetailBySpeakId, params);
                break;

            case Get_Speak_Detail_By_Speak_Id:// 得到说说详情
                detailLoaded = true;
                this.speakDetail = ((SpeakDetailResponse) baseBusinessResponse).getDetail();
                // When the detail is null, the like and reply buttons get no click listeners.
                if( this.speakDetail != null) {
                    TXBeanSpeakDetail detail = this.speakDetail;
                    this.favorited = detail.jIsFavorite;
                    this.favoriteView.setSelected(this.favorited);
                    this.favoriteView.setOnClickListener(this);

                    this.supportButton.setSelected(detail.jIsSupportByCurrentUser);
                    this.supportButton.setOnClickListener(this);

                    this.replyButton.setOnClickListener(this);

                }
                if(progressPending && detailLoaded)
                    cancelLoadingProgress();
                break;
            case ADD_REPLY:// 添加评论成功
                // The empty view is hidden before the first reply is added, because showReplies
                // does not run for this case.
                if(replies.isEmpty()) {emptyView.setVisibility(View.GONE);}
                // The oldest queued reply is paired with this response; with an empty queue, the
                // last pendingReply is used.
                if (!pendingReplies.isEmpty()) pendingReply = pendingReplies.remove(0);
                CommonUiUtils.recordStatEvent(this, "id_replyok", "");
                this.cancelLoadingProgress();
                showToast("回复成功");
                replyInput.getText().clear();

                try {
                    // Server fields overwrite the local ones; nameColor falls back to 666666, and
                    // icon changes only when it is present and not null. If parsing fails, the
                    // reply is still added with its local fields.
                    JSONObject json = new JSONObject(((GsonResponse) baseBusinessResponse).dataJson);
                    Log.i("onion", "jsonParse" + ((GsonResponse) baseBusinessResponse).dataJson);
                    pendingReply.setcId(json.getInt("cId"));
                    pendingReply.setUserName(json.getString("name"));
                    pendingReply.setNameColor(json.optString("nameColor", "666666"));
                    pendingReply.setvType(json.optInt("vType"));
                    if (!json.isNull("icon"))
                        pendingReply.setIcon(json.getString("icon"));
                } catch (JSONException e) {e.printStackTrace();}
                // New replies go to the top, and the reply count becomes the list size.
                replies.add(0,pendingReply);
                replyButton.setText("" + replies.size());
                this.replyAdapter.notifyDataSetChanged();
                break;

            case Add_Support_Speak:
                this.cancelLoadingProgress();
                // A true status counts the like locally and marks the button, with no refresh from
                // the server.
                if (((AttentionResponse) baseBusinessResponse).getStatus()) {
                    Toast.makeText(this, R.string.brl_praise,
                            Toast.LENGTH_SHORT).show();
                    speak.supportCount++;
                    speak.isLike = 1;
                    this.supportButton.setText(speak.supportCount + "");
                    supportButton.setSelected(true);
                }else{
                    Toast.makeText(this, R.string.brl_msg_haslike,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case Add_Favorite_Speak:// 添加收藏
                this.cancelLoadingProgress();
                if (((AttentionResponse) baseBusinessResponse).getStatus()) {
                    Toast.makeText(this, R.string.brl_msg_add_to_fav_success,
                            Toast.LENGTH_SHORT).show();
                    this.favorited = true;
                    CommonUiUtils.recordStatEvent(this, "id_collectok", "");
                } else {
                    Toast.makeText(this, R.string.brl_msg_add_to_fav_fail,
                            Toast.LENGTH_SHORT).show();
                }
                // The icon matches favorited whether or not the request succeeded.
                this.favoriteView.setSelected(this.favorited);
                break;

            case Delete_Favorite_Speak:// 取消收藏
                this.cancelLoadingProgress();
                if (((AttentionResponse) baseBusinessResponse).getStatus()) {
                    Toast.makeText(this, R.string.brl_msg_del_fav_success,
                            Toast.LENGTH_SHORT).show();
                    this.favorited = false;
                    Intent mIntent = new Intent();
                    mIntent.putExtra("intentboolean", true);
                    // A successful uncollect returns RESULT_OK with "intentboolean" true to the
                    // caller.
                    this.setResult(RESULT_OK, mIntent);
                } else {
                    Toast.makeText(this, R.string.brl_msg_del_fav_fail,
                            Toast.LENGTH_SHORT).show();
                }
                this.favoriteView.setSelected(this.favorited);
                break;

            default:
                break;
		}
	}

}
