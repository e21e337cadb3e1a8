/*
 * Builds a scrollable panel of assessment tasks for one course and opens a chosen task's web page.
 * The constructor inflates the layout, adds a header row that cannot be selected, and creates the
 * adapter. setPEList then fills adapterItems, drops the header, and attaches the adapter together
 * with any listener passed earlier to setItemClickListener. openPEItem reads the same adapterItems
 * and the course code stored by setPEList, so setPEList must run first. Task types 1 and 3 open an
 * in-app browser, while other task types and some course codes only show a toast.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.PageTracker;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXWebBrowserActivity;
import cn.com.obdarix.tx.bean.message.PEInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailPEAdapter;

import java.util.ArrayList;

/** 
 * 形考/期末页控件 
 * */
public final class LessonDetailPEListPanel
{
	/**
	 * 父控件
	 */
	private Activity activity;
	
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
	ArrayList<PEInfo> peInfos;
	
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
	 * 列表视图适配器数据
	 */
	private ArrayList<PEInfo> adapterItems;

	/**
	 * 课程代码
	 */
	private String courseCode;

	/**
	 * 列表点击事件监听器
	 */
	private AdapterView.OnItemClickListener itemClickListener;

	private boolean selectable = true;
	
	/**
	 * 构造函数
	 * @param activity 父视图
	 */
	public LessonDetailPEListPanel(Activity activity) 
	{
		this.activity = activity;
		rootView = this.activity.getLayoutInflater().inflate(
				R.layout.common_listview_panel, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		listView.setDivider(null); 				// 去除列表div线
		listView.setSelector(R.drawable.selector_float);
		adapter = new LessonDetailPEAdapter(this.activity);
		adapterItems = new ArrayList<PEInfo>();
		headerView = this.activity.getLayoutInflater().inflate(R.layout.lesson_list_header, null);
		headerText = (TextView)headerView.findViewById(R.id.lesson_list_header_text);
		// The header has no data and cannot be selected, so taps on it are ignored; setPEList
		// removes it once tasks arrive, so it stays only while there are no tasks.
		listView.addHeaderView(headerView,null,false);
		emptyText = (TextView)rootView.findViewById(R.id.lesson_list_empty_text);
	}

	/**
	 * 获取视图
	 * @return 视图
	 */
	public final View getView() 
	{
		return rootView;
	}

	/** 打开形考项对应的网页 */
	public final void openPEItem(int position){
		// 国开统计
		if ("02970".equals(courseCode))
		{
			// Statistics are recorded for only a few course codes, and they do not change which
			// page opens below.
			CommonUiUtils.recordStatEvent(activity,"gkznHK","");
			PageTracker.onEvent(activity, "100327","TXLessonDetailPEAdapter");
		}
		// 统考英语统计
		if ("open0001".equals(courseCode))
		{
			CommonUiUtils.recordStatEvent(activity,"tongkaoenglishHK","");
			PageTracker.onEvent(activity, "100337","TXLessonDetailPEAdapter");
		}
		// 英语二统计
		if ("01810".equals(courseCode))
		{
			CommonUiUtils.recordStatEvent(activity,"englishIIHK","");
			PageTracker.onEvent(activity, "100347","TXLessonDetailPEAdapter");
		}
		// These codes are refused with a toast before any item is read; 01810 is both counted
		// above and refused here.
		if (courseCode.equalsIgnoreCase("01810")||courseCode.equalsIgnoreCase("01819")||courseCode.equalsIgnoreCase("01813")||courseCode.equalsIgnoreCase("00340"))
		{
			 Toast.makeText(activity, "移动端不支持本课程形考", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// position is used as an index into adapterItems with no header offset.
			PEInfo info = adapterItems.get(position);
			String jSxkName = info.jSxkName;
			String url = null;
			String url1desc = activity.getResources().getString(R.string.url1_format);
			String url3desc = activity.getResources().getString(R.string.url3_format);
			String url1descSxk = activity.getResources().getString(R.string.url1_format_sxk);
			String url3descSxk = activity.getResources().getString(R.string.url3_format_sxk);
			String jPEId=info.jPEId;
			String jPeriodId=info.jPeriodId;
			String taskurl =activity.getResources().getString(R.string.url_path);
			activity.getApplicationContext();
			String jStudentCode=OBMainApp.currentUser.jStuCode;
			// An empty jSxkName picks the plain path format and any other value picks the Sxk
			// variant; e.g. type 1 with an empty jSxkName gives url_path + url1_format +
			// "?taskId=<jPEId>&periodId=<jPeriodId>&username=<student code>".
			if(info.jTaskType==1){
				
				url = taskurl+(jSxkName.equalsIgnoreCase("")?url1desc:url1descSxk)+
						"?taskId="+jPEId+"&periodId="+ jPeriodId+"&username="+jStudentCode;
			}
			else if(info.jTaskType==3){
				
				url = taskurl+(jSxkName.equalsIgnoreCase("")?url3desc:url3descSxk)+
						"?taskId="+jPEId+"&periodId="+ jPeriodId+"&username="+jStudentCode;
				
			}else{
				Toast.makeText(activity, "移动端不支持此形考类型，请访问网页版", Toast.LENGTH_SHORT).show();
				url =null;
				return;
			}
			// The browser receives WebType 1 and the built URL, and is started for a result so the
			// hosting activity gets a callback when it closes.
			Intent intent = new Intent(activity, TXWebBrowserActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("WebType", 1);
			bundle.putString("Url", url);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 2201);
		}
	}

	/** 设置列表点击事件监听器 */
	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * 设置形考列表
	 * @param list 形考/期末任务列表
	 * @param code 课程代码
	 */
	public final void setPEList(ArrayList<PEInfo> list, String code)
	{
		// Each call replaces rather than appends: adapterItems is cleared first, so only the given
		// list is shown.
		this.peInfos = list;
		// 课程代码
		this.courseCode = code;
		// 清空数据
		adapterItems.clear();
		
		// 没有数据时显示说明文字
		if (list == null || list.size() == 0)
		{
			// For a null or empty list only the notice is shown and the adapter is notified; the
			// header stays and the adapter is not attached here.
			emptyText.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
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
				adapterItems.add(list.get(i));
				list.get(i);
			}
			
			// 取消头部
			listView.removeHeaderView(headerView);
			
			// 设置课程代码
			adapter.setCourseCode(this.courseCode);
			
			// 设置视图数据
			adapter.items = adapterItems;
			// The adapter is attached on every non-empty call, but the click listener only if one
			// was set before this call; a listener set later takes effect at the next non-empty
			// setPEList.
			listView.setAdapter(adapter);
			
			// 设置列表点击事件侦听器
			if (itemClickListener != null)
			{
				listView.setOnItemClickListener(itemClickListener);
			}
		}
	}
		
	/** 设置是否可以选中 */
	public final void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

}
