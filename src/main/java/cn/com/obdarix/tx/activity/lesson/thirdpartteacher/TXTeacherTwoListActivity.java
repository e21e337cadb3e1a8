/*
 * Shows one level of a teacher course's resource tree and opens each entry by type. A null
 * parentCode means the root level, so the root list is requested. A directory entry restarts this
 * activity with its code as parentCode, which lets the user walk down the tree. receiveResponse
 * turns the server list into three parallel lists indexed alike: dataList (raw beans), resItems
 * (types for click routing) and lessonItems (rows for the adapter). onItemClick relies on a list
 * position pointing to the same entry in all three. Returning from any child screen reloads the
 * current level.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.OBLHomeWorkDoActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonPPTDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonReferenceDetailListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonWordDetailActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TXTeacherLessonDetailDataBean;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

import java.util.HashMap;
import java.util.List;
import cn.com.obdarix.tx.R;

public class TXTeacherTwoListActivity extends OBLServiceMainActivity implements
		AdapterView.OnItemClickListener {
	private ListView listView;
	private View emptyView;

	/**
	 * Raw server beans, replaced on each response. onItemClick reads names, URLs and codes from
	 * here by the clicked position.
	 */
	private List<TXTeacherLessonDetailDataBean> dataList;
	/**
	 * Display rows handed to the adapter, one per dataList entry.
	 */
	private SerializableList<TXLessonDetailCommonInfo> lessonItems;
	public LessonDetailAdapter adapter;
	/**
	 * Routing info (type, id, name) per row, kept at the same index as dataList and lessonItems.
	 */
	private SerializableList<ResPEInfo> resItems;

	private String courseId;
	private String parentCode;
	private String stepId;
	private String corcurName;
	private String highestLearnTime;
	private String learnedTime;
	/**
	 * Starts as an empty string but is overwritten in onCreate by the "courseCode" extra.
	 */
	private String courseCode = "";

	/**
	 * Shows a loading spinner and picks the endpoint by level. With no parentCode it calls
	 * getRootResource; otherwise getFolderResource with parentCode added. Both send userId,
	 * courseCode and projectId (taken from CourseId). The two request types come back to
	 * receiveResponse, where they are handled the same way.
	 */
	@Override
	public void initLoadData() {
		super.initLoadData();

		showLoadingProgress(this, R.string.ob_loading_tips);

		if (parentCode == null) {
			HashMap<String, String> params = new HashMap<>();
			params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
			params.put("courseCode", courseCode);
			params.put("projectId", courseId);
			mService.sendRequestWithUrl(
					TXTeacherTwoListActivity.class,
					RequestType.Get_Teacher_Two_List,
					AppConfig.baseUrl + "jsxyProject/course/getRootResource.json",
					params,
					2);

		} else {
			HashMap<String, String> params = new HashMap<>();
			params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
			params.put("courseCode", courseCode);
			params.put("parentCode", parentCode);
			params.put("projectId", courseId);
			mService.sendRequestWithUrl(
					TXTeacherTwoListActivity.class,
					RequestType.Get_Teacher_Three_List,
					AppConfig.baseUrl + "jsxyProject/course/getFolderResource.json",
					params, 2);

		}
	}

	/**
	 * Every child screen is started with request code 100. Whatever the result code, the list is
	 * fetched again, so finish state and breakpoints shown in the rows stay current after a video
	 * or page is viewed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		initLoadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_public_lesson_ref_list);
		setActionBarTitle(getIntent().getStringExtra("titleValue"));

		// The extras come from TeacherLessonListPanel for the root level, or from a "dir" click
		// here for sub-levels. Only the latter sets parentCode.
		courseCode = getIntent().getStringExtra("courseCode");
		corcurName = getIntent().getStringExtra("CorcurName");
		courseId = getIntent().getStringExtra("CourseId");
		parentCode = getIntent().getStringExtra("parentCode");
		stepId = getIntent().getStringExtra("stepId");
		highestLearnTime = getIntent().getStringExtra("highestLearnTime_I");
		learnedTime = getIntent().getStringExtra("learnedTime_I");
		emptyView = findViewById(R.id.empty_view_008a);
		listView = (ListView) findViewById(R.id.list_view_034e);
		listView.setOnItemClickListener(this);
		// Empty lists are created up front so that onItemClick and receiveResponse find non-null
		// lists before the first response arrives.
		resItems = new SerializableList<ResPEInfo>();
		lessonItems = new SerializableList<TXLessonDetailCommonInfo>();
		adapter = new LessonDetailAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * Routes a click by the jResType stored at the same position in resItems. The video, html and
	 * dir branches also read dataList at that position. Every target is started for a result, so
	 * onActivityResult reloads the level when the user comes back.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ResPEInfo resPEInfo = resItems.get(position);

		if (resPEInfo.jResType.equals("video")) {
			CommonUiUtils
					.recordStatEvent(
							TXTeacherTwoListActivity.this, "id_ziyuan",
							"shipin");
			Intent intent1 = new Intent(TXTeacherTwoListActivity.this,
					OBLMediaPlayer.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoname",
					dataList.get(position).getName());
			String videoPath = dataList.get(position).getUrl();
			bundle.putString("videopath",
					videoPath);
			bundle.putBoolean("isTeacher", true);
			bundle.putString("stepId", stepId);
			// Breakpoint and learned-time values let the player resume playback and report viewing
			// progress against the resource code and project course id.
			bundle.putFloat("breakpoint", dataList.get(position).getBreakpoint());
			bundle.putString("projectCourseId", dataList.get(position).getProjectCourseId());
			bundle.putString("resourceId", dataList.get(position).getCode());
			bundle.putString("highestLearnTime_I",highestLearnTime);
			bundle.putString("learnedTime_I", "" + learnedTime);
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 100);

		} else if (resPEInfo.jResType.equals("text")) {

			CommonUiUtils.recordStatEvent(
							TXTeacherTwoListActivity.this, "ResText", "");
			Intent intent1 = new Intent(TXTeacherTwoListActivity.this,
					TXLessonReferenceDetailListActivity.class);
			Bundle bundle = new Bundle();
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", resPEInfo);
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 100);
		} else if (resPEInfo.jResType.equals("ppt")) {

			CommonUiUtils.recordStatEvent(
							TXTeacherTwoListActivity.this, "ResPPT", "");
			Intent intent1 = new Intent(TXTeacherTwoListActivity.this,
					TXLessonPPTDetailActivity.class);
			Bundle bundle = new Bundle();
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", resPEInfo);
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 100);
		} else if (resPEInfo.jResType.equals("exercise")) {

			Intent intent1 = new Intent(TXTeacherTwoListActivity.this,
					OBLHomeWorkDoActivity.class);
			Bundle bundle = new Bundle();
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TxExamPageInfo paperInfo = new TxExamPageInfo();
			paperInfo.jPaperId = resPEInfo.jResId;
			paperInfo.jTotalScore = 100;
			paperInfo.jExamTitle = resPEInfo.jResName;
			paperInfo.jExamType = "exercise";
			bundle.putSerializable("PaperInfo", paperInfo);
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 100);

		} else if (resPEInfo.jResType.equals("dir")) { // 目录
			Intent intent = new Intent(TXTeacherTwoListActivity.this,
					TXTeacherTwoListActivity.class);
			intent.putExtra("titleValue", dataList.get(position).getName());
			intent.putExtra("courseCode", dataList.get(position).getCourseCode());
			intent.putExtra("CorcurName", corcurName);
			intent.putExtra("CourseId", courseId);
			intent.putExtra("stepId", stepId);
			intent.putExtra("parentCode", dataList.get(position).getCode());
			intent.putExtra("highestLearnTime_I",highestLearnTime);
			intent.putExtra("learnedTime_I", "" +learnedTime);
			startActivityForResult(intent, 100);

		} else if (resPEInfo.jResType.equals("word")) {
			CommonUiUtils.recordStatEvent(
							TXTeacherTwoListActivity.this, "id_ziyuan",
							"wangye");
			Intent intent = new Intent(TXTeacherTwoListActivity.this,
					TXLessonWordDetailActivity.class);
			Bundle bundle = new Bundle();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resInfo", resPEInfo);
			intent.putExtras(bundle);
			startActivityForResult(intent,
					100);

		} else if (resPEInfo.jResType.equals("html")) {
			CommonUiUtils.recordStatEvent(
					TXTeacherTwoListActivity.this, "wangye", "");
			Intent intent1 = new Intent(TXTeacherTwoListActivity.this,
					TXMoreTaskWebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("params1",
					dataList.get(position)
							.getUrl());
			bundle.putString("intentstring",
					dataList.get(position).getName());
			bundle.putBoolean("isTeacher", true);
			bundle.putString("stepId", stepId);
			bundle.putString("highestLearnTime_I",highestLearnTime);
			bundle.putString("learnedTime_I", "" + learnedTime);
			bundle.putString("projectCourseId", dataList.get(position).getProjectCourseId());
			bundle.putString("resourceId", dataList.get(position).getCode());
			intent1.putExtras(bundle);
			startActivityForResult(intent1, 100);
		}
	}

	/**
	 * Rebuilds all row data from a list response. Both request types run the same steps: reset the
	 * two lists, stop the spinner, parse, toggle the empty view, map each bean, then push the rows
	 * to the adapter.
	 */
	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String resArgs, BusinessResponse response) {

		if (type == RequestType.Get_Teacher_Two_List) {
			// Non-empty lists are cleared, and empty or null ones are replaced. Either way each
			// list ends up empty before the loop refills it, so stale rows never mix with new
			// ones.
			if (resItems != null && resItems.size() > 0)
				resItems.clear();
			else
				resItems = new SerializableList<ResPEInfo>();

			if (lessonItems != null && lessonItems.size() > 0)
				lessonItems.clear();
			else
				lessonItems = new SerializableList<TXLessonDetailCommonInfo>();

			cancelLoadingProgress();

			// The response is parsed as a list of TXTeacherLessonDetailDataBean and stored in
			// dataList, which onItemClick indexes later.
			dataList = (List) ((GsonResponse) response).parseAs(
					TXTeacherLessonDetailDataBean.class, true);

			// With zero entries the empty view shows. The adapter still gets the empty lists, so
			// earlier rows are cleared from the screen.
			if (dataList.size() > 0)
				emptyView.setVisibility(View.GONE);
			else {
				emptyView.setVisibility(View.VISIBLE);
			}

			// Each bean yields one ResPEInfo and one display row, both appended at index i. This
			// keeps the three lists aligned by position.
			for (int i = 0; i < dataList.size(); i++) {
				TXLessonDetailCommonInfo TXLessonDetailCommonInfo = new TXLessonDetailCommonInfo();
				ResPEInfo resPEInfo = new ResPEInfo();
				resPEInfo.jResName = dataList.get(i).getName();
				resPEInfo.jResId = dataList.get(i).getId();
				resPEInfo.jResStatus = 6;
				TXLessonDetailCommonInfo.jTitle = dataList.get(i).getName();
				TXLessonDetailCommonInfo.finished = dataList.get(i).getFinished();
				TXLessonDetailCommonInfo.breakpoint = dataList.get(i).getBreakpoint();
				// Server type 1 maps to a directory, 2 to an html page and 3 to a video. Other
				// type values get neither a jResType nor a type-specific icon.
				switch (dataList.get(i).getType()) {
				case 1:
					TXLessonDetailCommonInfo.jType = 10;
					TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_dir;
					resPEInfo.jResType="dir";
					break;
				case 2:
					TXLessonDetailCommonInfo.jType = 12;
					resPEInfo.jResType="html";
					// A finished value of exactly 100 selects the "completed" icon. For example,
					// 99 still shows the plain document icon.
					if (dataList.get(i).getFinished() == 100)
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_doc_end;
					else
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_doc;
					break;
				case 3:
					TXLessonDetailCommonInfo.jType = 7;
					resPEInfo.jResType="video";
					if (dataList.get(i).getFinished() == 100)
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_video_end;
					else
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_video;
					break;
				}
				resItems.add(resPEInfo);
				lessonItems.add(TXLessonDetailCommonInfo);
			}
			// The adapter receives the same lessonItems instance each time. notifyDataSetChanged
			// redraws the rows from its new contents.
			adapter.setData(lessonItems);
			adapter.notifyDataSetChanged();
		}else if (type == RequestType.Get_Teacher_Three_List) {
			if (resItems != null && resItems.size() > 0)
				resItems.clear();
			else
				resItems = new SerializableList<ResPEInfo>();

			if (lessonItems != null && lessonItems.size() > 0)
				lessonItems.clear();
			else
				lessonItems = new SerializableList<TXLessonDetailCommonInfo>();

			cancelLoadingProgress();

			dataList = (List) ((GsonResponse) response).parseAs(
					TXTeacherLessonDetailDataBean.class, true);

			if (dataList.size() > 0)
				emptyView.setVisibility(View.GONE);
			else {
				emptyView.setVisibility(View.VISIBLE);
			}

			for (int i = 0; i < dataList.size(); i++) {
				TXLessonDetailCommonInfo TXLessonDetailCommonInfo = new TXLessonDetailCommonInfo();
				ResPEInfo resPEInfo = new ResPEInfo();
				resPEInfo.jResName = dataList.get(i).getName();
				resPEInfo.jResId = dataList.get(i).getId();
				resPEInfo.jResStatus = 6;
				TXLessonDetailCommonInfo.jTitle = dataList.get(i).getName();
				TXLessonDetailCommonInfo.finished = dataList.get(i).getFinished();
				TXLessonDetailCommonInfo.breakpoint = dataList.get(i).getBreakpoint();
				switch (dataList.get(i).getType()) {
				case 1:
					TXLessonDetailCommonInfo.jType = 10;
					TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_dir;
					resPEInfo.jResType="dir";
					break;
				case 2:
					TXLessonDetailCommonInfo.jType = 12;
					resPEInfo.jResType="html";
					if (dataList.get(i).getFinished() == 100)
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_doc_end;
					else
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_doc;
					break;
				case 3:
					TXLessonDetailCommonInfo.jType = 7;
					resPEInfo.jResType="video";
					if (dataList.get(i).getFinished() == 100)
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_video_end;
					else
						TXLessonDetailCommonInfo.jImgId = R.drawable.tx_lesson_refs_video;
					break;
				}
				resItems.add(resPEInfo);
				lessonItems.add(TXLessonDetailCommonInfo);
			}
			adapter.setData(lessonItems);
			adapter.notifyDataSetChanged();
		}
	}
}
