/*
 * Shows the lesson-selection square: a ViewPager with a major-lesson panel (students only) and a
 * public-lesson panel, switched by two tabs in the action bar. initLoadData sends both list
 * requests at once under one loading dialog. receiveResponse fills each panel and closes the
 * dialog only after both answers are in. When the user leaves by back or the home button,
 * submitChanges collects the lessons flagged as changed in either panel's adapter and sends them.
 * With nothing changed, the activity finishes with RESULT_OK at once.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.parser.TXLessonParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TXSelectLessonActivity extends OBLServiceMainActivity implements
		OnWheelSelectListener {

	private ViewPager viewPager;
	private TXTabActivityPageAdapter pagerAdapter;

	/**
	 * Each flag is set when its list response arrives, whether or not it carried data; the loading
	 * dialog waits for both.
	 */
	private boolean majorLoaded = false;
	private boolean publicLoaded = false;

	TextView majorTab;
	TextView publicTab;

	private ArrayList<View> pageViews;

	private LessonPanel majorPanel;
	private LessonListPanel publicPanel;

	private DialogInterface.OnClickListener backClickListener = new ConfirmDialogListener(
			this);

	LinearLayout.LayoutParams itemLayoutParams;

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		// Code 1202 reports back on the public list and 1203 on the major list. Bundle.getInt
		// returns 0 when ItemPosition is absent, so a bundle without it flips row 0.
		if (resultCode == RESULT_OK) {
			Bundle bundle = null;
			if (requestCode == 1202) {
				bundle = data.getExtras();
				if (bundle != null) {
					int position = bundle.getInt("ItemPosition");
					if (position >= 0) {
						publicPanel.adapter.toggleSelection(position);
						publicPanel.adapter.notifyDataSetChanged();
					}
				}
			} else if (requestCode == 1203) {
				bundle = data.getExtras();
				if (bundle != null) {
					int position = bundle.getInt("ItemPosition");
					if (position >= 0) {
						majorPanel.adapter.toggleSelection(position);
						majorPanel.adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	public final void onCountUpdated(int position, int count) {
	}

	@Override
	public final void onListLoaded(ArrayList<WonderfulActivInfo> activityInfos) {
		majorPanel.setAdItems(activityInfos);
		publicPanel.setAdItems(activityInfos);
	}

	/**
	 * 完成当前的课程查询，通知父Activity查询结果
	 */
	final void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void handHomeLayoutClick() {
		// 首页按钮被单击，退出前把选择结果向父Activity报告
		submitChanges();
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		// Requests go out only while neither list has arrived yet. Both use the same service and
		// the current user's platform id. Their answers come back to receiveResponse under
		// Get_Public_Lesson_List and Get_Major_Lesson_List.
		if (!this.majorLoaded && !this.publicLoaded) {
			this.majorLoaded = false;
			this.publicLoaded = false;
			this.showLoadingProgress(this, R.string.loading);
			BindDataService publicService = this.mService;
			HashMap<String, String> publicParams = new HashMap<String, String>();
			publicService.getApplicationContext();
			publicParams.put("userId", OBMainApp.currentUser.jPlatformId);
			publicService.sendRequest(TXSelectLessonActivity.class,
					RequestType.Get_Public_Lesson_List, TXLessonParser.class,
					R.string.app_service_public_lesson_list_url, publicParams);
			BindDataService majorService = this.mService;
			HashMap<String, String> majorParams = new HashMap<String, String>();
			majorService.getApplicationContext();
			majorParams.put("userId", OBMainApp.currentUser.jPlatformId);
			majorService.sendRequest(TXSelectLessonActivity.class,
					RequestType.Get_Major_Lesson_List, TXLessonParser.class,
					R.string.app_service_major_lesson_list_url, majorParams);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		this.viewPager = new ViewPager(this);
		this.setTitleBarContentView(this.viewPager);
		this.setActionBarTitle( "选课广场" );
		
		// LessonPanel ----> TabPageAdapter
		pageViews = new ArrayList<View>();
		this.pagerAdapter = new TXTabActivityPageAdapter(pageViews);

		this.majorPanel = new LessonPanel(this);
		this.publicPanel = new LessonListPanel(this);
		// 如果角色为学生则展现主修课
		if (OBMainApp.getInstance().getCurrentUser().jProType.equalsIgnoreCase("Student")) {
			this.pageViews.add(majorPanel.getView());
		}
		this.pageViews.add(publicPanel.getView());

		this.viewPager.setAdapter(this.pagerAdapter);
		
		LinearLayout ll_action_edittext = (LinearLayout) this.findViewById( R.id.ll_action_edittext );
		ll_action_edittext.setVisibility( View.VISIBLE );
		this.mActionBar.titleView.setVisibility( View.GONE );

		// Both tabs share one size, taken from the tab item width and height dimensions.
		this.itemLayoutParams = new LinearLayout.LayoutParams(
				this.getResources().getDimensionPixelSize(
						R.dimen.tab_item_width_2),
				this.getResources().getDimensionPixelSize(
						R.dimen.tab_item_height));

		this.majorTab = ((TextView) View.inflate(this,
				R.layout.layout_tab_item, null));
		this.majorTab.setText("专业课");
		this.majorTab.setBackgroundResource(R.drawable.left_tab_selector);
		this.majorTab.setLayoutParams(this.itemLayoutParams);
		this.mActionBar.addListView(this.majorTab);
		// The major tab is still added for every user but hidden unless the role is student.
		if( !OBMainApp.getInstance().getCurrentUser().jProType.equalsIgnoreCase("student") ){
			this.majorTab.setVisibility( View.GONE );
		}
		this.majorTab.setOnClickListener(new FirstTabClickListener(this));

		this.publicTab = ((TextView) View.inflate(this,
				R.layout.layout_tab_item, null));
		this.publicTab.setText("公开课");
		this.publicTab.setLayoutParams(this.itemLayoutParams);
		if (OBMainApp.getInstance().getCurrentUser().jProType
				.equalsIgnoreCase("Student")) {
			this.publicTab.setBackgroundResource(R.drawable.right_tab_selector);
		} else {
			// Without the student role, the public tab gets no selector background and uses black
			// text instead.
			this.publicTab.setTextColor(this.getResources().getColor(
					R.color.black));
		}
		this.mActionBar.addListView(this.publicTab);
		this.publicTab.setOnClickListener(new SecondTabClickListener(this));

		getApplicationContext();
		// Students start on index 0, the major tab; every other role starts on index 1.
		if (OBMainApp.currentUser.jProType
				.equalsIgnoreCase("student")) {
			this.selectTab(0);
		} else {
			this.selectTab(1);
		}

		this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		WheelViewHelper.load(this, 2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键被单击，退出前把选择结果向父Activity报告
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			submitChanges();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(this.getApplicationContext());
		com.a.a_2.b(this.getApplicationContext(), "TXSelectLessonActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(this.getApplicationContext());
		com.a.a_2.a(this.getApplicationContext(), "TXSelectLessonActivity");
	}

	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		if (view.getId() == 801) {
			com.baidu.mobstat.e.a(this, "id_coursesearch","");
			startActivity(new Intent(this, TXSelectLessonSearchActivity.class));
		}
	}
	
	void selectTab(int position) {
		this.viewPager.setCurrentItem(position);
		// Action menu items are rebuilt on each switch. Only the public tab adds search item 801,
		// which onSelectMenuItemClick turns into opening the search screen.
		removeActionMenuItem();
		if (0 == position) {
			this.majorTab.setSelected(true);
			this.publicTab.setSelected(false);
		} else {
			this.publicTab.setSelected(true);
			this.majorTab.setSelected(false);
			addPadActionMenuItem( 801, R.drawable.menu_search_icon);
		}
	}

	/**
	 * 两个课程列表各自报告对所选课程的变更情况，向服务器发送请求
	 */
	public final void submitChanges() {
		CommonUiUtils.recordStatEvent( this, "id_cancel_class", "home" );
		
		// 使用postData来记录所有被变更课程的信息，包括jLessonID和jSelected
		String postData = "";
		ArrayList<TXLessonInfo> lessonInfos = null;

		lessonInfos = majorPanel.adapter.getLessons();
		if (null != lessonInfos && lessonInfos.size() > 0) {
			for( int i = 0; i < lessonInfos.size(); i++ ){
				if (lessonInfos.get(i).mIsChanged) {
					if (postData.length() > 0) {
						postData += ",";
					}
					postData += (lessonInfos.get(i).jLessonID + ":") + (lessonInfos.get(i).jSelected ? "1" : "0");
				}
			}
		}

		lessonInfos = publicPanel.adapter.getLessons();
		if (null != lessonInfos && lessonInfos.size() > 0) {
			for( int i = 0; i < lessonInfos.size(); i++ ){
				if (lessonInfos.get(i).mIsChanged) {
					if (postData.length() > 0) {
						postData += ",";
					}
					postData += (lessonInfos.get(i).jLessonID + ":") + (lessonInfos.get(i).jSelected ? "1" : "0");
				}
			}
		}
		
		// An empty string means no lesson was flagged as changed, so no request is sent and the
		// activity finishes with RESULT_OK.
		if (postData.length() > 0) {
			this.showLoadingProgress(this, R.string.loading);
			LessonUtils.requestCourseList(postData, new RefreshHandler(this));
		} else {
			this.finishWithResult();
		}
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String uri, BusinessResponse response) {
		if (requestType == RequestType.Get_Major_Lesson_List) {
			this.majorLoaded = true;
			TXLessonParser parser = (TXLessonParser) response;
			if (null != parser) {
				ArrayList<TXLessonInfo> lessonInfos = parser.getLessons();
				// An empty or missing major list shows the panel's empty view, and the toast
				// appears only for students.
				if (lessonInfos == null || lessonInfos.size() == 0) {
					if( OBMainApp.getInstance().getCurrentUser().jProType.equalsIgnoreCase("Student") ){
						Toast.makeText(this, "注册用户无专业课", Toast.LENGTH_SHORT)
								.show();
					}
					majorPanel.showEmptyView(true);
				} else {
					majorPanel.showEmptyView(false);
					majorPanel.setLessons(lessonInfos);
				}

			}

			// Whichever of the two responses arrives second closes the shared loading dialog.
			if (this.majorLoaded && this.publicLoaded) {
				this.cancelLoadingProgress();
			}
		} else if (requestType == RequestType.Get_Public_Lesson_List) {
			this.publicLoaded = true;
			TXLessonParser parser = (TXLessonParser) response;
			if (null != parser) {
				// The public list is passed on as returned, with no empty check.
				publicPanel.setLessons(parser.getLessons());
			}

			if (this.majorLoaded && this.publicLoaded) {
				this.cancelLoadingProgress();
			}
		}

	}
}
