/*
 * Builds the group page's view, a pull-to-refresh list of SpeakItem rows, and keeps the rows it
 * shows. Paging state lives in the owning OBLMainActivity. Scrolling to the last row advances that
 * activity's page and asks it to load. The loaded batch comes back through showSpeaks, which
 * resets the rows on page 1 and appends them on later pages. Tapping a row opens
 * TXSpeakDetailActivity for that item.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.model.speak.SpeakItem;
import cn.com.obdarix.tx.activity.main.OBLMainActivity;
import cn.com.obdarix.tx.pulllist.RefreshableView;
import cn.com.obdarix.tx.views.adapter_tx.SpeakAdapter;

import java.util.ArrayList;

public class OBLGroupMainHandle implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private View rootView; // 当前页面 view
	public RefreshableView refreshView; // 下拉刷新view
	
	OBLMainActivity mainActivity;
	ListView listView; // 列表View
	ArrayList<SpeakItem> speakList;
	SpeakAdapter adapter = null;
	Handler handler = new GroupMainHandler(this);
	
	private View emptyView;
	
	//分页处理
    public int offset = 0 ;
    private int scrollEnd =0 ;//第一个可见项位置加上可见项数量
    public int page = 1; //listview 加载到第几页
    public int pageSize = 20; //每页条数
    public int totalCount = 0; //数据总数
    public int loadedCount = 0; //已经加载到多少条数据
	
	/**
	 * The activity passed in must be an OBLMainActivity, or the cast throws ClassCastException.
	 * The adapter is created here but is attached to the list only when page 1 is shown.
	 */
	public OBLGroupMainHandle(Activity activity) {
		mainActivity = (OBLMainActivity) activity;
		rootView = mainActivity.getLayoutInflater().inflate(R.layout.activity_group_main, null);
		refreshView = (RefreshableView) rootView.findViewById(R.id.refresh_root);
		emptyView = rootView.findViewById(R.id.txt_noData);
		listView = (ListView) rootView.findViewById(R.id.group_dynamic_list);
		listView.setDivider(null);
		adapter = new SpeakAdapter(mainActivity);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		refreshView.setOnRefreshListener(new RefreshListener(this));
	}
	
	public final View getRootView() {
		return rootView;
	}
	
	
	//显示列表
	public final void showSpeaks(ArrayList<SpeakItem> ListItem) {
		// Page 1 is a fresh load, so the old rows are dropped. Later pages append to the list kept
		// from page 1.
		if(mainActivity.getPage()==1){
			if (speakList!=null && speakList.size()>0) {
				speakList.clear();
			}else {
				speakList = new ArrayList<>();
			}
		}
		// A null batch changes neither the list nor the empty view; the empty view shows only
		// when neither this batch nor the rows already kept hold any item.
		if (ListItem!=null) {
			if (ListItem.size()>0 || speakList.size()>0) {
				emptyView.setVisibility(View.GONE);
			}else {
				emptyView.setVisibility(View.VISIBLE);
			}
			for (SpeakItem item : ListItem) {
				speakList.add(item);
			}
			// Later pages only refresh the adapter that is already attached, because setting the
			// adapter again would move the list back to the top.
			if(mainActivity.getPage()>1){
				adapter.setData(speakList);
				adapter.notifyDataSetChanged();
			}else{
				adapter.setData(speakList);
				listView.setAdapter(adapter);
			}
		}
		
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read from the list's own adapter at the tapped position. Its speakId and
		// courseId go to the detail screen as extras under those keys.
		Adapter adp = (Adapter)parent.getAdapter();
		SpeakItem item = (SpeakItem) adp.getItem(position);
		int speakId = item.speakId;
		String courseId = item.courseId;
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(mainActivity, TXSpeakDetailActivity.class);
		bundle.putInt("speakId", speakId);
		bundle.putString("courseId", courseId);
		intent.putExtras(bundle);
		mainActivity.startActivity(intent);
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollEnd = firstVisibleItem + visibleItemCount;
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState){
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // Paging starts only when scrolling stops with the last row visible and the activity
            // reports more data.
            if(view.getLastVisiblePosition() == view.getCount() - 1 && mainActivity.hasMore()){
                //此处已经到达了最底部，那么我们就进行翻页
            	mainActivity.setPage(mainActivity.getPage()+1);
				mainActivity.showLoading();
                // countBefore is the number of rows the earlier pages hold. After advancing to
                // page 3 with a page size of 20 it is 40, and loading runs only while that is
                // below the total count.
                int countBefore =(mainActivity.getPage()-1)*mainActivity.getPageSize();
                if(countBefore<mainActivity.getTotalCount()){
                	mainActivity.loadPage(mainActivity.getPage());
                	mainActivity.loadData();
                }
            }
            break;
        default:
        	break;
		}
	}

}
