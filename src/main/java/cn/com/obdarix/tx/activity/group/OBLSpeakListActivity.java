/*
 * Shows one board's speaks in a pull-to-refresh list whose header carries the board's info, fed by
 * two requests built from the intent's board id ("0" when absent) and board type. The speak list
 * is requested through mService and comes back in receiveResponse, where speakPager and
 * refreshSpeaks merge each page into speakList. The board info goes through requestBoardInfo and
 * SpeakListResponseListener to showBoardInfo, which fills the header and stores broadInfo. The
 * header layout is chosen by type in onCreate, so showBoardInfo's type switch must match the views
 * that layout contains. Both requests are sent once from initLoadData, and again when
 * OBLGroupSpeakActivity returns on request 996.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.CircleTopBean;
import cn.com.obdarix.tx.bean.group.BroadInfo;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.LoadMoreController;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SpeakListBinder;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.adapter_tx.BroadSpeakAdapter;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OBLSpeakListActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {

	/**
	 * 版块详情页面
	 * 进入本页面需传入3个参数：
	 * 1.意图传递标识，getIntent().getStringExtra("intentstring"),用作页面title 
	 * 2.请求参数1,getIntent().getStringExtra("params1"),"params1"板块id
	 * 3.请求参数2,getIntent().getIntExtra("params2", 2),"params2"板块type
	 */

	private View emptyView;

	private PullToRefreshListView pullRefreshListView;

	/**
	 * Only handed speakList when the list has at least one item, so an empty result leaves the
	 * adapter's earlier data in place.
	 */
	private BroadSpeakAdapter adapter = null;

	/**
	 * Accumulates pages of speaks; item i appears at list position i+1 because of the header,
	 * which onItemClick relies on.
	 */
	private ArrayList<BroadSpeak> speakList = new ArrayList<BroadSpeak>();
	
	/**
	 * refreshSpeaks reads its pageIndex to decide whether to clear, onActivityResult resets it to
	 * 0 before a reload, and every list request sends its pageSize.
	 */
	LoadMoreController speakPager;
	
	/**
	 * 获取板块Id
	 */
	String boardId;

	/**
	 * 获取板块类型
	 */
	int speakType;

	private SpeakListBinder dataLoader;

	TextView signUpButton;

	/**
	 * Null until showBoardInfo runs; while it is null, onSelectMenuItemClick requests board info
	 * instead of opening OBLGroupSpeakActivity.
	 */
	BroadInfo broadInfo;

	/**
	 * Inflated in onCreate according to the type and filled later by showBoardInfo; which child
	 * views exist depends on the layout chosen.
	 */
	public View headerView;
	
	/**
	 * Backing list of the top-item adapter, refilled in place by showBoardInfo.
	 */
	ArrayList<CircleTopBean> topCircleList = new ArrayList<CircleTopBean>();
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK for 996, the code onSelectMenuItemClick uses to start OBLGroupSpeakActivity.
		// Setting pageIndex to 0 makes the requested page 0 + 1 = "1", so the first page and the
		// header are both reloaded.
		if (requestCode == 996 && resultCode==Activity.RESULT_OK) {
			speakPager.pageIndex = 0;
			mService.getSpeakList(OBLSpeakListActivity.class, OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"", String.valueOf(speakPager.pageIndex + 1), String.valueOf(speakPager.pageSize));
			requestBoardInfo(OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"");
		} else if (requestCode==997 &&resultCode==6171){
			// Result 6171 on request 997 is passed on as this activity's own result before it
			// closes.
			setResult(6171);
			finish();
		} else if (requestCode==998) {
			// Request 998 refreshes only the header, whatever the result code.
			requestBoardInfo(OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setClassName(this);
		setTitleBarContentView(R.layout.activity_speaklist);

		Intent intent = getIntent();
		boardId = intent.getStringExtra("params1");
		speakType = intent.getIntExtra("params2", 2);

		emptyView=findViewById(R.id.empty_list);

		pullRefreshListView=(PullToRefreshListView) findViewById(R.id.speakThreadRecommendList);
		// Older ListView versions require addHeaderView before setAdapter, so the header is added
		// here first; type 1 gets its own layout, and every other type gets the recommend layout.
		if (speakType == 1) {
			headerView = View.inflate(this, R.layout.activity_studygroup_head, null);
			pullRefreshListView.getRefreshableView().addHeaderView(headerView);
		} else {
			headerView = View.inflate(this, R.layout.tx_speaklist_head_recommend, null);
			pullRefreshListView.getRefreshableView().addHeaderView(headerView);
		}

		adapter = new BroadSpeakAdapter(this);
		speakPager=new LoadMoreController(pullRefreshListView, this, new SpeakListPagingListener(this));
		pullRefreshListView.setAdapter(adapter);
		pullRefreshListView.setOnItemClickListener(this);
		setActionBarTitle(getIntent().getStringExtra("intentstring"));
		
		addPadActionMenuItem(20150108, R.drawable.actionbar_bianji_selector);
		// uploadAvatarListener is already set at this point, because field initializers run at
		// construction, before onCreate.
		CommonUiUtils.getInstance().showUploadAvatarDialog(this, "上传头像",
				getString(R.string.notify_need_user_center), uploadAvatarListener);
	}

	private DialogInterface.OnClickListener uploadAvatarListener = new SpeakListDialogClickListener(this);
	
	
	Handler handler=new SpeakListHandler(this);
	
	/**
	 * Merges one parsed page into speakList. On page 1 the old items are dropped only when the new
	 * page has at least one speak, so a refresh that returns nothing keeps the old list; any other
	 * page appends, e.g. a second page of 10 on top of 10 gives 20. The empty view follows the
	 * merged size.
	 */
	final void refreshSpeaks(GsonResponse response) {
		List<BroadSpeak> resultList=(List)response.parseAs(BroadSpeak.class, true);
		ArrayList<BroadSpeak> tempList=new ArrayList<BroadSpeak>(resultList);

		if (speakPager.pageIndex==1&&speakList !=null&& tempList.size()>0) speakList.clear();
		speakList.addAll(tempList);
		if (speakList.size()>0) {
			emptyView.setVisibility(android.view.View.GONE);
		} else {
			emptyView.setVisibility(android.view.View.VISIBLE);
		}
		if (speakList.size()>0) {
			adapter.updateSpeaks(speakList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * EventBus callback for String events. It is delivered only between onResume and onPause and
	 * runs on the posting thread, so non-empty events are moved to the UI thread.
	 */
	public void onEvent(String event) {
		if (!event.isEmpty()){
			runOnUiThread(new SpeakListTaskRunnable(this, event));
		}
	}
	
	
	/**
	 * Requests the board info for the user, board and type; the reply goes to
	 * SpeakListResponseListener, not to receiveResponse.
	 */
	private void requestBoardInfo(String userId, String circleId, String type) {
		RequestSender req = new RequestSender();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("boardId", circleId);
		map.put("boardType", type);
		req.send("classmate/speakmain/boardinfo.json", map, RequestType.Get_CircleInfo, 1, new SpeakListResponseListener(this));
	}

	// 根据板块类型填充列表头部的板块信息
	static void showBoardInfo(OBLSpeakListActivity activity, BroadInfo info) {
		((TextView) activity.headerView.findViewById(R.id.board_name_text)).setText(info.getBoardName());
		((TextView) activity.headerView.findViewById(R.id.user_count_text)).setText(info.getUserCount());
		// Stored before the type switch so onSelectMenuItemClick can take the board id from it.
		activity.broadInfo = info;
		switch (activity.speakType) {
			case 1: {
				ImageView faceView = (ImageView) activity.headerView.findViewById(R.id.face_view_0128);
				ImageLoader.getInstance().displayImage(info.getFaceUrl(), faceView, AppConfig.roundedImageOptions);
				ImageView topUserView = (ImageView) activity.headerView.findViewById(R.id.top_user_view);
				ImageLoader.getInstance().displayImage(info.getTopCUserFace(), topUserView, AppConfig.avatarOptions);
				((TextView) activity.headerView.findViewById(R.id.top_c_user_text)).setText("" + info.getTopCUser());
				LinearLayout levelLayout = (LinearLayout) activity.headerView.findViewById(R.id.level_layout);
				// Board info can arrive more than once (after requests 996 and 998), so the stars
				// are cleared first; a level of 3 then yields three stars, not six.
				levelLayout.removeAllViews();
				for (int i = 0; i < info.getClazzLevel(); i++) {
					ImageView levelView = new ImageView(activity);
					levelView.setPadding(10, 10, 10, 10);
					levelLayout.addView(levelView);
					levelView.setImageResource(R.drawable.icon_star);
				}
				// Looked up in the activity layout, not the header. Sign-up 0 leaves the button
				// clickable through SpeakListShareClickListener; any other value shows the
				// signed-in state and disables clicks.
				activity.signUpButton = (TextView) activity.findViewById(R.id.sign_up_button);
				if (info.getSignUp() == 0) {
					activity.signUpButton.setOnClickListener(new SpeakListShareClickListener(activity));
					activity.signUpButton.setText("班级签到");
					activity.signUpButton.setSelected(false);
					activity.signUpButton.setTextColor(AppConfig.colorSecondary);
				} else {
					activity.signUpButton.setText("已 签 到");
					activity.signUpButton.setSelected(true);
					activity.signUpButton.setTextColor(AppConfig.colorPrimary);
					activity.signUpButton.setClickable(false);
				}
				activity.headerView.setOnClickListener(new SpeakListBoardClickListener(activity));
				break;
			}
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// Types 5 to 9 show the extra view and open group detail when the header is
				// tapped, then fall through to the face handling for 2 and 20.
				activity.headerView.findViewById(R.id.view_00b0).setVisibility(View.VISIBLE);
				activity.headerView.setOnClickListener(new SpeakListGroupDetailClickListener(activity));
				// 继续执行下面的头像设置
			case 2:
			case 20: {
				// Here face_view_0136 gets the rounded face and face_view_0128 is hidden; the
				// default branch does the reverse, without rounded options.
				ImageView faceView = (ImageView) activity.headerView.findViewById(R.id.face_view_0136);
				ImageLoader.getInstance().displayImage(info.getFaceUrl(), faceView, AppConfig.roundedImageOptions);
				activity.headerView.findViewById(R.id.face_view_0128).setVisibility(View.GONE);
				break;
			}
			default: {
				ImageView faceView = (ImageView) activity.headerView.findViewById(R.id.face_view_0128);
				ImageLoader.getInstance().displayImage(info.getFaceUrl(), faceView);
				activity.headerView.findViewById(R.id.face_view_0136).setVisibility(View.GONE);
				break;
			}
		}
		// When the top list is null or empty, nothing here runs, so earlier top items stay shown.
		if (info.getTopObject() != null && !info.getTopObject().isEmpty()) {
			activity.topCircleList.clear();
			activity.topCircleList.addAll(info.getTopObject());
			// Each call sets a new adapter over the same topCircleList.
			AnnotatedListAdapter topAdapter = new AnnotatedListAdapter<>(activity, R.layout.item_circle_top,
					activity.topCircleList);
			ListView topListView = (ListView) activity.headerView.findViewById(R.id.top_list_view);
			topListView.setAdapter(topAdapter);
			topListView.setOnItemClickListener(new SpeakListItemClickListener(activity));
		}
	}

	/**
	 * Sets isReload so that initLoadData skips its first-entry loading; always returns true.
	 */
	static boolean markReloaded(OBLSpeakListActivity activity) {
		activity.isReload = true;
		return true;
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		// isReload becomes true once a speak-list response arrives, so the binder is created and
		// both requests are sent only until then.
		if (!isReload) {//初次进入Activity
			dataLoader = new SpeakListBinder(speakList);
			dataLoader.bindItemListeners(this, mService, adapter);
			requestBoardInfo(OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"");
			// The first load asks for page "1" directly instead of deriving it from
			// speakPager.pageIndex.
			mService.getSpeakList(OBLSpeakListActivity.class, OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"", "1", String.valueOf(speakPager.pageSize));
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header and position speakList.size()+1 is one past the last speak, so
		// both are ignored. Any other position p maps to speakList index p-1, e.g. position 3
		// opens the third speak.
		if (position == 0|| position==speakList.size()+1  ) { // 排除head

		} else {
			BroadSpeak broadSpeak = speakList.get(position-1);
			Intent intent = new Intent();
			intent.setClass(this, TXSpeakDetailActivity.class);
			intent.putExtra("params1", broadSpeak);
			intent.putExtra("speakId", broadSpeak.id);
			startActivity(intent);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so events only reach the activity while it is
		// in the foreground.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onSelectMenuItemClick(View v) {
		super.onSelectMenuItemClick(v);
		if (v.getId() == 20150108) {
			// Without a login only the dialog is shown, and nothing is requested.
			if (!CommonUiUtils.getInstance().isLoggedIn()) {
				CommonUiUtils.getInstance().showLoginRequiredDialog(this);
				return;
			}
			// Until the header info has arrived, the tap re-requests it behind a progress dialog
			// and opens nothing.
			if (broadInfo == null) {
				requestBoardInfo(OBMainApp.getInstance().getCurrentUser().jPlatformId, boardId==null?"0":boardId, speakType+"");
				showLoadingProgress(this, "获取信息");
				return;
			}
			
			Intent intent = new Intent(this, OBLGroupSpeakActivity.class);
			Bundle bundle = new Bundle();
			// The board id is taken from broadInfo, not from the intent.
			bundle.putString("boardId", broadInfo.getBoardId());
			bundle.putInt("speakType", speakType);
			intent.putExtras(bundle);
			startActivityForResult(intent, 996);
		}
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String requestTag, BusinessResponse response) {
		super.receiveResponse(intent, requestType, requestTag, response);
		// Setting isReload here makes later initLoadData calls skip the first-entry load.
		if (requestType == RequestType.Lesson_Speak_List) {
			isReload = true;
			GsonResponse res = (GsonResponse) response;
			// speakPager sees the response before refreshSpeaks, which then reads
			// speakPager.pageIndex to decide whether to clear the list.
			speakPager.onPageLoaded(res);
			refreshSpeaks(res);
			this.setServiceRequestTime("PlazaRequestTime");
		} else if (requestType == RequestType.Add_Support_Speak) {
			SpeakListBinder.showStatusToast(this, response);
		}
	}

}
