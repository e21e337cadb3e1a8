/*
 * Shows the extra resources of one lesson as a list and opens each entry by its type. onCreate
 * reads a TXLessonInfo from the extras, asks the service for page 1 of the lesson's resources, and
 * prepares the lists and adapter. initLoadData asks for page 1 again. receiveResponse clears both
 * lists on page 1. It then appends each result to resInfos and a matching display row to
 * detailItems, so row i always matches resInfos.get(i). onItemClick reads that list by position
 * and launches the detail page for the entry's type.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.ResPEInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

public class TXLessonInformationActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {
	private String lessonName;
	private String courseId;
	public String lessonId;
	private TXLessonInfo lessonInfo;
	public LessonDetailAdapter adapter;
	private ListView listView;
	private int pageTotal;
	/**
	 * Number of entries asked for per page.
	 */
	private int pageSize = 15;
	/**
	 * Raw entries in display order; onItemClick indexes it by row position.
	 */
	private SerializableList<ResPEInfo> resInfos;
	SerializableList<TXLessonDetailCommonInfo> detailItems ;
	

	/**
	 * Resetting curRequestIndex to 1 makes the response be treated as a first page, which clears
	 * old rows; nothing is sent while mService is null.
	 */
	private void requestLessonList(){
		
		curRequestIndex = 1;
		if(mService != null){
			mService.getLessonRes(TXLessonInformationActivity.class, lessonId, String.valueOf(curRequestIndex), String.valueOf(pageSize));
		}
	}
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		requestLessonList();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		Bundle mBundle = this.getIntent().getExtras();
		lessonInfo = (TXLessonInfo)mBundle.getSerializable("lessonInfo");
		lessonId = lessonInfo.jLessonID;
		lessonName = lessonInfo.jLessonName;
		setTitleBarContentView(R.layout.tx_ui_lesson_other_info_layout);
		setActionBarTitle("其它资料");
		showLoadingProgress(this, R.string.com_base_loading_data);
		// The request goes out before the lists, list view and adapter below are created, and
		// receiveResponse needs all of them.
		requestLessonList();
		listView = (ListView) findViewById(R.id.lesson_info_listview);
		listView.setOnItemClickListener(this);
	
		resInfos = new SerializableList<ResPEInfo>();
		detailItems = new SerializableList<TXLessonDetailCommonInfo>();
		adapter = new LessonDetailAdapter(this);
	}
	
	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String action, BusinessResponse response) {
		if(type == RequestType.Lesson_Detail_Res ){
			ResPEInfoParser responseObject = (ResPEInfoParser)response;
			if (responseObject != null) {
				// totalNum and pageTotal both take the parser's totalCount10.
				totalNum =responseObject.totalCount10;
				pageTotal =totalNum;
			}
			// A null parser gives null results. Then nothing is added, and the progress dialog
			// shown in onCreate is not dismissed by this method.
			SerializableList<ResPEInfo> results = responseObject != null ? responseObject.getResPEInfos() : null;
			// The lesson id stands in as the course id for the statistics checks in onItemClick
			// and is passed on as "CourseId".
			courseId = lessonId;
			// Non-empty lists are cleared in place; null or empty ones are replaced with new
			// lists.
			if (getCurRequestIndex() == 1) {
				//清空数据源
				if (resInfos != null && resInfos.size() > 0) {
					resInfos.clear();
				} else {
					resInfos = new SerializableList<ResPEInfo>();
				}
				if (detailItems != null && detailItems.size() > 0) {
					detailItems.clear();
				} else {
					detailItems = new SerializableList<TXLessonDetailCommonInfo>();
				}
				
			}
			
			if (results != null) {
				// The type mapping is video 7, text 6, ppt 8, exercise 9, dir 10, word 17;
				// unmatched types still add a row so both lists stay the same length.
				for (ResPEInfo result : results) {
					resInfos.add(result);
					TXLessonDetailCommonInfo pe = new TXLessonDetailCommonInfo();
					pe.jTitle = result.jResName;
					if(result.jResType.equals("video")){
						pe.jType = 7;
						pe.jImgId = R.drawable.tx_icon_video;
					} else if (result.jResType.equals("text")){
						pe.jType = 6;
						pe.jImgId = R.drawable.tx_icon_reference;
					} else if (result.jResType.equals("ppt")){
						pe.jType = 8;
						pe.jImgId = R.drawable.tx_icon_ppt;
					} else if (result.jResType.equals("exercise")){
						pe.jType = 9;
						pe.jImgId = R.drawable.tx_icon_exercise;
					} else if(result.jResType.equals("dir")){
						pe.jType = 10;
						pe.jImgId = R.drawable.tx_icon_dir;
					}else if(result.jResType.equals("word")){
						pe.jType = 17;
						pe.jImgId = R.drawable.tx_icon_word;
					}
					
					detailItems.add(pe); 
				}
				// Later pages refresh the adapter that is already attached; the first page
				// attaches it to the list.
				if (getCurRequestIndex() > 1) {
					adapter.setData(detailItems);
					adapter.notifyDataSetChanged();
					cancelLoadingProgress();
				} else {
					adapter.setData(detailItems);
					listView.setAdapter(adapter);
					cancelLoadingProgress();
				}
			}
			// Set after every resource response, whether or not results were present.
			isReload = true;
		} 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes resInfos directly because rows were appended in step with it.
		ResPEInfo info = resInfos.get(position);
		if(info.jResType.equals("video")){
			// Only these three fixed course ids record statistics, each with its own event name
			// and code per resource type.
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

			Intent itent = new Intent(this, TXLessonVideoDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			// The video page gets the lesson name and the lesson icon URL.
			bundle.putString("mCourseName", lessonName);
			bundle.putString("coursePic", lessonInfo.jLessonIconUrl);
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
			Intent itent = new Intent(this, OBLHomeWorkDoActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			TxExamPageInfo pageInfo = new TxExamPageInfo();
			// The paper id is the resource id, with a fixed total score of 100.
			pageInfo.jPaperId = info.jResId;
			pageInfo.jTotalScore = 100;
			pageInfo.jExamTitle = info.jResName;
			pageInfo.jExamType = "exercise";
			bundle.putSerializable("PaperInfo", pageInfo);
			itent.putExtras(bundle);
			startActivity(itent);
		} else if (info.jResType.equals("dir")){
			Intent itent = new Intent(this, TXLessonDirDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			bundle.putSerializable("resContent", info);
			// These keys are the ones TXLessonDirDetailActivity reads in onCreate; its level
			// requests use CourseId.
			bundle.putString("CourseId", courseId);
			bundle.putString("mCourseName", lessonName);
			bundle.putString("coursePic", lessonInfo.jLessonIconUrl);
			itent.putExtras(bundle);
			startActivity(itent);
		} else if (info.jResType.equals("word")){
			Intent itent = new Intent(this, TXLessonWordDetailActivity.class);
			Bundle bundle = new Bundle();
			itent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The word page expects its entry under "resInfo".
			bundle.putSerializable("resInfo", info);
			itent.putExtras(bundle);
			startActivity(itent);
		}
	}

}
