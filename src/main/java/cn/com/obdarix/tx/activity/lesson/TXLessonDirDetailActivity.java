/*
 * Shows the resources inside one course resource directory and opens each in the page that matches
 * its type. onCreate reads the directory's ResPEInfo, course id, name and icon from the intent
 * extras. initLoadData uses that ResPEInfo to pick one of two server requests. receiveResponse
 * keeps the returned list in resInfos and builds one display row per entry. onItemClick then uses
 * the clicked position to look up that same list. Because every entry gets a row, in the same
 * order, row i always matches resInfos.get(i).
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
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.ResPEInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 课程详细信息目录详情页面
 */
public class TXLessonDirDetailActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener{
	private ListView listView;                           // listView
	private ResPEInfo resContent;                        // 资源大项
	private LessonDetailAdapter adapter;                 // 适配器
	private View emptyView;                              // 暂无数据布局
	private String courseId;                             // 课程ID
	/**
	 * Raw list from the latest response; onItemClick indexes it by row position, so it is only
	 * read after a response has set it.
	 */
	private ArrayList<ResPEInfo> resInfos;               // 服务器请求的资源集合
	/**
	 * Display rows built from resInfos in the same order, one per entry; reused across responses.
	 */
	ArrayList<TXLessonDetailCommonInfo> detailItems;     // 显示的共同实体类集合
	/**
	 * Icon address from the "coursePic" extra, passed on only to the video page.
	 */
	String coursePic = "";                               // 显示图标地址
	String courseName;                                   // 课程名称
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		//添加加载动画
		showLoadingProgress(this, R.string.com_base_loading_data);
		
