/*
 * Shows the detail page of one lesson, passed in as the "lessonInfo" intent extra: a header with
 * an image carousel and description, and three tabs for the resource tree, the exam panel and the
 * exercise section. onCreate wires the views, and initLoadData sends the course-tab and resource
 * requests. receiveResponse dispatches each answer by RequestType: it builds the tree, applies the
 * tab configuration, opens resource details, fills the PE list and fills the exercise list and its
 * comment footer. EventBus string events can deliver the same tree and tab data. Resources opened
 * by openResource launch with request code 100; on return a timing record is queued, and onDestroy
 * uploads all of them.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.MoodleServiceWebPage;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.more.TxShowPPTViewer;
import cn.com.obdarix.tx.bean.CourseTabBean;
import cn.com.obdarix.tx.bean.CourseTabBean.OrderEntity;
import cn.com.obdarix.tx.bean.ExamExerciseCommentBean;
import cn.com.obdarix.tx.bean.NewLessonResourceResponse;
import cn.com.obdarix.tx.bean.NewLessonStatistics;
import cn.com.obdarix.tx.bean.NewLessonStatisticsDataEntity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.SPResPEInfo;
import cn.com.obdarix.tx.bean.TXNewLessonDataBean;
import cn.com.obdarix.tx.bean.TreeNode;
import cn.com.obdarix.tx.bean.TreeNode.TreeNodeClickListener;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.lessontree.ChapterNodeViewHolder;
import cn.com.obdarix.tx.lessontree.LessonNodeViewHolder;
import cn.com.obdarix.tx.lessontree.OtherNodeViewHolder;
import cn.com.obdarix.tx.lessontree.PlainNodeViewHolder;
import cn.com.obdarix.tx.parser.ExamExerciseParser;
import cn.com.obdarix.tx.parser.PEInfoParser;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.utils.image.utils.ImageScaleUtils;
import cn.com.obdarix.tx.views.JazzyViewPager;
import cn.com.obdarix.tx.views.MyScrollView;
import cn.com.obdarix.tx.views.adapter_tx.ExamExerciseAdapter;
import cn.com.obdarix.tx.views.treeview.TreeViewHelper;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课详情页
 */
public class TXLessonDetialActivity extends OBLServiceMainActivity implements View.OnClickListener {
	private TextView titleText;
	private TextView studentNumText;
	TextView descriptionText;
	TextView lessonNameText;
	private ImageView detailIcon;
	private ImageView moreIcon;

	/**
	 * Outer tab button; handleScroll reads its on-screen position to decide when the compact
	 * header appears.
	 */
	Button resourceTab;
	private Button examTab;
	private Button tkTab;
	/**
	 * The Inner buttons and layouts are found inside tabs_bar under the same ids as the outer
	 * ones, and every visibility and selection change below is applied to both sets so they stay
	 * in step.
	 */
	private Button resourceTabInner;
	private Button examTabInner;
	private Button tkTabInner;
	private FrameLayout resourcePanel;
	private FrameLayout examPanel;
	private FrameLayout tkPanel;
	private FrameLayout resourceTabLayout;
	private FrameLayout examTabLayout;
	private FrameLayout tkTabLayout;
	private FrameLayout resourceTabLayoutInner;
	private FrameLayout examTabLayoutInner;
	private FrameLayout tkTabLayoutInner;
	ImageView backButton;
	
	private LinearLayout lastStudyLayout;
	private TextView lastStudyText;
	LessonDetailPEListPanel peListPanel;
	private LinearLayout noResourceLayout;
	private Button courseSelectButton;
	RelativeLayout bottomBar;
	private RelativeLayout bottomLeftLayout;
	private TextView speakCountTop;
	private TextView speakCountBottom;

	private MyScrollView scrollView;
	private TreeViewHelper treeViewHelper;
	ViewGroup treeContainer;

	/**
	 * Timing record for the resource last opened by openResource; onActivityResult stamps its end
	 * time when request code 100 returns.
	 */
	NewLessonStatisticsDataEntity currentStatEntry;
	private NewLessonStatistics statistics;
	/**
	 * Completed timing records gathered while this screen lives; they are uploaded together in
	 * onDestroy only when the list is non-empty.
	 */
	private List<NewLessonStatisticsDataEntity> statisticsEntries = new ArrayList<NewLessonStatisticsDataEntity>();

	TXLessonInfo lessonInfo;
	private MoodleServiceWebPage moodlePage;
	/**
	 * Root of the resource tree; receiveResponse replaces it with a fresh root when it rebuilds
	 * the tree.
	 */
	TreeNode rootNode;
	/**
	 * Node whose view holder carries the highlight; openResource clears that highlight before it
	 * moves the selection.
	 */
	TreeNode selectedNode;
	TreeNode lastClickedNode;

	/**
	 * Seeded from lessonInfo.jSelected and set true by onJoinSuccess; it gates the course-select
	 * button, the exercise and PE panels, last-study saving and result recording.
	 */
	boolean isJoined = true;
	/**
	 * Set by onDataChanged; together with isJoined it makes finishWithResult return RESULT_OK.
	 */
	boolean hasChanges = false;
	int scrollOffset = 0;
	boolean isDetailShown = true;

	private TreeNodeClickListener nodeClickListener = new TreeNodeSelectListener(this);
	
	/**
	 * Cleared at the end of every receiveResponse call, so initLoadData sends its requests only
	 * until the first response of any type arrives.
	 */
	private boolean needsInitialLoad = true;
	private boolean treeLoaded = false;
	/**
	 * Cleared when the PE list response arrives, so reopening tab 2 does not request it again.
	 */
	private boolean peNeedsLoad = true;
	/**
	 * Guards loadExamExercise; cleared when the exercise list arrives and set again on result code
	 * 300 to force a reload.
	 */
	private boolean examNeedsLoad = true;
	/**
	 * Only the first resource response rebuilds the tree; this stays false afterwards.
	 */
	private boolean treeNeedsReload = true;

	// 考试练习
	ExamExerciseSection exerciseSection;
	private View tabBarView;
	
	/**
	 * Position of this lesson in the calling list, returned as ItemPosition; it stays 0 when the
	 * extra is absent, because the default passed is the field itself.
	 */
	private int itemId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy, so the onEvent overloads receive events
		// only while this screen exists.
		EventBus.getDefault().register(this);
		setClassName(TXLessonDetialActivity.this);
		setTitleBarContentView(R.layout.tx_activity_lesson_detail);
		setHideActionBar(true);
		// The root must exist before any response or event adds children to it.
		rootNode = TreeNode.root();
		statistics = new NewLessonStatistics();

