/*
 * Shows the current user's lessons, opens a tapped lesson and supports an edit mode for marking
 * lessons. loadLessons posts the user id through RequestSender, and LessonListCallback, which is
 * given this activity, handles the answer; showLessons fills the list. When the edit button is not
 * selected it opens TXSelectLessonActivity, and a RESULT_OK return reloads the list; when selected
 * it leaves edit mode. Edit mode is held in adapter.editMode and in editButton's selected state,
 * both set by setSelectBarVisibility. In edit mode a tap toggles a lesson's mark instead of
 * opening it.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.ArrayList;
import java.util.HashMap;

public class MyLessonListActivity extends OBLServiceMainActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Refilled in place by showLessons rather than replaced, so the list object stays the same for
	 * the whole activity.
	 */
	public ArrayList<TXLessonInfo> lessons = new ArrayList<TXLessonInfo>();
	
	ImageView backButton;
	ImageView editButton;
	ListView lessonListView;
	LinearLayout selectBar;
	LessonListAdapter adapter;
	
	private TextView deleteButton;
	LinearLayout emptyLayout;

	/**
	 * Request code for the lesson selection screen; onActivityResult reloads only for this code.
	 */
	private static int REQUEST_SELECT_LESSON = 199;
	boolean isEditMode;
	
	private void loadLessons() {
		RequestSender sender = new RequestSender();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		showLoadingProgress(this, "");
		// The request carries only the user id; the callback gets this activity to act on the
		// answer.
		sender.send("classmate/course/findWhiteByUserId.json", params, RequestType.Get_MyLesson_data, 1, new LessonListCallback(this));
	}

	/**
	 * 显示课程列表，无课程时显示空布局
	 */
	static void showLessons(MyLessonListActivity activity, ArrayList list) {
		// An empty result shows the empty layout but still clears the list and rebinds the
		// adapter, so old rows disappear.
		if (list.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}
		activity.lessons.clear();
		activity.lessons.addAll(list);
		// The adapter is set on every load, so the first load also attaches it.
		activity.lessonListView.setAdapter(activity.adapter);
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * Clears every lesson's isSelect so marks do not carry into the next edit session, then hides
	 * the bar.
	 */
	final void exitEditMode() {
		for (int i = 0; i < lessons.size(); i++) {
			lessons.get(i).isSelect = false;
		}
		isEditMode = false;
		setSelectBarVisibility(View.GONE);
	}
	
	public final void setSelectBarVisibility(final int visible) {
		
		selectBar.setVisibility(visible);
		if (visible == View.VISIBLE) {
			editButton.setSelected(true);
			adapter.editMode = true;
		} else {
			adapter.editMode = false;
			editButton.setSelected(false);
			// Leaving edit mode also resets the label of the select-all button.
			TextView allButton = (TextView) selectBar.findViewById(R.id.allSelectButton);
			allButton.setText("全选");
		}
		adapter.notifyDataSetChanged();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		// Only a RESULT_OK return from the selection screen reloads; any other return leaves the
		// list as it is.
		if (resultCode == RESULT_OK) {
			if(requestCode == REQUEST_SELECT_LESSON)
				this.loadLessons();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleBackImageView:
			finish();
			break;
		case R.id.editButton:
			
			// The selected state that setSelectBarVisibility sets marks edit mode, so the same
			// button also ends it.
			if(v.isSelected()) {
				exitEditMode();
			} else {
				Intent intent = new Intent(this, TXSelectLessonActivity.class);
				startActivityForResult(intent, REQUEST_SELECT_LESSON);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setClassName(this);
		
		setContentView(R.layout.activity_course_select);
		backButton = (ImageView) findViewById(R.id.titleBackImageView);
		editButton = (ImageView) findViewById(R.id.editButton);
		lessonListView = (ListView) findViewById(R.id.lessonListView);
		selectBar = (LinearLayout) findViewById(R.id.bottomBar);
		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
	
		
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		lessonListView.setOnItemClickListener(this);		
		
		selectBar.findViewById(R.id.allSelectButton).setOnClickListener(
				new SelectAllClickListener(this));
		selectBar.findViewById(R.id.deleteButton).setOnClickListener(
				new DeleteLessonClickListener(this));
		
		// Inflated as a standalone button with its own listener; it is not added to the list here.
		deleteButton = (TextView) View.inflate(this, R.layout.footer_one_button, null);
		deleteButton.setOnClickListener(new LessonListButtonListener(this));
		
		lessonListView.setOnItemLongClickListener(new LessonLongClickListener(this));
		
		adapter = new LessonListAdapter(this);

		loadLessons();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TXLessonInfo lesson = lessons.get(position);
		// The mode is read from the adapter's flag, not from isEditMode.
		if (adapter.editMode) {
			
			// Lessons with fromkj equal to 1, or with canQuit false, cannot be marked; fromkj 0
			// with canQuit true toggles. The checkbox of the tapped row is updated directly,
			// without notifying the adapter.
			if (lesson.fromkj.intValue() == 1 || !lesson.canQuit) {
				
				Toast.makeText(this, "本学期在学课程不能退呦", Toast.LENGTH_SHORT).show();
			} else {
				lesson.isSelect = !lesson.isSelect;
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.my_lesson_checkbox);
				checkBox.setChecked(lesson.isSelect);
			}
		} else {
			CommonUiUtils.recordStatEvent(this, "id_click_courselist", "course");
			LessonUtils.startLessonActivity(this, lesson);
		}
	}
}
