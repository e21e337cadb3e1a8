/*
 * Shows the current user's study lessons and lets the list switch into a checkbox edit mode.
 * initLoadData shows progress and asks the bound service for page 1 of up to 1000 lessons. The
 * result can arrive either through receiveResponse or as an EventBus string in onEvent; both
 * replace lessonList, refresh the adapter and update the empty view. Tapping a row toggles its
 * selection in edit mode, or otherwise opens TXMoreMyStudyResListActivity for that lesson. Edit
 * mode is flipped by the menu item and left by the back key.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxMoreMyStudyLessonInfo;
import cn.com.obdarix.tx.parser.MyStudyLessonResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.MyStudyLessonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class TXMoreMyStudyActivity extends OBLServiceMainActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private View emptyView;
	private View editBar;
	private Button selectAllButton;
	private Button backButton;
	private ListView listView;

	/**
	 * Replaced wholesale by each response rather than appended to; the adapter is given the same
	 * list reference.
	 */
	private ArrayList<TxMoreMyStudyLessonInfo> lessonList;
	private MyStudyLessonAdapter lessonAdapter;
	/**
	 * Flipped before each setEditMode call; it also decides whether a row tap selects the row or
	 * opens the lesson.
	 */
	private boolean editMode = false;

	/**
	 * The empty view is shown only when lessonList has no items.
	 */
	private void updateEmptyView() {
		if (lessonList.size() != 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void setEditMode(boolean isEditMode) {
		// The current menu item is removed first, so only the toggle icon for the new mode is
		// shown. Both ids reach onSelectMenuItemClick, which flips the mode whatever the id.
		removeActionMenuItem();
		if (isEditMode) {
			addPadActionMenuItem(15083101, R.drawable.download_cancel_selector);
			editBar.setVisibility(View.VISIBLE);
			lessonAdapter.setShowCheckBox(true);
			lessonAdapter.notifyDataSetChanged();
		} else {
			addPadActionMenuItem(15083102, R.drawable.download_edit_selector);
			editBar.setVisibility(View.GONE);
			lessonAdapter.setShowCheckBox(false);
			lessonAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initLoadData() {
		showLoadingProgress(this, R.string.tx_loading_data_string);
		BindDataService mService = TXMoreMyStudyActivity.this.mService;
		HashMap<String, String> params = new HashMap<String, String>();
		// The user id comes from the application object behind the service, cast to OBMainApp.
		params.put("userId",((OBMainApp)mService.getApplicationContext()).currentUser.jPlatformId);
		params.put("pageNumber", "1");
		// A single request of up to 1000 items; this screen requests no further pages.
		params.put("pageSize", "1000");
		mService.sendRequest(TXMoreMyStudyActivity.class,
				RequestType.Get_More_Study_Lesson, MyStudyLessonResponse.class,
				R.string.tx_more_study_lessons, params);
		setReLoading(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_tool_bar_select_all_id:
			// Marks every lesson as selected and refreshes the adapter so the checkboxes show it.
			for (int i = 0; i < lessonList.size(); i++) {
				lessonList.get(i).mIsSelected = true;
				lessonAdapter.setLessons(lessonList);
				lessonAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_more_activity_my_study);
		setActionBarTitle("我的学习");
		emptyView = findViewById(R.id.tx_empty_view);
		editBar = findViewById(R.id.tx_tool_bar_id);
		selectAllButton = (Button) findViewById(R.id.tx_tool_bar_select_all_id);
		backButton = (Button) findViewById(R.id.tx_baseActivity_backBtn);
		selectAllButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		lessonList = new ArrayList<TxMoreMyStudyLessonInfo>();
		lessonAdapter = new MyStudyLessonAdapter(this);
		listView = (ListView) findViewById(R.id.tx_my_study_lesson_list_id);
		listView.setAdapter(lessonAdapter);
		listView.setOnItemClickListener(this);
	}

	// 接受服务器响应
	public void onEvent(String s) {
		// The payload is the response body, then a '.', then the request type name after the last
		// dot. For "body.Get_More_Study_Lesson", temp is "Get_More_Study_Lesson" and the parser
		// receives "body".
		if (!s.isEmpty()) {
			String temp = s.substring(s.lastIndexOf(".") + 1);
			if ("Get_More_Study_Lesson".equals(temp)) {
				MyStudyLessonResponse response = new MyStudyLessonResponse(s.substring(0, s
						.lastIndexOf(".")));
				lessonList = response.getLessons();
				lessonAdapter.setLessons(lessonList);
				lessonAdapter.notifyDataSetChanged();
				updateEmptyView();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes lessonList directly, which relies on the adapter rows matching that
		// list one to one.
		TxMoreMyStudyLessonInfo lessonInfo = lessonList.get(position);
		if (editMode) {
			// Flips the flag and updates the tapped row's checkbox directly, with no adapter
			// refresh.
			lessonList.get(position).mIsSelected = !lessonList.get(position).mIsSelected;
			CheckBox cb = (CheckBox) view
					.findViewById(R.id.tx_my_study_cb_id);
			cb.setChecked(lessonList.get(position).mIsSelected);
		} else {
			lessonInfo = lessonList.get(position);
			// 页面跳转
			Intent intent = new Intent();
			Bundle data = new Bundle();
			intent.setClass(this, TXMoreMyStudyResListActivity.class);
			data.putSerializable("lessonInfo", lessonInfo);
			intent.putExtras(data);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In edit mode the back key only leaves edit mode and is consumed; otherwise the default
		// back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && editMode) {
			editMode = !editMode;
			setEditMode(editMode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Registered only between onResume and onPause, so onEvent receives strings only while
		// this screen is in the foreground.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		EventBus.getDefault().register(this);
		super.onResume();
	}

	@Override
	public void onSelectMenuItemClick(View v) {
		super.onSelectMenuItemClick(v);
		// Any menu item press toggles edit mode.
		editMode = !editMode;
		setEditMode(editMode);
	}

	// 接受服务器响应
	@Override
	public void receiveResponse(Intent packageIntent, RequestType type,
			String packageXML, BusinessResponse resonse) {
		// 我的学习课程返回结果
		if (type == RequestType.Get_More_Study_Lesson) {
			// The cast relies on the type check above, which ensures this is the lesson reply.
			MyStudyLessonResponse lessonResponse = (MyStudyLessonResponse) resonse;
			if (lessonResponse != null) {
				lessonList = lessonResponse.getLessons();
				if (lessonList != null) {
					lessonAdapter.setLessons(lessonList);
					lessonAdapter.notifyDataSetChanged();
				}
			}
			// The empty view is refreshed even when the response is null.
			updateEmptyView();
		}
		// The progress dialog is closed for every reply type, not only the lesson reply.
		cancelLoadingProgress();
	}
}