		titleText = (TextView) findViewById(R.id.tv_title);
		studentNumText = (TextView) findViewById(R.id.tv_study_num);
		descriptionText = (TextView) findViewById(R.id.lesson_detail_description_tv);
		treeContainer = (ViewGroup) findViewById(R.id.layout_tree_view);
		scrollView = (MyScrollView) findViewById(R.id.lesson_detail_scrollview);
		courseSelectButton = (Button) findViewById(R.id.ok_btn);
		lessonNameText = (TextView) findViewById(R.id.TestCourse);

		detailIcon = (ImageView) findViewById(R.id.icon_detail_expand);
		moreIcon = (ImageView) findViewById(R.id.navigation_bar_more);

		resourceTab = (Button) findViewById(R.id.btn_tab_resource);
		examTab = (Button) findViewById(R.id.btn_tab_exam);
		tkTab = (Button) findViewById(R.id.btn_tab_tk);
		// The buttons are made non-clickable so taps reach the surrounding FrameLayouts, whose ids
		// onClick maps to tabs 1 to 3.
		resourceTab.setClickable(false);
		examTab.setClickable(false);
		tkTab.setClickable(false);

		resourcePanel = (FrameLayout) findViewById(R.id.layout_resource);
		examPanel = (FrameLayout) findViewById(R.id.layout_exam);
		tkPanel = (FrameLayout) findViewById(R.id.layout_tuo_ke);

