/*
 * Lists the downloadable items of one knowledge point and plays the one the user taps. onCreate
 * reads the point id, title and course details from the intent extras. It also creates the
 * DownloadDao and finds the list and empty views. initLoadData requests the point's download list,
 * and receiveResponse wraps each returned entry in a DownloadPointItem appended to items, then
 * attaches a new LessonDownloadAdapter over that list. onItemClick plays a finished download from
 * its saved file, otherwise it passes the item's download URL to the player.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.message.DownladPointInfo;
import cn.com.obdarix.tx.model.DownloadPointItem;
import cn.com.obdarix.tx.parser.DownloadPointParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter_tx.LessonDownloadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 课程缓存详情页
 */
public class TXLessonDownloadDetailActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener{
	private ListView listView;                                          // listView
	private View emptyView;                                             // 暂无数据布局
	/**
	 * Backing list for the adapter; the clicked position indexes into it.
	 */
	ArrayList<DownloadPointItem> items = new ArrayList<DownloadPointItem>();
	private Map<String,Button> buttonMap = new HashMap<String, Button>();
	String pointId;                                         // 知识点的ID,用户请求服务器
	String title;                                           // 知识点的标题
	LessonDownloadAdapter downloadAdapter;                  // 缓存列表适配器
	ArrayList<DownladPointInfo> pointInfos;                 // 下载点集合
	String courseName;                                      // 课程名称
	String courseIconUrl;                                   // 课程地址
	String courseId;                                        // 课程ID
	/**
	 * Created in onCreate and handed to every adapter built in receiveResponse.
	 */
	DownloadDao downloadManager;                            // 下载管理类
	boolean isLoading;
	
	@Override
	public void handHomeLayoutClick() {
		super.handHomeLayoutClick();
	}
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		//添加加载动画
		showLoadingProgress(this, R.string.com_base_loading_data);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("point", pointId);
		mService.sendRequest(TXLessonDownloadDetailActivity.class, RequestType.Lesson_Detail_DownloadList,
				DownloadPointParser.class, R.string.learningbar_sdk_url_lesson_download_list, params);
		isLoading=false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		//设置标题栏显示
		setTitleBarContentView(R.layout.tx_ui_lesson_download_item);
		downloadManager=new DownloadDao(this);
		// The point id arrives under the "Download" key and is sent as the "point" request
		// parameter.
		pointId = (String) getIntent().getExtras().get("Download");
		title =  (String) getIntent().getExtras().get("Title");
		courseName= (String) getIntent().getExtras().get("mCourseName");
		courseIconUrl= getIntent().getStringExtra("mCourseIconUrl");
		courseId=getIntent().getStringExtra("mCourseId");
		
		// fromHtml renders markup in the title; concatenating with "" turns the result into plain
		// text, so "a&amp;b" shows as "a&b".
		setActionBarTitle("" + Html.fromHtml(title));
		
		emptyView=findViewById(R.id.empty_layout);
		listView = (ListView) findViewById(R.id.tx_lesson_download_listview);
		// A null divider removes the separator lines between rows.
		listView.setDivider(null);
		pointInfos=new ArrayList<DownladPointInfo>();

		checkWifiState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
      // Slashes in the title become dashes, so "Unit 1/Part 2" is passed as "Unit 1-Part 2".
      String videoName=items.get(position).getTitle().replace("/", "-");
	  // The task is found by the item's download URL; no task, or any state other than FINISHED,
	  // falls through to the URL branch.
	  DownloadTask task=DownloadManager.getInstance().findTask(items.get(position).getDownloadUrl());
      if(task!=null&&task.getState().equals(DownloadState.FINISHED)){
    	  Intent itent = new Intent(this, OBLMediaPlayer.class);
		  Bundle bundle = new Bundle();
		  bundle.putString("videoname", videoName);
		  // The local path is the save directory, a "/", then the file name, for example "dir" and
		  // "a.mp4" give "dir/a.mp4".
		  bundle.putString("videopath", task.getSavePath()+"/"+task.getFileName());
		  itent.putExtras(bundle);
		  startActivity(itent);
      }
      else{
    	  Intent itent = new Intent(this, OBLMediaPlayer.class);
		  Bundle bundle = new Bundle();
		  bundle.putString("videoname", videoName);
		  bundle.putString("videopath", items.get(position).getDownloadUrl());
		  itent.putExtras(bundle);
		  startActivity(itent);
      }
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String action, BusinessResponse response) {
		// The progress dialog is dismissed first, for any response type.
		cancelLoadingProgress();
		if(type==RequestType.Lesson_Detail_DownloadList){
			DownloadPointParser parser=(DownloadPointParser)response;
			// The empty view shows when the parser, its list, or the list's contents are missing.
			if(parser!=null&&parser.getDownloadPoints()!=null&&parser.getDownloadPoints().size()>0){
				emptyView.setVisibility(View.GONE);
			}
			else{
				emptyView.setVisibility(View.VISIBLE);
			}
			if(parser!=null){
				// The null check in the loop condition means a null list adds nothing, yet an
				// adapter is still built and attached.
				for(int i=0;parser.getDownloadPoints()!=null&&i<parser.getDownloadPoints().size();i++){
					DownloadPointItem item=new DownloadPointItem(parser.getDownloadPoints().get(i));
					items.add(item);			
				}
				// A new adapter is built on each response over the shared items list.
				downloadAdapter=new LessonDownloadAdapter(this, items,courseName,downloadManager);
				downloadAdapter.setLessonId(courseIconUrl);
				downloadAdapter.setSectionId(courseId);
				downloadAdapter.setCourseId(courseName);
				listView.setAdapter(downloadAdapter);
				// The click listener is only attached once a response has arrived.
				listView.setOnItemClickListener(this);    
			}	
		}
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
