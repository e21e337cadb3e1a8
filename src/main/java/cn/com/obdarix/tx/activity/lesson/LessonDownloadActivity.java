/*
 * Lists the downloadable resources of one lesson, passed in as the "lesson" extra, and opens a
 * detail screen for a tapped entry. initLoadData asks mService for the first list and
 * requestDownloadList asks for further pages using the inherited curRequestIndex and pageSize.
 * Both answers arrive in receiveResponse as Lesson_Detail_Download. Page one empties downloadList,
 * later pages append to it, and the adapter is handed the same list each time. The scroll listener
 * created for each page receives this activity.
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
import cn.com.obdarix.tx.bean.message.DownladInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.DownloadInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.DownloadInfoAdapter;

import java.util.ArrayList;

public class LessonDownloadActivity extends OBLServiceMainActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Rows shown by the adapter and read by onItemClick; it is refilled in place, not replaced,
	 * once it has rows.
	 */
	ArrayList<DownladInfo> downloadList;
	public DownloadInfoAdapter adapter;
	SerializableList<TXLessonDetailCommonInfo> dataHolder;

	/**
	 * Page size sent with every page request from requestDownloadList and exposed through
	 * getPageSize.
	 */
	private int pageSize = 15;//默认15行
	private View contentView;
	String lessonName;
	private ListView listView;
	TXLessonInfo lesson;
	private int pageIndex;

	/**
	 * 获取分页size
	 */
	public final int getPageSize() {
		return pageSize;
	}

	public final void setPageIndex(final int index) {
		this.pageIndex = index;
	}

	/**
	 * Sends the inherited curRequestIndex as the page number, so the caller must advance that
	 * index before calling.
	 */
	public final void requestDownloadList() {

		showLoadingProgress(this, R.string.waiting_hint);

		//请求课程下载中心分章节分页数据
		mService.getLessonRes(
				LessonDownloadActivity.class,
				lesson.jLessonID,
				 String.valueOf(curRequestIndex), 
				 String.valueOf(pageSize));
	}

	@Override
	public void initLoadData() {

		showLoadingProgress(this, R.string.waiting_hint);
		mService.getLessonDownload(LessonDownloadActivity.class, lesson.jLessonID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The lesson extra is required; its id keys every request and its name becomes the title.
		lesson = (TXLessonInfo) getIntent().getSerializableExtra("lesson");
		lessonName = lesson.jLessonName;
		
		setClassName(this);
		contentView = getLayoutInflater().inflate(R.layout.activity_listview,
				null);
		setTitleBarContentView(contentView);
		setActionBarTitle(lessonName);

		listView = (ListView) contentView.findViewById(R.id.listView);
		listView.setDivider(null);
		
		// The adapter is created here but attached only when the first page with data arrives.
		adapter = new DownloadInfoAdapter(this);

		listView.setOnItemClickListener(this);
		dataHolder = new SerializableList<TXLessonDetailCommonInfo>();

		downloadList = new ArrayList<DownladInfo>();
	
	}

	@Override
	public void receiveResponse(final Intent intent,
			final RequestType requestType, final String moduleType,
			final BusinessResponse responseBean) {
		
		// Other request types are ignored, and their loading progress is not cancelled here.
		if (requestType == RequestType.Lesson_Detail_Download) {
			cancelLoadingProgress();

			DownloadInfoParser downloadparser = (DownloadInfoParser) responseBean;
			if (downloadparser != null) {
				
				ArrayList<DownladInfo> downladInfos = downloadparser.getDownloadInfos();
				
				// On page one the list is emptied so a refresh does not keep old rows; a null or
				// empty list is replaced with a new one instead.
				if (getCurRequestIndex() == 1) {
					
					if (downloadList != null && downloadList.size() > 0) {
						downloadList.clear();
					} else {
						
						downloadList = new ArrayList<DownladInfo>();
					}
				}
				
				// The adapter is attached on the first page with data, and a new scroll listener
				// is set on every page that has data.
				if ( downladInfos != null) {
					
					for (DownladInfo temp : downladInfos) {
						downloadList.add(temp);
					}
					adapter.setDownloads(this.downloadList);
					if (listView.getAdapter() != adapter) {
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					listView.setOnScrollListener(new LessonDownloadScrollListener(this));
					
				}
			}
			// Set after every answer of this type, even when the parser is null;
			// LessonParentActivity clears this key when it opens.
			setServiceRequestTime("LessonDownloadRequestTime");

		} 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, TXLessonDownloadDetailActivity.class);
		Bundle bundle = new Bundle();
		// position indexes downloadList directly; no header views are added to this ListView, so
		// positions match list indices.
		bundle.putString("Download", this.downloadList.get(position).jCode);
		bundle.putString("Title", this.downloadList.get(position).jName);
		bundle.putString("mCourseName", this.lessonName);
		bundle.putString("mCourseIconUrl", lesson.jLessonIconUrl);
		bundle.putString("mCourseId", lesson.jLessonID);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}
}