		// resContent comes from onCreate; a "level" entry is loaded by course and level, any other
		// type by its own resource id as a directory.
		if(resContent.jResType.equals("level")){

			// Only the three fixed names below change the level, to 0, 1 or 2; any other name
			// keeps 0, and the value is sent as a string, for example "1" for the second name.
			int level = 0;
			if(resContent.jResName.equals("\u5f62\u8003&\u671f\u672b \u8f85\u5bfc\u6750\u6599")){
				level = 0;
			}else if(resContent.jResName.equals("\u7701\u6821\u8d44\u6599")){
				level = 1;
			}else if(resContent.jResName.equals("\u5206\u6821\u8d44\u6599")){
				level = 2;
			}
			
			HashMap<String, String> params = new HashMap<String, String>();
			mService.getApplicationContext();
			// Reads the platform id from OBMainApp.currentUser, so that object must be set before
			// this page loads data.
			params.put("userId", OBMainApp.currentUser.jPlatformId);
			// Course id comes from the "CourseId" extra read in onCreate.
			params.put("courseId", courseId);
			params.put("level", String.valueOf(level));
			mService.sendRequest(TXLessonDirDetailActivity.class, RequestType.Get_Refs_By_Level,
					ResPEInfoParser.class, R.string.tx_sdk_url_get_refs_by_level, params);
		}else{

			HashMap<String, String> params = new HashMap<String, String>();
			// Non-level entries send their resource id as the "dir" parameter.
			params.put("dir", String.valueOf(resContent.jResId));
			mService.sendRequest(TXLessonDirDetailActivity.class, RequestType.Get_Refs_Dir_Detail,
					ResPEInfoParser.class, R.string.tx_sdk_url_get_refs_dir_detail, params);
		}
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.tx_ui_lesson_detail_info_layout);
		//获得传过来的对象
		resContent = (ResPEInfo) getIntent().getExtras().getSerializable("resContent");
		courseId = getIntent().getExtras().getString("CourseId");
		courseName=getIntent().getExtras().getString("mCourseName");
		coursePic = getIntent().getStringExtra("coursePic");
		//设置标题栏显示
		setActionBarTitle(resContent.jResName);
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// The position maps straight into resInfos because rows were built from it one-to-one.
		ResPEInfo info = resInfos.get(position);
		if(info.jResType.equals("video")){
			// For video, text and ppt, three fixed course ids also record statistics. Each id and
			// type pair has its own event name and numeric code; other courses record nothing.
			if("02970".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"gkznResVideo","");
				com.a.a_2.a(this,"100324", "TXMyLessonReferenceHandle");
			}
			
			if("open0001".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"tongkaoenglishResVideo","");
				com.a.a_2.a(this,"100334", "TXMyLessonReferenceHandle");
				
			}
			if("01810".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"englishIIResVideo","");
				com.a.a_2.a(this,"100344", "TXMyLessonReferenceHandle");
			}

			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target page in the task
			// and closes the pages above it, instead of stacking a new copy.
			Intent itent = new Intent(this, TXLessonVideoDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			bundle.putString("mCourseName", courseName);
			bundle.putString("coursePic", coursePic);
			itent.putExtras(bundle);
			startActivity(itent);
			
		} else if (info.jResType.equals("text")){
			if("02970".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"gkznResText","");
				com.a.a_2.a(this,"100325", "TXMyLessonReferenceHandle");
			}
			if("open0001".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"tongkaoenglishResText","");
				com.a.a_2.a(this,"100335", "TXMyLessonReferenceHandle");
			}
			if("01810".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"englishIIResText","");
				com.a.a_2.a(this,"100345", "TXMyLessonReferenceHandle");
			}

			Intent itent = new Intent(this, TXLessonReferenceDetailListActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			itent.putExtras(bundle);
			startActivity(itent);
			
		} else if (info.jResType.equals("ppt")){
			if("02970".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"gkznResPPT","");
				com.a.a_2.a(this,"100326", "TXMyLessonReferenceHandle");
			}
			if("open0001".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"tongkaoenglishResPPT","");
				com.a.a_2.a(this,"100336", "TXMyLessonReferenceHandle");
			}
			if("01810".equals(courseId)){
				CommonUiUtils.recordStatEvent(this,"englishIIResPPT","");
				com.a.a_2.a(this,"100346", "TXMyLessonReferenceHandle");
			}

			Intent itent = new Intent(this, TXLessonPPTDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			itent.putExtras(bundle);
			startActivity(itent);
			
		} else if (info.jResType.equals("exercise")){
			// Exercises open as a paper: the paper id is the resource id, the total score is fixed
			// at 100, and the info goes under the "PaperInfo" key.
			Intent itent = new Intent(this, OBLHomeWorkDoActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TxExamPageInfo pageInfo = new TxExamPageInfo();
			pageInfo.jPaperId = info.jResId;
			pageInfo.jTotalScore = 100;
			pageInfo.jExamTitle = info.jResName;
			pageInfo.jExamType = "exercise";
			bundle.putSerializable("PaperInfo", pageInfo);
			itent.putExtras(bundle);
			startActivity(itent);
		} else if (info.jResType.equals("dir")){
			// A subdirectory opens a new instance of this page without CLEAR_TOP, so nested
			// directories stack and Back returns level by level; only resContent and mCourseName
			// are passed.
			Intent itent = new Intent(this, TXLessonDirDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("resContent", info);
			bundle.putString("mCourseName",courseName);
			itent.putExtras(bundle);
			startActivity(itent);
		}
		else if (info.jResType.equals("word")){
			Intent itent = new Intent(this, TXLessonWordDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The word page reads the entry under "resInfo", not "resContent".
			bundle.putSerializable("resInfo", info);
			itent.putExtras(bundle);
			startActivity(itent);
		}
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String action, BusinessResponse response) {
		// Both request types use ResPEInfoParser and share the same rendering below.
		if(type == RequestType.Get_Refs_Dir_Detail || type == RequestType.Get_Refs_By_Level){
			ResPEInfoParser responseObject = (ResPEInfoParser)response;
			if (responseObject != null) {
				resInfos = responseObject.getResPEInfos();
				ArrayList<ResPEInfo> results = resInfos;
				emptyView = findViewById(R.id.empty_layout);
				listView = (ListView) findViewById(R.id.lesson_detail_info_listview);
				listView.setOnItemClickListener(this);

				
				// Reused and cleared rather than appended to, so a repeated response replaces the
				// rows instead of duplicating them.
				if (detailItems == null) {
					detailItems = new ArrayList<TXLessonDetailCommonInfo>();
				} else {

					detailItems.clear();
				}
				
				// Created once and given fresh data on each response.
				if (adapter == null) {
					adapter = new LessonDetailAdapter(this);
				}
				
				// The empty-data layout shows only when the response has zero entries.
				if (results.size() > 0) {
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
				

				
				// Type codes and icons: video 7, text 6, ppt 8, exercise 9, dir 10, word 17. An
				// unmatched type still gets a row with default code and icon, which keeps rows
				// aligned with resInfos.
				for(int idx = 0; idx < results.size(); idx++) {
					TXLessonDetailCommonInfo pe = new TXLessonDetailCommonInfo();
					pe.jTitle = results.get(idx).jResName;
					if(results.get(idx).jResType.equals("video")){
						pe.jType = 7;
						pe.jImgId = R.drawable.tx_icon_video;
					} else if (results.get(idx).jResType.equals("text")){
						pe.jType = 6;
						pe.jImgId = R.drawable.tx_icon_reference;
					} else if (results.get(idx).jResType.equals("ppt")){
						pe.jType = 8;
						pe.jImgId = R.drawable.tx_icon_ppt;
					} else if (results.get(idx).jResType.equals("exercise")){
						pe.jType = 9;
						pe.jImgId = R.drawable.tx_icon_exercise;
					} else if(results.get(idx).jResType.equals("dir")){
						pe.jType = 10;
						pe.jImgId = R.drawable.tx_icon_dir;
					}else if(results.get(idx).jResType.equals("word")){
						pe.jType = 17;
						pe.jImgId = R.drawable.tx_icon_word;
					}
					detailItems.add(pe);
				}
				// The adapter is set on the list again after each response so the new rows are
				// shown.
				adapter.setData(detailItems);
				listView.setAdapter(adapter);
				
			}
		}
		// 关闭等待动画
		cancelLoadingProgress();
	}


	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}
}
