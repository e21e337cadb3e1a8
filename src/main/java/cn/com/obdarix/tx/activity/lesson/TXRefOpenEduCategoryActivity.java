/*
 * Lists the top-level online-resource categories of one course. onCreate reads the "CourseId"
 * extra. initLoadData posts a Get_OpenEdu_Category request with the current user's platform id and
 * that course id. receiveResponse turns each returned category into a list row and shows it, with
 * an empty view when none came back. Tapping a row opens TXRefOpenEduListActivity for that
 * category and course.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TxOpenEduCategoryInfo;
import cn.com.obdarix.tx.parser.CategoryListResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TXRefOpenEduCategoryActivity extends OBLServiceMainActivity
		implements AdapterView.OnItemClickListener {

	private ArrayList<TxOpenEduCategoryInfo> categories;

	
	@Override
	public void initLoadData() {
		super.initLoadData();
		this.setReLoading(false);
		showLoadingProgress(TXRefOpenEduCategoryActivity.this,
				R.string.text_loading);
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("courseId", courseId);
		mService.sendRequest(TXRefOpenEduCategoryActivity.class, RequestType.Get_OpenEdu_Category,
				CategoryListResponse.class, R.string.tx_sdk_url_get_openedu_category, params);
	}

	protected void onCreate(Bundle savedInstanceState) {

		// The stat event is recorded before super.onCreate runs.
		CommonUiUtils.recordStatEvent(this, "OpenEduCategory", "");
		setClassName(this);
		super.onCreate(savedInstanceState);

		setTitleBarContentView(R.layout.open_activity_main_ref_open);

		// initLoadData sends this value as the "courseId" request parameter, and onItemClick
		// forwards it to the next screen.
		courseId = getIntent().getExtras().getString("CourseId");
		setActionBarTitle("电大在线资源");
	}

	private String courseId;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes categories directly. This holds because receiveResponse builds
		// exactly one row per category, in the same order.
		TxOpenEduCategoryInfo category = categories.get(position);

		Intent intent = new Intent(this, TXRefOpenEduListActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("CategoryInfo", category);
		b.putString("CourseId", courseId);
		intent.putExtras(b);
		startActivity(intent);
	}

	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	private View emptyView;
	private ListView listView;
	
	ArrayList<TXLessonDetailCommonInfo> lessonItems;
	private LessonDetailAdapter adapter;

	@Override
	public void receiveResponse(Intent intent, RequestType type, String url,
			BusinessResponse businessResponse) {
		if (type == RequestType.Get_OpenEdu_Category) {
			CategoryListResponse categoryResponse = (CategoryListResponse) businessResponse;
			if (categoryResponse != null) {
				categories = categoryResponse.getCategories();
				if (categories != null) {
					final ArrayList<TxOpenEduCategoryInfo> items = categories;
					// The views are looked up and the click listener is attached on each category
					// response, not in onCreate.
					emptyView = findViewById(R.id.empty);
					listView = (ListView) findViewById(R.id.my_course_list_view);
					listView.setOnItemClickListener(this);

					// The row list is reused and cleared, so a repeated response replaces the rows
					// instead of appending to them.
					if (lessonItems == null) {
						lessonItems = new ArrayList<TXLessonDetailCommonInfo>();
					} else {
						lessonItems.clear();
					}
					
					if (adapter == null) {
						adapter = new LessonDetailAdapter(this);
					}
					// An empty category list still reaches setData, but with zero rows, so the
					// empty view is shown.
					if (items.size() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.VISIBLE);
					}
					for (int i = 0; i < items.size(); i++) {
						TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
						
						info.jTitle = items.get(i).mCategoryName;
						info.jId = items.get(i).mCategoryId;
						// Type 10 marks a category row. TXRefOpenEduListActivity uses the same
						// value to open a nested category.
						info.jType = 10;
						info.jImgId = R.drawable.i_icon_catalog;
						lessonItems.add(info);
					}
					adapter.setData(lessonItems);
					listView.setAdapter(adapter);
				}
			}
		}
		// Runs for every response type, including a null response, so the spinner never stays up.
		cancelLoadingProgress();
	}
}
