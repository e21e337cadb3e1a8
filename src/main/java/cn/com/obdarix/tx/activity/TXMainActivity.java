/*
 * Main screen that hosts four fragments in a ViewPager under a four-tab bar. It checks for a
 * logged-in user first and returns to login if there is none. The first page is a TeacherFragment
 * with a multi-select bar when the user's jProType is "thirdpartTeacher", and a LessonFragment
 * otherwise. An OBBarUser posted on EventBus rebuilds the whole screen. initLoadData sends the
 * start-up requests only once per instance, plus a message-count request on each call.
 * receiveResponse then handles each reply according to its RequestType.
 */
package cn.com.obdarix.tx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.ActiveDialogInfo;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.WelcomeImg;
import cn.com.obdarix.tx.db.model.EnglishBCache;
import cn.com.obdarix.tx.fragment.GroupFragment;
import cn.com.obdarix.tx.fragment.LessonFragment;
import cn.com.obdarix.tx.fragment.MeFragment;
import cn.com.obdarix.tx.fragment.MessageFragment;
import cn.com.obdarix.tx.fragment.TeacherFragment;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.CountTypeParser;
import cn.com.obdarix.tx.parser.PersonInfoParser;
import cn.com.obdarix.tx.parser.VersionResponse;
import cn.com.obdarix.tx.parser.WonderfulActivResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;

import com.activeandroid.query.Delete;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Random;

public class TXMainActivity extends OBLServiceMainActivity implements View.OnClickListener {

	public OBBarUser user;
	
	private TextView actionButton;
	String versionCode = "";
	/**
	 * Limits the start-up requests in initLoadData to the first call. It is never set back to
	 * true, not even when onEvent rebuilds the views.
	 */
	private boolean firstLoad = true;

	private void initUserAndCheckLogin() {
		// The handler is created here because initLoadData and onDestroy use it. The null check
		// keeps one handler across repeated calls from onEvent.
		new Thread(new PauseUnfinishedDownloadsTask(this)).start();
		if (handler == null) handler = new Handler();
		// 初始化数据
		user = OBMainApp.getInstance().getCurrentUser();
		// 若用户未登录，返回到登陆页面
		if (user == null) {
			// With no current user, the login screen opens and this activity finishes. Callers
			// check user afterwards and skip initViews.
			startActivity(new Intent(this, OBLLoginActivity.class));
			this.finish();
		}
	}
	