		resourceTabLayout = (FrameLayout) findViewById(R.id.resource_layout);
		examTabLayout = (FrameLayout) findViewById(R.id.exam_layout);
		tkTabLayout = (FrameLayout) findViewById(R.id.tuo_ke_layout);
		resourceTabLayout.setOnClickListener(this);
		examTabLayout.setOnClickListener(this);
		tkTabLayout.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.btn_back);
		headerMask = (FrameLayout) findViewById(R.id.lesson_resource_tabs_mask);
		headerBackground = (FrameLayout) findViewById(R.id.tabs_background);
		
		lastStudyText = (TextView) findViewById(R.id.lesson_resource_study_tv);
		lastStudyLayout = (LinearLayout) findViewById(R.id.last_study_layout);
		noResourceLayout = (LinearLayout) findViewById(R.id.no_resource_layout);
		
		// tabs_bar contains a second copy of the tab layout, so the same ids looked up inside it
		// resolve to different views than the lookups above.
		tabBarView = findViewById(R.id.tabs_bar);
		resourceTabInner = (Button) tabBarView.findViewById(R.id.btn_tab_resource);
		examTabInner = (Button) tabBarView.findViewById(R.id.btn_tab_exam);
		tkTabInner = (Button) tabBarView.findViewById(R.id.btn_tab_tk);
		resourceTabInner.setClickable(false);
		examTabInner.setClickable(false);
		tkTabInner.setClickable(false);
		
		resourceTabLayoutInner = (FrameLayout) tabBarView.findViewById(R.id.resource_layout);
		examTabLayoutInner = (FrameLayout) tabBarView.findViewById(R.id.exam_layout);
		tkTabLayoutInner = (FrameLayout) tabBarView.findViewById(R.id.tuo_ke_layout);
		resourceTabLayoutInner.setOnClickListener(this);
		examTabLayoutInner.setOnClickListener(this);
		tkTabLayoutInner.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
		courseSelectButton.setOnClickListener(this);
		// 底部左布局
		bottomBar = (RelativeLayout) findViewById(R.id.speak_list_layout);
		bottomLeftLayout = (RelativeLayout) findViewById(R.id.left_layout);
		speakCountTop = (TextView) findViewById(R.id.student_speak_num);
		speakCountBottom = (TextView) findViewById(R.id.left_speak_number);

		// Hidden until handleScroll finds the tabs scrolled under the back button.
		bottomBar.setVisibility(View.INVISIBLE);
		bottomBar.setOnClickListener(this);
		bottomLeftLayout.setOnClickListener(this);

		// lessonInfo must be present, since almost every later step reads it.
		lessonInfo = (TXLessonInfo) getIntent().getExtras().getSerializable("lessonInfo");
		itemId = getIntent().getIntExtra("itemId", itemId);
		
		isJoined = lessonInfo.jSelected;
		
		treeContainer.setMinimumHeight(ImageScaleUtils.screenHeight);

		// The course-select button will be offered, so its appearance is recorded as a stat event.
		if (!isJoined) {
			CommonUiUtils.recordStatEvent(this, "id_courseselect", "appear");
		}
		
		updateBottomBar();
		
		if (lessonInfo.detail == null || lessonInfo.detail.equals("")) {
			descriptionText.setVisibility(View.GONE);
		} else {
			detailText = lessonInfo.detail;
			// The \\s* alternative matches runs of whitespace, including empty ones, so all
			// whitespace is removed; for example "Intro to\n Java" becomes "IntrotoJava".
			detailText = detailText.replaceAll("\\s*|\t|\r|\n", "");
			Paint p = descriptionText.getPaint();
			// Width budget is the display width minus 16dp in pixels; the text is shortened with
			// the TextView's own Paint so the measurement matches how it is drawn.
			int maxWidth = getWindowManager().getDefaultDisplay().getWidth() - FileUtils.dip2px(this, 16.0F);
			descriptionText.setText(FileUtils.ellipsizeText(detailText, p, maxWidth, this));
		}
		
		lessonNameText.setText(lessonInfo.jLessonName);
		titleText.setText(lessonInfo.jLessonName);
		studentNumText.setText(lessonInfo.jStudentNum + "");

		
		// All three panels start invisible; applyCourseTab later shows one of them through
		// switchTab.
		resourcePanel.setVisibility(View.INVISIBLE);
		examPanel.setVisibility(View.INVISIBLE);
		tkPanel.setVisibility(View.INVISIBLE);

		descriptionText.setOnClickListener(new DescriptionToggleListener(this));
		
		JazzyViewPager wheelViewPager = (JazzyViewPager) findViewById(R.id.wheelpager);

		LinearLayout r = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.wheel_image_layout, null, false);
		ArrayList<String> imgsList = new ArrayList<String>();
		imgsList.add("drawable://" + R.drawable.icon_default_pic);
		// The carousel shows the lesson's images, or the single bundled default picture when the
		// list is empty; lessonInfo.img must not be null.
		if (lessonInfo.img.size() > 0)
			setupWheelView(wheelViewPager, r, lessonInfo.img);
		else
			setupWheelView(wheelViewPager, r, imgsList);

		scrollView.setOnScrollListener(new IndexSelectListener(this));

		String lessonId = lessonInfo.jLessonID;
		// The last-studied resource lives in a preferences file named after the lesson id;
		// openResource writes the same five keys when a joined user opens a resource.
		SharedPreferences currentUserUserIdPreferences = OBMainApp.getInstance().getSharedPreferences(lessonId,
				Context.MODE_PRIVATE);
		
		// 上次学习resourcePE info
		SPResPEInfo spResPe = new SPResPEInfo();
		spResPe.jResName = currentUserUserIdPreferences.getString("jResName", "");
		spResPe.jResId = currentUserUserIdPreferences.getInt("jResId", 0);
		spResPe.jResType = currentUserUserIdPreferences.getString("jResType", "");
		spResPe.jResStatus = currentUserUserIdPreferences.getInt("jResStatus", 0);
		spResPe.jLevel = currentUserUserIdPreferences.getString("jLevel", "");

		// An empty name, which is the default when nothing was saved, means there is no
		// last-studied entry, so the shortcut stays hidden.
		if (spResPe.jResName != null && spResPe.jResName.length() > 0) {
			lastStudyLayout.setVisibility(View.VISIBLE);
			lastStudyText.setText("上次学到:" + spResPe.jResName);
			lastStudyLayout.setOnClickListener(new PEInfoClickListener(this, spResPe));
		}
		
		CommonUiUtils.getInstance();
		// Logged-out users get neither the course-select button nor the last-study shortcut,
		// whatever was decided above.
		if (!CommonUiUtils.isLoggedIn()) {
			courseSelectButton.setVisibility(View.GONE);
			lastStudyLayout.setVisibility(View.GONE);
		}
		
		// The panel is always created because updateBottomBar and receiveResponse use it, but it
		// is attached only when jRedirectType is not 0; type 0 puts a web page in examPanel
		// instead.
		peListPanel = new LessonDetailPEListPanel(this);
		peListPanel.setSelectable(isJoined);
		peListPanel.setItemClickListener(new LessonDetailItemClickListener(this));
		
		if (lessonInfo.jRedirectType == 0) {
			moodlePage = new MoodleServiceWebPage(this, lessonInfo.jLessonID, "PE", lessonInfo.jMoodleCourseId);
			examPanel.addView(moodlePage.getRootView());
		} else {
			examPanel.addView(peListPanel.getView());
		}

		// Built before any response arrives, so the Get_Exam_Exercise branch of receiveResponse
		// has a section to fill.
		exerciseSection = new ExamExerciseSection(this, lessonInfo.jLessonName, lessonInfo.jLessonID);
		exerciseSection.setExerciseEnabled(isJoined);
		tkPanel.addView(exerciseSection.rootView);
	}

	/**
	 * The stat label joins the lesson name and the category with an underscore; for example lesson
	 * "Math" and category "ch1" give "Math_ch1". trackQmtkClick below builds its label the same
	 * way under another event id.
	 */
	public final void trackXkClick(String categoryLabel) {
		CommonUiUtils.recordStatEvent(TXLessonDetialActivity.this, "id_clik_xkurl", lessonInfo.jLessonName + "_"
				+ categoryLabel);
	}

	public final void trackQmtkClick(String categoryLabel) {
		CommonUiUtils.recordStatEvent(TXLessonDetialActivity.this, "id_clik_qmtk_tx", lessonInfo.jLessonName + "_"
				+ categoryLabel);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		loadingDialog = null;
		// Timing records are sent once, as one JSON payload under "reqdata", when the screen is
		// destroyed; with no records nothing is sent.
		if (statisticsEntries.size() > 0) {
			statistics.setData(statisticsEntries);
			Gson g = new Gson();
			String jsonString = g.toJson(statistics);
			RequestSender rs = new RequestSender();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", OBMainApp.currentUser.jPlatformId);
			params.put("reqdata", jsonString);
			rs.send("classmate/statistics/uploadResourceData.json", params, RequestType.Statistics_New_Lesson, 1,
					new LessonDetailResponseListener(this));
		}

	}

	/**
	 * A string event is a JSON object and a type tag joined by the last '.', for example
	 * {"Data":"[...]"}.Course_TAB. The tag picks the branch and the object's Data field is the
	 * payload, so the tag cannot contain a dot. If the JSON part does not parse, the payload stays
	 * "{}".
	 */
	public void onEvent(String event) {
		if (!event.isEmpty()) {
			String TheEventBuss = event.substring(event.lastIndexOf(".") + 1);
			JSONObject jsonobj = null;
			String jsonString = "{}";
			try {
				jsonobj = new JSONObject(event.substring(0, event.lastIndexOf(".")));
				jsonString = jsonobj.getString("Data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if ("New_Lesson_Resource_Data".equals(TheEventBuss)) {
				Gson g = new Gson();
				List<NewLessonResourceResponse> dataList = g.fromJson(jsonString,
						new LessonResourceListToken(this).getType());
				// The tree is built from the event only when the container is still empty, so it
				// does not duplicate a tree already shown from a response.
				if (treeContainer.getChildCount() == 0) {
					treeLoaded = true;
					// Lesson type 2 starts at level 1, so its top items become chapters or lessons
					// instead of the expanded, non-clickable wrappers made at level 0.
					if (lessonInfo.jLessonType == 2)
						buildTree(dataList, rootNode, 1);
					else
						buildTree(dataList, rootNode, 0);

					treeViewHelper = new TreeViewHelper(TXLessonDetialActivity.this, rootNode);
					treeViewHelper.initViews();
					treeContainer.addView(treeViewHelper.getView());
				}
			} else if ("Course_TAB".equals(TheEventBuss)) {
				Gson g = new Gson();
				CourseTabBean bean = g.fromJson(jsonString, CourseTabBean.class);
				applyCourseTab(bean);
			}
		}
	}

	/**
	 * Any OBBarUser event sends the same course-list request as the course-select button, with
	 * lesson id plus ":1", answered through handler.
	 */
	public void onEvent(OBBarUser obBarUser) {
		Log.i("debbug", "obBarUser+obBarUser=");
		LessonUtils.requestCourseList(lessonInfo.jLessonID + ":" + 1, handler);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			finishWithResult();
			break;
		// The outer and inner tab layouts share these ids, so a tap on either copy switches the
		// same tab.
		case R.id.resource_layout:
			switchTab(1);
			break;
		case R.id.exam_layout:
			switchTab(2);
			break;
		case R.id.tuo_ke_layout:
			switchTab(3);
			break;
		case R.id.ok_btn:
			CommonUiUtils.recordStatEvent(this, "id_courseselect", "click");
			LessonUtils.requestCourseList(lessonInfo.jLessonID + ":" + 1, handler);
			break;
		// Discussion entry: logged-out users see a notice, users not yet joined get the join
		// dialog, and joined users go to a web page for redirect type 0 or to the native speak
		// list otherwise.
		case R.id.speak_list_layout:
		case R.id.left_layout:
			CommonUiUtils.getInstance();
			if (!CommonUiUtils.isLoggedIn()) {
				CommonUiUtils.getInstance().showLoadingDialog(TXLessonDetialActivity.this,
						getResources().getString(R.string.no_login_illustrate));
			} else {
				if (!isJoined) {
					showJoinDialog();
				} else {
					CommonUiUtils.recordStatEvent(TXLessonDetialActivity.this, "id_clik_qmtk_qz", "");
					if (lessonInfo.jRedirectType == 0) {
						Intent intent = new Intent();
						intent.setClass(TXLessonDetialActivity.this, NewLessonModelWebActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("lessonInfo", lessonInfo);
						intent.putExtras(mBundle);
						startActivity(intent);
					} else {
						Intent intent = new Intent(this, OBLSpeakListActivity.class);
						Bundle bs = new Bundle();
						bs.putString("params1", lessonInfo.jLessonID);
						bs.putString("intentstring", lessonInfo.jLessonName);
						bs.putInt("params2", 20);// 班级Id
						intent.putExtras(bs);
						startActivity(intent);
					}

				}
			}

			break;
		}

	}

	/**
	 * Requests a resource's detail by id and level; the Get_Refs_Detail branch of receiveResponse
	 * closes the loading dialog and opens the player or web page.
	 */
	final void loadRefsDetail(String resId, String resLevel) {
		showLoadingProgress(TXLessonDetialActivity.this, R.string.common_loading);
		mService.getRefsDetailByLevel(TXLessonDetialActivity.class, resId, resLevel, lessonInfo.jLessonID, "" + lessonInfo.jRedirectType);
	}

	/**
	 * Recursively turns the resource list into tree nodes, with nodeType as the depth. Level 0
	 * items become expanded, non-clickable wrappers. A "dir" at level 1 becomes a chapter, and a
	 * "dir" at levels 2 and 3 becomes an expanded, non-clickable plain header. Other items become
	 * clickable lesson nodes. For example, a level-0 item holding a "dir" that holds a "video"
	 * gives wrapper, then chapter, then clickable lesson.
	 */
	private void buildTree(List<NewLessonResourceResponse> dataList, TreeNode parentNode, int nodeType) {

		// Each case sets this to the next depth. Level 4 leaves it at 4, so nesting deeper than
		// four levels keeps producing level-4 lesson nodes.
		int childrenType = nodeType;

		String platformId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
		String lessonId = lessonInfo.jLessonID;
		// This per-user, per-lesson file, named by hashing platform id plus lesson id, holds the
		// flag that receiveResponse sets after a resource load.
		SharedPreferences currentUserPreferences = getSharedPreferences(FileUtils.hash(platformId + lessonId),
				Context.MODE_PRIVATE);

		for (NewLessonResourceResponse dataBean : dataList) {
			TXNewLessonDataBean bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType
					+ "", lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
			TreeNode node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));

			switch (nodeType) {
			case 0: // 根节点
				childrenType = 1;
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				node = new TreeNode(bean).setViewHolder(new OtherNodeViewHolder(this));
				node.setExpanded(true);
				// can not be clicked
				node.setClickable(false);
				break;
			case 1: // 第一层 PE 可能 dir 
				childrenType = 2;
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				// Only at level 1 does a "dir" get a ChapterNodeViewHolder and keep the default
				// expansion and clickability.
				if (dataBean.getType().equals("dir")) {
					node = new TreeNode(bean).setViewHolder(new ChapterNodeViewHolder(this));
				} else {
					node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));
					node.setClickListener(nodeClickListener);
				}
				break;
			case 2: // 第二层
				childrenType = 3;
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				if (dataBean.getType().equals("dir")) {
					node = new TreeNode(bean).setViewHolder(new PlainNodeViewHolder(this));
					node.setExpanded(true);
					// can not be clicked
					node.setClickable(false);
				} else {
					node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));
					node.setClickListener(nodeClickListener);
				}
				break;
			case 3: // 第三层
				childrenType = 4;
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				if (dataBean.getType().equals("dir")) {
					node = new TreeNode(bean).setViewHolder(new PlainNodeViewHolder(this));
					node.setExpanded(true);
					// can not be clicked
					node.setClickable(false);
				} else {
					node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));
					node.setClickListener(nodeClickListener);
				}
				break;
			case 4: // 第四层
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));
				node.setClickListener(nodeClickListener);
				break;
			// Reached only for a depth outside 0 to 4, which the calls in this class never pass.
			default:
				childrenType++;
				bean = new TXNewLessonDataBean(dataBean, lessonInfo.jLessonID, lessonInfo.jRedirectType + "",
						lessonInfo.jLessonName, lessonInfo.jLessonIconUrl);
				node = new TreeNode(bean).setViewHolder(new LessonNodeViewHolder(this, isJoined));
				break;
			}

			// Children are attached to node before node joins its parent, so each subtree is
			// complete when it is added.
			if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
				buildTree(dataBean.getChildren(), node, childrenType);
			}
			parentNode.addChildren(node);
		}

		int[] location = new int[2];
		// Once receiveResponse has stored the flag, a tree build scrolls the page down by 230dp
		// plus the description height, bringing the tree near the top. This runs at the end of
		// every recursive call, so one scroll is requested per list built.
		boolean isFirstLesson = currentUserPreferences.getBoolean(platformId, false);
		if (isFirstLesson) {

			treeContainer.getLocationInWindow(location);
			scrollView.smoothScrollTo(0, FileUtils.dip2px(this, 230.0F)
					+ descriptionText.getHeight());
		}
	}

	/**
	 * Switches the open screen into joined mode by re-applying isJoined to the joined-only
	 * controls.
	 */
	public final void onJoinSuccess() {
		isJoined = true;
		updateBottomBar();
	}

	/**
	 * The null checks cover the call from onCreate, which runs before exerciseSection and
	 * peListPanel are created.
	 */
	final void updateBottomBar() {
		if (isJoined) {
			courseSelectButton.setVisibility(View.GONE);
		} else {
			courseSelectButton.setVisibility(View.VISIBLE);
		}
		if (exerciseSection != null) {
			exerciseSection.setExerciseEnabled(isJoined);
		}
		if (peListPanel != null) {
			peListPanel.setSelectable(isJoined);
		}
	}

	/**
	 * Places the indicator layout r at the right edge, with the top margin from
	 * home_wheel_bottom_margin and the right and bottom margins from
	 * home_rounded_recommend_margin, then hands the pager and images to WheelViewHelper.
	 */
	private void setupWheelView(View parent, final LinearLayout r, final ArrayList<String> imgs) {

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT;
		int margin = getResources().getDimensionPixelSize(R.dimen.home_rounded_recommend_margin);
		int height = getResources().getDimensionPixelSize(R.dimen.home_wheel_bottom_margin);
		params.setMargins(0, height, margin, margin);

		r.setLayoutParams(params);
		// 轮播图
		new WheelViewHelper().setup(this, parent, r, imgs, new LessonWheelChangeListener(this));
	}

	// show the compact title bar once the tabs scroll under the back button
	void handleScroll(int scrollY) {
		// Compares the tab button's screen top with the back button's screen top plus its bottom.
		// When the tabs pass under, the opaque header, title, blue back icon and bottom bar
		// appear; otherwise the header turns transparent.
		int[] tabLocation = new int[2];
		resourceTab.getLocationOnScreen(tabLocation);
		int tabTop = tabLocation[1];
		int[] backLocation = new int[2];
		backButton.getLocationOnScreen(backLocation);
		int backTop = backLocation[1];
		if (tabTop < backButton.getBottom() + backTop) {
			headerMask.setVisibility(View.VISIBLE);
			headerBackground.setBackgroundColor(getResources().getColor(R.color.tx_text_share_contact_press));
			lessonNameText.setVisibility(View.VISIBLE);
			backButton.setImageResource(R.drawable.blue_back_icon);
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			backButton.setImageResource(R.drawable.back_gray);
			headerMask.setVisibility(View.GONE);
			lessonNameText.setVisibility(View.INVISIBLE);
			bottomBar.setVisibility(View.INVISIBLE);
			headerBackground.setBackgroundColor(getResources().getColor(R.color.transparent));
		}
		// While the tabs are between 1 and 499 pixels below the back button and the page has
		// scrolled, the header fades in with alpha 255 - offset/2 in integer division; for example
		// an offset of 301 gives 255 - 150 = 105.
		scrollOffset = tabTop - (backTop + backButton.getBottom());
		if (scrollOffset < 500 && scrollOffset > 0 && scrollY > 0) {
			headerBackground.setBackgroundColor(getResources().getColor(R.color.tx_text_share_contact_press));
			headerBackground.getBackground().setAlpha(255 - scrollOffset / 2);
		}
	}

	// open a clicked resource according to its type
	void openResource(ResPEInfo info, TreeNode node, String level) {
		CommonUiUtils.recordStatEvent(this, "id_clik_courseresources", lessonInfo.jLessonName + "-" + info.jResName
				+ "-" + info.jResId);
		// A timing record starts on every open; onActivityResult closes it when a screen launched
		// with code 100 returns.
		currentStatEntry = new NewLessonStatisticsDataEntity(lessonInfo.jLessonID, "" + info.jResId,
				System.currentTimeMillis());
		// Only joined users get a last-studied entry, written to the same file and keys that
		// onCreate reads.
		if (isJoined) {
			// remember the last studied resource of this lesson
			SPResPEInfo lastResInfo = new SPResPEInfo(info.jResType, info.jResName, info.jResId, info.jResStatus,
					level);
			String lessonId = lessonInfo.jLessonID;
			SharedPreferences.Editor editor = OBMainApp.getInstance()
					.getSharedPreferences(lessonId, Context.MODE_PRIVATE).edit();
			editor.putInt("jResId", lastResInfo.jResId);
			editor.putString("jResName", lastResInfo.jResName);
			editor.putString("jResType", lastResInfo.jResType);
			editor.putInt("jResStatus", lastResInfo.jResStatus);
			editor.putString("jLevel", lastResInfo.jLevel);
			editor.commit();
		}
		// A null node, as passed from the last-study shortcut path, leaves selectedNode and
		// lastClickedNode unchanged.
		if (selectedNode != null) {
			selectedNode.getViewHolder().setGang(false);
		}
		if (node != null) {
			selectedNode = node;
			lastClickedNode = node;
		}
		// A finished video download plays from local storage; otherwise the detail request
		// supplies a URL through receiveResponse.
		if (info.jResType.equals("video")) {
			DownloadManager.getInstance();
			DownloadTask task = DownloadManager.findTaskById("" + info.jResId);
			if (task != null && task.getState().equals(DownloadState.FINISHED)) {
				Intent intent = new Intent(this, OBLMediaPlayer.class);
				Bundle bundle = new Bundle();
				bundle.putString("videoname", info.jResName);
				bundle.putString("videopath", task.getSavePath() + "/" + task.getFileName());
				intent.putExtras(bundle);
				startActivityForResult(intent, 100);
			} else {
				loadRefsDetail("" + info.jResId, level);
			}
		} else if (info.jResType.equals("text")) {
			Intent intent = new Intent(this, TXLessonReferenceDetailListActivity.class);
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			bundle.putString("level", level);
			bundle.putString("courseId", lessonInfo.jLessonID);
			bundle.putString("redirectType", "" + lessonInfo.jRedirectType);
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
		} else if (info.jResType.equals("ppt")) {
			DownloadManager.getInstance();
			DownloadTask task = DownloadManager.findTaskById("" + info.jResId);
			// A finished ppt download is an archive. It is unzipped on first open into a folder
			// named after the file without its extension, and that folder is reused afterwards. If
			// unzipping fails, the partial folder is deleted so the next open tries again, and if
			// the archive is missing nothing opens.
			if (task != null && task.getState().equals(DownloadState.FINISHED)) {
				String pptDir = task.getSavePath() + "/" + FileUtils.stripExtension(task.getFileName());
				File dir = new File(pptDir);
				File archive = new File(task.getSavePath() + "/" + task.getFileName());
				if (archive.exists()) {
					if (!dir.exists() && !dir.isDirectory()) {
						try {
							FileUtils.unzip(archive, pptDir);
							Intent intent = new Intent();
							intent.setClass(this, TxShowPPTViewer.class);
							intent.putExtra("directory", pptDir + "/");
							intent.putExtra("pptname", info.jResName);
							startActivityForResult(intent, 100);
						} catch (IOException e) {
							e.printStackTrace();
							FileUtils.deleteRecursively(dir);
						}
					} else {
						Intent intent = new Intent();
						intent.setClass(this, TxShowPPTViewer.class);
						intent.putExtra("directory", pptDir + "/");
						intent.putExtra("pptname", info.jResName);
						startActivityForResult(intent, 100);
					}
				}
			} else {
				Toast.makeText(this, "ppt需要下载后才可观看", Toast.LENGTH_SHORT).show();
			}
		} else if (info.jResType.equals("exercise")) {
			Intent intent = new Intent(this, OBLHomeWorkDoActivity.class);
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// An exercise opens as a paper whose id is the resource id, with a fixed total score
			// of 100.
			TxExamPageInfo pageInfo = new TxExamPageInfo();
			pageInfo.jPaperId = info.jResId;
			pageInfo.jTotalScore = 100;
			pageInfo.jExamTitle = info.jResName;
			pageInfo.jExamType = "exercise";
			bundle.putSerializable("PaperInfo", pageInfo);
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
		} else if (info.jResType.equals("dir")) {
			Intent intent = new Intent(this, TXLessonDirDetailActivity.class);
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			bundle.putString("CourseId", lessonInfo.jLessonID);
			bundle.putString("mCourseName", lessonInfo.jLessonName);
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
		} else if (info.jResType.equals("word")) {
			Intent intent = new Intent(this, TXLessonWordDetailActivity.class);
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resInfo", info);
			bundle.putString("level", level);
			bundle.putString("courseId", lessonInfo.jLessonID);
			bundle.putString("redirectType", "" + lessonInfo.jRedirectType);
			intent.putExtras(bundle);
			startActivityForResult(intent, 100);
		} else if (info.jResType.equals("url")) {
			loadRefsDetail("" + info.jResId, level);
		}
	}

	// show the enabled tabs and select the first enabled one by its order
	private void applyCourseTab(CourseTabBean bean) {
		// Flags are strings, with "1" meaning enabled. A null bean changes nothing, and all three
		// flags "0" hide every tab and show the no-resource layout.
		if (bean != null) {
			speakCountTop.setText("" + bean.getSpeakCount());
			speakCountBottom.setText("" + bean.getSpeakCount());
			if ("0".equals(bean.getResource()) && "0".equals(bean.getXingkao()) && "0".equals(bean.getTK())) {
				resourceTab.setVisibility(View.GONE);
				resourceTabInner.setVisibility(View.GONE);
				examTab.setVisibility(View.GONE);
				examTabInner.setVisibility(View.GONE);
				tkTab.setVisibility(View.GONE);
				tkTabInner.setVisibility(View.GONE);
				noResourceLayout.setVisibility(View.VISIBLE);
				return;
			}
		} else {
			return;
		}
		if (bean.getResource() != null && bean.getResource().equals("1")) {
			resourceTab.setVisibility(View.VISIBLE);
			resourceTabInner.setVisibility(View.VISIBLE);
			resourceTabLayout.setVisibility(View.VISIBLE);
			resourceTabLayoutInner.setVisibility(View.VISIBLE);
		} else {
			resourceTab.setVisibility(View.GONE);
			resourceTabInner.setVisibility(View.GONE);
			resourceTabLayout.setVisibility(View.GONE);
			resourceTabLayoutInner.setVisibility(View.GONE);
		}
		if (bean.getXingkao() != null && bean.getXingkao().equals("1")) {
			examTab.setVisibility(View.VISIBLE);
			examTabInner.setVisibility(View.VISIBLE);
			examTabLayout.setVisibility(View.VISIBLE);
			examTabLayoutInner.setVisibility(View.VISIBLE);
		} else {
			examTab.setVisibility(View.GONE);
			examTabInner.setVisibility(View.GONE);
			examTabLayout.setVisibility(View.GONE);
			examTabLayoutInner.setVisibility(View.GONE);
		}
		if (bean.getTK() != null && bean.getTK().equals("1")) {
			tkTab.setVisibility(View.VISIBLE);
			tkTabInner.setVisibility(View.VISIBLE);
			tkTabLayout.setVisibility(View.VISIBLE);
			tkTabLayoutInner.setVisibility(View.VISIBLE);
		} else {
			tkTab.setVisibility(View.GONE);
			tkTabInner.setVisibility(View.GONE);
			tkTabLayout.setVisibility(View.GONE);
			tkTabLayoutInner.setVisibility(View.GONE);
		}
		// Selection tries order 1 first and falls back to order 2, then 3, when the entry at that
		// order names a disabled or unknown tab. For example, with resource disabled and TK
		// enabled, order resource=1, TK=2 selects tab 3. If no entry has order 1, no tab is
		// selected and all panels stay hidden.
		int orderLevel = 1;
		for (int index = 0; index < bean.getOrder().size(); index++) {
			OrderEntity entity = (OrderEntity) bean.getOrder().get(index);
			if (entity.getOrder() == 1) {
				if ("1".equals(bean.getResource()) && entity.getName().equals("resource")) {
					switchTab(1);
				} else if ("1".equals(bean.getXingkao()) && entity.getName().equals("xingkao")) {
					switchTab(2);
				} else if ("1".equals(bean.getTK()) && entity.getName().equals("TK")) {
					switchTab(3);
				} else {
					orderLevel = 2;
				}
			}
		}
		if (orderLevel == 2) {
			for (int index = 0; index < bean.getOrder().size(); index++) {
				OrderEntity entity = (OrderEntity) bean.getOrder().get(index);
				if (entity.getOrder() == 2) {
					if ("1".equals(bean.getResource()) && entity.getName().equals("resource")) {
						switchTab(1);
					} else if ("1".equals(bean.getXingkao()) && entity.getName().equals("xingkao")) {
						switchTab(2);
					} else if ("1".equals(bean.getTK()) && entity.getName().equals("TK")) {
						switchTab(3);
					} else {
						orderLevel = 3;
					}
				}
			}
		}
		if (orderLevel == 3) {
			for (int index = 0; index < bean.getOrder().size(); index++) {
				OrderEntity entity = (OrderEntity) bean.getOrder().get(index);
				if (entity.getOrder() == 3) {
					if ("1".equals(bean.getResource()) && entity.getName().equals("resource")) {
						switchTab(1);
					} else if ("1".equals(bean.getXingkao()) && entity.getName().equals("xingkao")) {
						switchTab(2);
					} else if ("1".equals(bean.getTK()) && entity.getName().equals("TK")) {
						switchTab(3);
					}
				}
			}
		}
	}

	/**
	 * RESULT_OK with the list position is set only when a joined user changed something; otherwise
	 * the caller gets the default result.
	 */
	private void finishWithResult() {
		if (isJoined && hasChanges) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("ItemPosition", itemId);
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);

		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With a web-page exam panel showing, Back first steps back inside the page. Only when
			// it cannot go back does the screen finish; otherwise the method returns without
			// calling super, so the activity stays open.
			if (lessonInfo.jRedirectType == 0 && examPanel.getVisibility() == View.VISIBLE) {
				if (!moodlePage.goBackIfPossible()) {
					finishWithResult();
					return super.onKeyDown(keyCode, event);
				}
				return false;
			} else {
				finishWithResult();
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * load exam exercise data
	 */
	private void loadExamExercise() {
		// Repeat visits to tab 3 reuse the loaded list unless code 300 has set the flag again.
		if (examNeedsLoad) {
			showLoadingProgress(TXLessonDetialActivity.this, R.string.common_loading);
			mService.getExamExercise(TXLessonDetialActivity.class, lessonInfo.jLessonID);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 covers every screen opened from openResource. For a joined user, the clicked
		// node is marked and the timing record started there is closed and queued for upload.
		if (requestCode == 100) {
			if (isJoined) {
				lastStudyLayout.setVisibility(View.GONE);
				if (lastClickedNode != null) {
					lastClickedNode.getViewHolder().setGang(true);
					lastClickedNode.getViewHolder().setGreen(true);
				}

				currentStatEntry.setT2(System.currentTimeMillis());
				statisticsEntries.add(currentStatEntry);
			}
		} else if (requestCode == 300) {
			lastStudyLayout.setVisibility(View.GONE);
			examNeedsLoad = true;
			loadExamExercise();
		}
	}

	@Override
	public void showLoadingProgress(Context context, int msgId) {
		// One dialog is reused for the life of the screen, and each call inflates new content
		// carrying the message, set after show().
		if (loadingDialog == null) {
			loadingDialog = new Dialog(context, R.style.iosApprecticeDialog);
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		View relView = inflater.inflate(R.layout.widget_loading, null);
		TextView loadText = (TextView) relView.findViewById(R.id.tv_content);
		loadText.setText(msgId);
		loadingDialog.show();
		loadingDialog.setContentView(relView);
	}

	@Override
	public void cancelLoadingProgress() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
	}

	/**
	 * Keys 1 to 3 select the resource, exam and exercise tabs. Each shows one panel, hides the
	 * other two and mirrors the selection on both button sets; other keys do nothing.
	 */
	private void switchTab(int key) {
		switch (key) {
		case 1:
			resourcePanel.setVisibility(View.VISIBLE);
			examPanel.setVisibility(View.GONE);
			tkPanel.setVisibility(View.GONE);

			resourceTab.setSelected(true);
			examTab.setSelected(false);
			tkTab.setSelected(false);

			resourceTabInner.setSelected(true);
			examTabInner.setSelected(false);
			tkTabInner.setSelected(false);
			break;
		case 2:
			resourcePanel.setVisibility(View.GONE);
			examPanel.setVisibility(View.VISIBLE);
			tkPanel.setVisibility(View.GONE);

			resourceTab.setSelected(false);
			examTab.setSelected(true);
			tkTab.setSelected(false);

			resourceTabInner.setSelected(false);
			examTabInner.setSelected(true);
			tkTabInner.setSelected(false);

			// 没有moodle课
			if (lessonInfo.jRedirectType != 0) {
				// For courses without the web page, the PE list is requested the first time this
				// tab opens; receiveResponse then clears peNeedsLoad.
				if (peNeedsLoad) {
					showLoadingProgress(TXLessonDetialActivity.this, R.string.common_loading);
					mService.getLessonPe(TXLessonDetialActivity.class, lessonInfo.jLessonID);
				}

			}
			break;
		case 3:
			resourcePanel.setVisibility(View.GONE);
			examPanel.setVisibility(View.GONE);
			tkPanel.setVisibility(View.VISIBLE);

			resourceTab.setSelected(false);
			examTab.setSelected(false);
			tkTab.setSelected(true);

			resourceTabInner.setSelected(false);
			examTabInner.setSelected(false);
			tkTabInner.setSelected(true);
			loadExamExercise();
			break;
		}
	}

	@Override
	public void receiveResponse(Intent result, RequestType requestType, String URL, BusinessResponse responseObject) {
		super.receiveResponse(result, requestType, URL, responseObject);

		if (requestType == RequestType.New_Lesson_Resource_Data) {

			List<NewLessonResourceResponse> dataList = (List<NewLessonResourceResponse>) ((GsonResponse) responseObject)
					.parseAs(NewLessonResourceResponse.class, true);

			// Only the first resource response replaces the tree, and the root is renewed so the
			// old nodes are dropped.
			if (treeNeedsReload) {
				treeContainer.removeAllViews();
				rootNode = TreeNode.root();
				if (lessonInfo.jLessonType == 2)
					buildTree(dataList, rootNode, 1);
				else
					buildTree(dataList, rootNode, 0);
				treeViewHelper = new TreeViewHelper(TXLessonDetialActivity.this, rootNode);
				treeViewHelper.initViews();
				treeContainer.addView(treeViewHelper.getView());
			}

			treeNeedsReload = false;
			cancelLoadingProgress();

			// remember that the resources of this lesson were loaded for this user
			String platformId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
			String lessonId = lessonInfo.jLessonID;
			SharedPreferences currentUserPreferences = getSharedPreferences(FileUtils.hash(platformId + lessonId),
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = currentUserPreferences.edit();
			// Setting this flag makes later tree builds scroll the page toward the tree.
			editor.putBoolean(platformId, true);
			editor.commit();
		} else if (requestType == RequestType.Course_TAB) {
			CourseTabBean orderBean = (CourseTabBean) ((GsonResponse) responseObject).parseAs(CourseTabBean.class,
					false);
			applyCourseTab(orderBean);
			cancelLoadingProgress();
		} else if (requestType == RequestType.Get_Refs_Detail) {
			RefsDetailParser refsDetailParser = (RefsDetailParser) responseObject;

			// A null parser opens nothing but still closes the loading dialog; detail types other
			// than video and url also open nothing.
			if (refsDetailParser != null) {
				TxRefsDetailModel refsDetailInfo = refsDetailParser.getDetailModel();

				if (refsDetailInfo.jResType.equals("video")) {
					Intent intent = new Intent(TXLessonDetialActivity.this, OBLMediaPlayer.class);
					Bundle bundle = new Bundle();
					bundle.putString("videoname", refsDetailInfo.jResName);
					bundle.putString("videopath", refsDetailInfo.jUrl);
					intent.putExtras(bundle);
					startActivityForResult(intent, 100);
				} else if (refsDetailInfo.jResType.equals("url")) {
					Intent intent = new Intent(TXLessonDetialActivity.this, TXMoreTaskWebActivity.class);
					Bundle mbundle = new Bundle();
					mbundle.putString("params1", refsDetailInfo.jUrl);
					mbundle.putString("intentstring", refsDetailInfo.jResName);
					intent.putExtras(mbundle);
					startActivityForResult(intent, 100);
				}
			}

			cancelLoadingProgress();
		} else if (requestType == RequestType.Lesson_Detail_PE) {
			cancelLoadingProgress();
			PEInfoParser peInfoParser = (PEInfoParser) responseObject;
			if (peInfoParser != null) {
				totalNum = peInfoParser.totalCount8;
				peListPanel.setPEList(peInfoParser.getPEInfos(), lessonInfo.jLessonID);
			}
			// The flags are updated even when the parser is null, so an empty result is not
			// requested again automatically.
			isReload = true;
			peNeedsLoad = false;
		} else if (requestType == RequestType.Get_Exam_Exercise) {
			cancelLoadingProgress();

			ExamExerciseParser examParser = (ExamExerciseParser) responseObject;
			// A fresh adapter is built from the parsed exercises on every response and attached to
			// the list found in the section's root view.
			ExamExerciseSection section = exerciseSection;
			section.exercises = examParser.getExamExercises();
			section.listView = (ListView) section.rootView.findViewById(R.id.list_view_00f3);
			section.listView.setOnItemClickListener(section);
			section.exerciseAdapter = new ExamExerciseAdapter(section.activity);
			section.exerciseAdapter.setData(section.exercises);
			// This response can arrive more than once, for example after request 300. The header
			// is created and added only the first time so the list does not gain a second one.
			if (section.listView.getHeaderViewsCount() == 0) {
				section.headerView = LayoutInflater.from(section.activity).inflate(R.layout.exam_exercise_explain_layout, null);
				section.footerLayout = (LinearLayout) section.headerView.findViewById(R.id.header_layout);
				section.headerView.setOnClickListener(new QuestionBankClickListener(section));
				section.listView.addHeaderView(section.headerView);
			}
			section.listView.setAdapter(section.exerciseAdapter);
			// The footer stays hidden until the comment response, requested right after, decides
			// whether it shows.
			section.footerLayout.setVisibility(View.GONE);

			BindDataService receiveExamExerciseCommentService = this.mService;
			String courseId = lessonInfo.jLessonID;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("courseId", courseId);
			receiveExamExerciseCommentService.getApplicationContext();
			map.put("userId", OBMainApp.currentUser.jPlatformId);
			String url = AppConfig.baseUrl + "classmate/qbank/formal/getQComment.json";
			receiveExamExerciseCommentService.sendRequestWithUrl(TXLessonDetialActivity.class,
					RequestType.Exam_Exercise_Comment, url, map, 2);

			examNeedsLoad = false;
		} else if (requestType == RequestType.Exam_Exercise_Comment) {

			ExamExerciseCommentBean commentBean = (ExamExerciseCommentBean) ((GsonResponse) responseObject)
					.parseAs(ExamExerciseCommentBean.class, false);

			if (commentBean != null) {
				// Status 1 shows the footer and keeps the bean on the section; any other status,
				// or a null bean, hides it.
				if (commentBean.getStatus() == 1) {

					exerciseSection.setFooterVisibility(1);
					exerciseSection.commentBean = commentBean;
				} else {
					exerciseSection.setFooterVisibility(0);
				}
			} else {
				exerciseSection.setFooterVisibility(0);
			}

			cancelLoadingProgress();
		}

		// Any response type clears the flag, so initLoadData sends nothing more after this.
		needsInitialLoad = false;
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		// Both requests use method 2 with the same course id, user id and redirect type; each
		// matching response closes the shared loading dialog.
		if (needsInitialLoad) {
			showLoadingProgress(TXLessonDetialActivity.this, R.string.common_loading);

			BindDataService receiveCourseTabService = mService;
			String courseId = "" + lessonInfo.jLessonID;
			String redirectType = lessonInfo.jRedirectType + "";
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("courseId", courseId);
			receiveCourseTabService.getApplicationContext();
			map.put("userId", OBMainApp.currentUser.jPlatformId);
			map.put("redirectType", redirectType);
			String url = AppConfig.baseUrl + "classmate/course/getCourseTAB.json";
			int requestMethod = 2;
			receiveCourseTabService.sendRequestWithUrl(TXLessonDetialActivity.class, RequestType.Course_TAB, url, map,
					requestMethod);

			BindDataService receiveLessonDetailService = mService;
			String courseId1 = "" + lessonInfo.jLessonID;
			String redirectType1 = lessonInfo.jRedirectType + "";
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("courseId", courseId1);
			receiveLessonDetailService.getApplicationContext();
			map1.put("userId", OBMainApp.currentUser.jPlatformId);
			map1.put("redirectType", redirectType1);
			String url1 = AppConfig.baseUrl + "classmate/resource/getResource.json";
			int requestMethod1 = 2;
			receiveLessonDetailService.sendRequestWithUrl(TXLessonDetialActivity.class,
					RequestType.New_Lesson_Resource_Data, url1, map1, requestMethod1);

		}

	}

	Dialog loadingDialog = null;

	/**
	 * Receives the course-list results requested from onClick and from onEvent(OBBarUser).
	 */
	Handler handler = new LessonDetailHandler(this);

	/**
	 * 显示确认选课对话框
	 */
	public final void showJoinDialog() {
		// dialogClickListener handles the user's choice in the join dialog.
		CommonUiUtils.getInstance().showJoinCourseDialog(this, dialogClickListener);
	}

	public final void scrollToTop() {
		scrollView.scrollTo(0, 0);
	}

	/**
	 * Marks that the calling list needs refreshing; finishWithResult reads this flag.
	 */
	public final void onDataChanged() {
		hasChanges = true;
	}

	FrameLayout headerMask;
	FrameLayout headerBackground;
	
	/**
	 * Description with all whitespace removed, set in onCreate when the lesson has a description.
	 */
	String detailText;
	boolean descriptionCollapsed = true;

	DialogInterface.OnClickListener dialogClickListener = new EnrollDialogListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.baidu.mobstat.e.a(this);
		com.a.a_2.e(this.getApplicationContext());
		com.a.a_2.a(getApplicationContext(), "TXLessonDetialActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.baidu.mobstat.e.b(this);
		com.a.a_2.d(this.getApplicationContext());
		com.a.a_2.b(this.getApplicationContext(), "TXLessonDetialActivity");
	}
}
