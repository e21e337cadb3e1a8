/*
 * Panel listing assessment tasks that grows page by page. It reads the host
 * TXLessonDetailListActivity's current request index: index 1 starts over by clearing peInfos, and
 * any other index appends the new page. The adapter shares the peInfos list, is attached on the
 * first non-empty call and is only notified after that.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.PEInfo;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailPEAdapter;

import java.util.ArrayList;

public final class  LessonDetailPEPanel {
	
	/**
	 * 父控件
	 */
	private TXLessonDetailListActivity detailActivity;
	
	/**
	 * 容器
	 */
	private View rootView;
	
	/**
	 * 列表视图
	 */
	private ListView listView;
	
	/**
	 * 列表视图适配器
	 */
	public LessonDetailPEAdapter adapter;
	
	/**
	 * 视图数据
	 */
	private ArrayList<PEInfo> peInfos;
	
	/**
	 * 列表头部页控件
	 */
	private View headerView = null;
	
	/**
	 * 列表头部文字
	 */
	private TextView headerText;
	
	/**
	 * 课程empty
	 */
	private TextView emptyText;

	/**
	 * 课程代码
	 */
	private String courseCode;

	/**
	 * 构造函数
	 * @param detailActivity 父视图
	 */
	public LessonDetailPEPanel(Activity detailActivity) 
	{
		// The host must be a TXLessonDetailListActivity, since getCurRequestIndex is read from it;
		// any other Activity makes this cast fail.
		this.detailActivity = (TXLessonDetailListActivity)detailActivity;
		rootView = this.detailActivity.getLayoutInflater().inflate(
				R.layout.common_listview_panel, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		listView.setDivider(null); 				// 去除列表div线
		listView.setSelector(R.drawable.selector_float);
		adapter = new LessonDetailPEAdapter(this.detailActivity);
		peInfos = new ArrayList<PEInfo>();
		headerView = this.detailActivity.getLayoutInflater().inflate(R.layout.lesson_list_header, null);
		headerText = (TextView)headerView.findViewById(R.id.lesson_list_header_text);
		listView.addHeaderView(headerView,null,false);
		emptyText = (TextView)rootView.findViewById(R.id.lesson_list_empty_text);
	}

	/**
	 * 获取视图
	 * @return  视图
	 */
	public final View getView() 
	{
		return rootView;
	}

	/**
	 * 设置列表
	 * @param list 形考/期末任务列表
	 * @param code 课程代码
	 */
	public final void setPEList(ArrayList<PEInfo> list, String code)
	{
		// 课程代码
		this.courseCode = code;
		// 清空数据
		if (detailActivity.getCurRequestIndex() == 1)
		{
			// Index 1 means a fresh load: old items are cleared and the adapter notified so stale
			// rows go away at once.
			if (peInfos != null && peInfos.size() > 0)
			{
				peInfos.clear();
				adapter.notifyDataSetChanged();
			}
			else
			{
				peInfos = new ArrayList<PEInfo>();
			}
		}
		
		// 没有数据时显示说明文字
		if (list == null || list.size() == 0)
		{
			// An empty page only shows the notice; items already in peInfos are kept.
			emptyText.setVisibility(View.VISIBLE);
			// 国开
			if (courseCode.equals("02970"))
			{
				emptyText.setText(R.string.lesson_pe_empty_opendu);
			}
			else
			{
				emptyText.setText(R.string.lesson_pe_empty);
			}
		}
		else
		{
			emptyText.setVisibility(View.GONE);
		
			// 添加列表数据
			for(int i = 0; i < list.size(); i++) 
			{
				// Appending builds the paged list: page 1 with 10 tasks then page 2 with 5 leaves
				// 15 items in peInfos.
				peInfos.add(list.get(i));
				list.get(i);
			}
			
			// 取消头部
			listView.removeHeaderView(headerView);
			
			// 设置课程代码
			adapter.setCourseCode(this.courseCode);
			
			// 设置视图数据
			adapter.items = peInfos;
			// The adapter is attached once; later pages keep it and just refresh it.
			if (listView.getAdapter() == null)
			{
				listView.setAdapter(adapter);
			}
			else
			{
				adapter.notifyDataSetChanged();
			}
		}
	}
}
