/*
 * Lists the resources of one lesson, passed in as the "lessonInfo" extra, loading them 20 at a
 * time. initLoadData resets paging and requests page 1. Each non-empty Get_More_Study_Res reply in
 * receiveResponse appends its items, records the server's total count and advances pageNumber.
 * When scrolling stops on the last row and fewer than totalCount items are loaded, the next page
 * is requested. Tapping a row in edit mode toggles its selection; otherwise it builds a ResPEInfo
 * (or exam info) and opens a viewer chosen by file type and resource type. EventBus strings can
 * also replace the list while pageNumber is still 1.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.VIPHightFrequencyBuyAfterActivity;
import cn.com.obdarix.tx.activity.lesson.OBLHomeWorkDoActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDirDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonPPTDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonReferenceDetailListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonVideoDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonWordDetailActivity;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.TxMoreMyStudyLessonInfo;
import cn.com.obdarix.tx.bean.TxMoreMyStudyResInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.MyStudyResResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.MyStudyResAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class TXMoreMyStudyResListActivity extends OBLServiceMainActivity implements
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private View editBar;
	private Button selectAllButton;
	private Button backButton;
	private ListView listView;
	// 课程资源信息
	private TxMoreMyStudyLessonInfo lessonInfo;

	private ArrayList<TxMoreMyStudyResInfo> resList;
	private MyStudyResAdapter resAdapter;
	private boolean editMode = false;

	// 分页
	private int pageNumber = 1;
	/**
	 * Rows per request. pageNumber is the next page to request: it starts at 1 and is incremented
	 * after each non-empty reply.
	 */
	private int pageSize = 20;
	/**
	 * Taken from the latest non-empty reply. While it is 0, the scroll check never loads more.
	 */
	private int totalCount = 0;

	/**
	 * Resets the list contents, the edit-mode flag and the page counter; the adapter and
	 * totalCount are left unchanged.
	 */
	private void clearList() {
		resList.clear();
		editMode = false;
		pageNumber = 1;
	}

	/**
	 * The page argument is sent as pageNumber. The local pageSize shadows the field with the same
	 * value.
	 */
	private void loadPage(int page) {
		showLoadingProgress(this, R.string.tx_loading_data_string);
		int courseId = this.lessonInfo.mId;
		int pageSize = this.pageSize;
		BindDataService mService = TXMoreMyStudyResListActivity.this.mService;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId",
				((OBMainApp) mService.getApplicationContext()).currentUser.jPlatformId);
		// packageId is the mId of the lesson received in onCreate.
		params.put("packageId", String.valueOf(courseId));
		params.put("pageNumber", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		mService.sendRequest(TXMoreMyStudyResListActivity.class,
				RequestType.Get_More_Study_Res, MyStudyResResponse.class,
				R.string.tx_more_study_resources, params);
	}

	private void setEditMode(boolean isEditMode) {
		removeActionMenuItem();
		if (isEditMode) {
			addPadActionMenuItem(15083103, R.drawable.download_cancel_selector);
			editBar.setVisibility(View.VISIBLE);
			resAdapter.setShowCheckBox(true);
			resAdapter.notifyDataSetChanged();
		} else {
			addPadActionMenuItem(15083104, R.drawable.download_edit_selector);
			editBar.setVisibility(View.GONE);
			resAdapter.setShowCheckBox(false);
			resAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initLoadData() {
		// clearList runs first, so the request is always for page 1.
		clearList();
		loadPage(pageNumber);
		this.setReLoading(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_tool_bar_select_all_id:
			// Marks every loaded resource as selected and refreshes the adapter.
			for (int i = 0; i < resList.size(); i++) {
				resList.get(i).mIsSelected = true;
				resAdapter.setResources(resList);
				resAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_more_activity_my_study_res_list);
		// Without a lesson the page finishes and returns before any view or list is set up.
		this.lessonInfo = (TxMoreMyStudyLessonInfo) this.getIntent()
				.getExtras().getSerializable("lessonInfo");
		if (this.lessonInfo == null) {
			this.finish();
			return;
		}
		this.setActionBarTitle(lessonInfo.mLessonName);
		editBar = findViewById(R.id.tx_tool_bar_id);
		selectAllButton = (Button) findViewById(R.id.tx_tool_bar_select_all_id);
		backButton = (Button) findViewById(R.id.tx_baseActivity_backBtn);
		selectAllButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		resList = new ArrayList<TxMoreMyStudyResInfo>();
		resAdapter = new MyStudyResAdapter(this);
		listView = (ListView) findViewById(R.id.tx_my_study_resource_list_id);
		listView.setAdapter(resAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
	}

	// 接受服务器响应
	public void onEvent(String s) {
		// Same payload format as in the lesson list: the body, a '.', then the request type name
		// after the last dot.
		if (!s.isEmpty()) {
			String temp = s.substring(s.lastIndexOf(".") + 1);
			if ("Get_More_Study_Res".equals(temp)) {
				MyStudyResResponse response = new MyStudyResResponse(s.substring(0,
						s.lastIndexOf(".")));
				// The event replaces the list only while pageNumber is 1, that is, before any
				// non-empty reply has advanced it.
				if (pageNumber == 1) {
					this.resList = response.getResources();
					this.resAdapter.setResources(this.resList);
					this.resAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes resList directly, which relies on the adapter rows matching it.
		TxMoreMyStudyResInfo resInfo = resList.get(position);
		if (editMode) {
			resList.get(position).mIsSelected = !resList.get(position).mIsSelected;
			CheckBox cb = (CheckBox) view
					.findViewById(R.id.tx_my_study_cb_id);
			cb.setChecked(resList.get(position).mIsSelected);
		} else {
			// 设置跳转
			resInfo = resList.get(position);
			Intent intent = new Intent();
			Bundle data = new Bundle();
			ResPEInfo peInfo = new ResPEInfo();
			peInfo.jResId = resInfo.mResId;
			peInfo.jResName = resInfo.mResName;
			// Every opened resource is given status 6.
			peInfo.jResStatus = 6;
			// mFileType 1 opens the directory screen and 2 chooses a viewer by mResType; any other
			// value is rejected. For example, file type 2 with resource type 3 opens the video
			// screen with "resContent" and the course name.
			if (resInfo.mFileType == 1) {
				// 目录
				intent.setClass(this, TXLessonDirDetailActivity.class);
				peInfo.jResType = "dir";
				data.putSerializable("resContent", peInfo);
				// A directory also gets the lesson id from the resource and the course name.
				data.putString("CourseId", resInfo.mLessonId);
				data.putString("mCourseName", this.lessonInfo.mLessonName);
			} else if (resInfo.mFileType == 2) {
				switch (resInfo.mResType) {
				case 2: // text
					intent.setClass(this, TXLessonReferenceDetailListActivity.class);
					peInfo.jResType = "text";
					data.putSerializable("resContent", peInfo);
					break;
				case 3: // video
					intent.setClass(this, TXLessonVideoDetailActivity.class);
					peInfo.jResType = "video";
					data.putSerializable("resContent", peInfo);
					data.putString("mCourseName", this.lessonInfo.mLessonName);
					break;
				case 6: // ppt
					intent.setClass(this, TXLessonPPTDetailActivity.class);
					peInfo.jResType = "ppt";
					data.putSerializable("resContent", peInfo);
					break;
				case 7: // 作业
					// Homework does not use peInfo: it sends a TxExamPageInfo under "PaperInfo",
					// with the resource id as paper id, a total score of 100 and type "exercise".
					intent.setClass(this, OBLHomeWorkDoActivity.class);
					TxExamPageInfo txExam = new TxExamPageInfo();
					txExam.jPaperId = resInfo.mResId;
					txExam.jTotalScore = 100;
					txExam.jExamTitle = resInfo.mResName;
					txExam.jExamType = "exercise";
					data.putSerializable("PaperInfo", txExam);
					break;
				case 8:
					intent.setClass(this, TXLessonWordDetailActivity.class);
					peInfo.jResType = "word";
					// This viewer reads the info under "resInfo" rather than "resContent".
					data.putSerializable("resInfo", peInfo);
					break;
					
				case 9:{
					intent.setClass(this, VIPHightFrequencyBuyAfterActivity.class);
					// Type 9 passes only the resource id, as a string under "params2".
					String params2=resInfo.mResId+"";
					data.putString("params2", params2);
					break;
					}
				default:
					// An unsupported resource type returns before startActivity, so nothing opens.
					Toast.makeText(this, "不支持该类型资源", Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				Toast.makeText(this, "不支持该类型资源", Toast.LENGTH_SHORT).show();
				return;
			}
			intent.putExtras(data);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaves edit mode but does not consume the key, so the default back handling also runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && editMode) {
			editMode = !editMode;
			setEditMode(editMode);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Unregistered before super.onPause, so no event arrives while the page is pausing.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		EventBus.getDefault().register(this);
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// --当不滚动时
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 判断滚动到底部
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (this.resList.size() < totalCount) {
					loadPage(pageNumber);
				}
			}
			break;
		// 否则
		default:

			break;
		}

	}

	@Override
	public void onSelectMenuItemClick(View v) {
		super.onSelectMenuItemClick(v);
		editMode = !editMode;
		setEditMode(editMode);
	}

	@Override
	public void receiveResponse(Intent packageIntent, RequestType type,
			String packageXML, BusinessResponse resonse) {
		// Progress is cancelled for every reply before the type is checked.
		cancelLoadingProgress();
		// 我的学习资源返回结果
		if (type == RequestType.Get_More_Study_Res) {
			MyStudyResResponse resResponse = (MyStudyResResponse) resonse;
			if (resResponse != null) {
				ArrayList<TxMoreMyStudyResInfo> tempList = resResponse.getResources();
				// A null or empty page changes nothing, and pageNumber is not advanced.
				if (tempList != null && tempList.size() > 0) {
					// On page 1 the old list is cleared so a reload replaces it; clearList resets
					// pageNumber to 1, and the increment below then makes it 2.
					if(pageNumber == 1)
						clearList();
					this.totalCount = resResponse.getTotalCount();
					this.resList.addAll(tempList);
					this.resAdapter.setResources(this.resList);
					this.resAdapter.notifyDataSetChanged();
					pageNumber++;
				}
			}
		}
	}
}