	final void setTabSelected(int index) {
		// Requires initViews to have filled tabViews and a non-null user. An index outside 0–3
		// fails on the array access before the switch is reached.
		ImageView tabImageView = (ImageView) tabViews[index].findViewById(R.id.tab_image_view);
		TextView tabTextView = (TextView) tabViews[index].findViewById(R.id.tab_text_view);
		switch (index) {
		case 0:
			if(user.jProType.equalsIgnoreCase("thirdpartTeacher")) {
				tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.teacher_main_icon_yes));
			} else {
				tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.main_main_icon_orange));
			}
			break;
		case 1:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.main_message_icon_orange));
			break;
		case 2:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.img_group_navigation_focus_bg));
			break;
		case 3:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.img_more_navigation_focus_bg));
			break;
		default:
			break;
		}
		// The background colour is the same as in setTabUnselected. Only the icon and the text
		// colour (orange here) mark the selected tab.
		tabViews[index].setBackgroundColor(ResourceUtils.getColorRes(this, R.color.ob_navigation_unfocus_bg_color));
		tabTextView.setTextColor(ResourceUtils.getColorRes(this, R.color.tx_color_comm_orange));
	}

	private void initViews() {

		// Runs again on every OBBarUser event, so a fresh set of fragments and tab listeners
		// replaces the previous one each time.
		messageFragment = new MessageFragment();
		groupFragment = new GroupFragment();
		meFragment = new MeFragment();

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabViews = new ViewGroup[4];
		tabViews[0] = (ViewGroup) findViewById(R.id.tab_1);
		tabViews[1] = (ViewGroup) findViewById(R.id.tab_2);
		tabViews[2] = (ViewGroup) findViewById(R.id.tab_3);
		tabViews[3] = (ViewGroup) findViewById(R.id.tab_4);

		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(this);
		}

		TextView tab1Text = (TextView) tabViews[0].findViewById(R.id.tab_text_view);
		TextView tab2Text = (TextView) tabViews[1].findViewById(R.id.tab_text_view);
		TextView tab3Text = (TextView) tabViews[2].findViewById(R.id.tab_text_view);
		TextView tab4Text = (TextView) tabViews[3].findViewById(R.id.tab_text_view);

		// The teacher branch is the only one that creates teacherFragment, selectBar and
		// actionButton. clearSelection and setSelectBarVisible rely on them and are meaningful
		// only for such users.
		if(user.jProType.equalsIgnoreCase("thirdpartTeacher")) {
			
			tab1Text.setText("项目");
			tab2Text.setText("通知");
			teacherFragment = new TeacherFragment();
			selectBar = (LinearLayout) this.findViewById(R.id.select_bar);
			
			fragments = new Fragment[] { teacherFragment, messageFragment, groupFragment, meFragment };
			selectBar.findViewById(R.id.select_all).setOnClickListener(new SelectAllClickListener(this));
			selectBar.findViewById(R.id.delete_select).setOnClickListener( new DeleteSelectedClickListener(this));
			actionButton = (TextView)View.inflate(this, R.layout.un_submit, null);
			actionButton.setOnClickListener(new MainActivityClickListener(this));
			
		} else {
			tab1Text.setText("首页");
			tab2Text.setText("消息");
			lessonFragment = new LessonFragment();
			fragments = new Fragment[] { lessonFragment, messageFragment, groupFragment, meFragment };
		}
		
		tab3Text.setText("同学圈");
		tab4Text.setText("我的");
		
		try {
			versionCode = CommonUiUtils.getVersionCode((Context) this)+"";
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		OBMainApp.getInstance().getSharedPreferences("ONION2015720", Context.MODE_PRIVATE).getLong("version_time"+versionCode, 0);

		viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
		// A limit of 3 with four pages keeps every page alive once created, so switching tabs does
		// not rebuild fragments.
		viewPager.setOffscreenPageLimit(3);
		
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		

		// All tabs are reset to grey and then tab 0 is highlighted, which matches currentTab's
		// default of 0.
		for (int i = 0; i < tabViews.length; i++) {
			setTabUnselected(i);
		}
		
		setTabSelected(0);

	}

	final void setTabUnselected(int index) {
		ImageView tabImageView = (ImageView) tabViews[index].findViewById(R.id.tab_image_view);
		TextView tabTextView = (TextView) tabViews[index].findViewById(R.id.tab_text_view);
		switch (index) {
		case 0:
			if(user.jProType.equalsIgnoreCase("thirdpartTeacher")){
				tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.teacher_main_icon_no));
			} else {
				tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.main_main_icon_gray));
			}
			break;
		case 1:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.main_message_icon_gray));
			break;
		case 2:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.img_group_navigation_focusout_bg));
			break;
		case 3:
			tabImageView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.img_more_navigation_focusout_bg));
			break;
		default:
			break;
		}
		tabViews[index].setBackgroundColor(ResourceUtils.getColorRes(this, R.color.ob_navigation_unfocus_bg_color));
		tabTextView.setTextColor(ResourceUtils.getColorRes(this, R.color.tx_color_comm_grey3));
		
	}

	private LessonFragment lessonFragment;
	private GroupFragment groupFragment;
	private MeFragment meFragment;
	TeacherFragment teacherFragment;
	private MessageFragment messageFragment;
	Fragment[] fragments;
	private ViewPager viewPager;
	private ViewGroup[] tabViews;
	/**
	 * Index of the highlighted tab. It starts at 0 and is updated only in onClick.
	 */
	int currentTab;
	/**
	 * Static, so it is shared by all instances of this activity. A view with an unknown id leaves
	 * the previous value in place.
	 */
	public static int clickedTab;
	boolean selectMode;
	LinearLayout selectBar;

	public final void clearSelection(){
		// Requires the teacher mode set up in initViews. Unmarks every lesson, then leaves select
		// mode and hides the select bar.
		for(int i=0;i<teacherFragment.lessons.size();i++){
			teacherFragment.lessons.get(i).isSelect = false;
		}
		selectMode = false;
		setSelectBarVisible(View.GONE);
	}
	
	public final void setSelectBarVisible(int visible){
		selectBar.setVisibility(visible);
		// The select bar and the main tab bar replace each other. The adapter's selectable flag follows
		// the select bar, and notifyDataSetChanged redraws the rows in the new mode.
		if(visible==View.VISIBLE){
			findViewById(R.id.main_tabs).setVisibility(View.GONE);
			teacherFragment.editView.setSelected(true);
			teacherFragment.adapter.selectable = true;
		}else{
			findViewById(R.id.main_tabs).setVisibility(View.VISIBLE);
			teacherFragment.adapter.selectable = false;
			teacherFragment.editView.setSelected(false);
			((TextView)selectBar.findViewById(R.id.select_all)).setText("全选");
		}
		teacherFragment.adapter.notifyDataSetChanged();
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tab_1:
			clickedTab = 0;
			break;
		case R.id.tab_2:
			clickedTab = 1;
			break;
		case R.id.tab_3:
			clickedTab = 2;
			break;
		case R.id.tab_4:
			clickedTab = 3;
			break;
		default:
			break;
		}
		// For example, with currentTab 0 and tab_3 tapped, clickedTab becomes 2, the pager moves
		// to page 2, tab 0 turns grey and tab 2 orange. Tapping the current tab only repaints it
		// as selected.
		if (currentTab != clickedTab)
			viewPager.setCurrentItem(clickedTab);
		setTabUnselected(currentTab);
		setTabSelected(clickedTab);

		currentTab = clickedTab;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_tx_main);
		// Registration happens before the login check, so onDestroy can unregister even when the
		// activity finishes at once for lack of a user.
		EventBus.getDefault().register(this);
		initUserAndCheckLogin();
		if (user == null) {
			return;
		}
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Drops the delayed tasks posted in initLoadData so they do not run after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
	}
	
	
	public void onEvent(OBBarUser user){
		Log.i("debbug", "又重新刷新了");
		// The fragment list and the pager's child views are cleared before initViews builds a new
		// adapter and fragments for the updated user.
		getSupportFragmentManager().getFragments().clear();
		viewPager.removeAllViews();
		
		initUserAndCheckLogin();
		if (this.user == null) {
			return;
		}
		initViews();
	}

	Handler handler;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		            // The back key sends the whole task to the background instead of finishing, so
		            // this screen stays alive. It returns true to consume the key.
		            moveTaskToBack (true);  
			}else {
				return super.onKeyDown(keyCode, event);
			}
        return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Students and teachers without a phone number are sent to phone verification, and this
		// screen finishes. Other user types skip the check.
		if ((user.jProType.equalsIgnoreCase("Student") || user.jProType.equalsIgnoreCase(getString(R.string.login_user_type_teacher)))) {
			if (user.jStuCell == null || user.jStuCell.isEmpty()) {
				showToast("请手机验证");
				Intent intent = new Intent(this, TXPhoneVerificationActivity.class);
				intent.putExtra("params1", 909);
				startActivity(intent);
				finish();
				
				return;
			}
		}
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		
		// Resets the paging fields before any request is sent.
		curRequestIndex = 1;
		totalNum = 0;
		isReload = true;
		
		if (OBMainApp.getInstance().getCurrentUser() != null) {
			if (firstLoad) {
				String enterKey = "id_" + user.jProType;
				com.baidu.mobstat.e.a(this, enterKey, "");
				
				// 获取版本更新返回信息
				mService.getVersion(TXMainActivity.class);
				//发送获取服务器地址的请求
				RequestSender sender = new RequestSender();
				// The random number appended to the query makes each request URL different from
				// the last.
				String url = "http://app-server.example/server/server.json?"+new Random().nextInt();
				sender.execute(url, null, null, 0, new CommonResponseListener(this));
				
				BindDataService dataService = mService;
				// 获取精彩活动
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
				dataService.sendRequest(TXMainActivity.class, // UI类
						RequestType.Get_Wonderfull_activity, // 请求标识
						WonderfulActivResponse.class,
						R.string.tx_sdk_url_get_wonderful, params);
				//主页弹窗
				params = new HashMap<String, String>();
				params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
				dataService.sendRequestWithUrl(TXMainActivity.class, RequestType.DialogInfo, AppConfig.baseUrl + "classmate/activityuser/popup.json", params, 2);
				// 获取个人信息
				mService.getPersonInfo(TXMainActivity.class);
				
				// The delayed tasks run in this order after first load: base data at 3 s,
				// registration report at 4 s, login name at 8 s.
				handler.postDelayed(new RegistrationReportTask(this), 4000);
				handler.postDelayed(new LoginNameUploadTask(this), 8000);
				handler.postDelayed(new UploadBaseDataTask(this), 3000);

				firstLoad = false;
			}
			
			// Unlike the block above, this count request is sent on every call to initLoadData.
			if (mService != null) {
				
				BindDataService dataService = mService;
				// 获取我的消息统计
				HashMap<String, String> params = new HashMap<String, String>();
				dataService.getApplicationContext();
				params.put("userId", OBMainApp.currentUser.jPlatformId);
				dataService.sendRequest(TXMainActivity.class, // UI类
						RequestType.Get_MySpeak_New_Count, // 请求标识
						CountTypeParser.class,
						R.string.tx_sdk_url_get_myspeak_new_count, params);
			}
			
			com.a.a_2.a(getApplicationContext(), "100300", "TXMainActivity");
			
		}
	}

	@Override
	public void receiveResponse(Intent response, RequestType type, String id,
			BusinessResponse busResponse) {
		super.receiveResponse(response, type, id, busResponse);
		if (type == RequestType.Get_version) {
			VersionResponse version = ((VersionResponse) busResponse);
			Log.i("onion", "version" + version.version + "/" + version.version);
			// 检查是否有更新
			if (version.version != null) {
				// Only a reply that carries a version string is passed on for update handling.
				handVersionUpdate(version.version, type);
			}
		}else if(type == RequestType.UpLoadRei){
			Log.i("onion", "上传绑定成功");
		}else if(type == RequestType.WelcomeUrl){
			// 获取欢迎页
			ImageView imageView = (ImageView) findViewById(R.id.welcome_iamgeview);
			WelcomeImg welcomeCo = (WelcomeImg) ((GsonResponse)busResponse).parseAs(WelcomeImg.class,false);
			String imgUrl = welcomeCo.getImgUrl();
			ImageLoader.getInstance().displayImage(imgUrl, imageView);
			String iconUrl = welcomeCo.getIcronUrl();
			// Both the image and the icon URLs are stored, although only the image is shown here.
			LoginSessionStore.saveImages(new String[]{imgUrl,iconUrl});
			
		}else if(type == RequestType.UploadStatistics){
			Log.i("onion", "上传统计成功");
			//删除本地上传缓存
			new Delete().from(EnglishBCache.class).execute();
		}else if(type == RequestType.Get_MainPage_Advertising){
			// 记录广告更新请求时间
			setServiceRequestTime("MoreAdvRequestTime");
		
		} else if(type == RequestType.Get_MySpeak_New_Count) {
			CountTypeParser countTypeParser = (CountTypeParser) busResponse;
			// Keeps, per user, the highest count seen so far under that user's id. For example,
			// with 5 stored, a count of 8 stores 8, while a count of 3 leaves 5 unchanged.
			int nowCount = countTypeParser.countByType.get(2);
			String userId = this.user.jPlatformId;
			Context context = OBMainApp.getInstance();
			int maxCount = context.getSharedPreferences("key_notice_count", Context.MODE_PRIVATE).getInt(userId, 0);
			if (nowCount > maxCount) {
				nowCount = countTypeParser.countByType.get(2);
				userId = this.user.jPlatformId;
				context = OBMainApp.getInstance();
				SharedPreferences settings = context.getSharedPreferences("key_notice_count", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt(userId, nowCount);
				editor.commit();
			}
		} else if(type == RequestType.Get_PersonInfo){
			PersonInfoParser infoParser = (PersonInfoParser) busResponse;
			if (infoParser != null) {
				// The loading progress is cancelled even when no parser came back.
				LoginSessionStore.savePersonInfo(infoParser.person);
			}
			cancelLoadingProgress();
		} else if (type == RequestType.DialogInfo) {
			ActiveDialogInfo info = (ActiveDialogInfo) ((GsonResponse)busResponse).parseAs(ActiveDialogInfo.class, false);
			if (info != null) {
				AdImageLoadingListener listener = new AdImageLoadingListener(this);
				listener.adIndex = info.type;
				// Types 2 and 5 carry a link, and types 3 and 4 carry a title taken from goodsid.
				// Any other type sets neither. The picture is still loaded with the listener in
				// every case.
				switch (listener.adIndex) {
				case 2:
					listener.link = info.gotourl;
					break;
				case 3:
					listener.title = info.goodsid;
					break;
				case 4:
					listener.title = info.goodsid;
					break;
				case 5:
					listener.link = info.gotourl;
					break;
				default:
					break;
				}
				ImageLoader.getInstance().loadImage(info.pic, listener);
			}
		}
	}

}
