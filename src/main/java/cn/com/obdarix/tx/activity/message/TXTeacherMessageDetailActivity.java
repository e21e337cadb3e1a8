/*
 * Shows one teacher notice. onCreate reads the announcement id from params1 and the title from
 * title, then requests the detail for the current user with a TeacherMessageDetailCallback.
 * showDetail fills the title, info and content views from the returned bean and builds the
 * attachment list.
 */
package cn.com.obdarix.tx.activity.message;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TXTeacherMessageDeatilBean;
import cn.com.obdarix.tx.bean.TXTeacherWorkFileEntityBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.WorkFileItemView;

import java.util.HashMap;

/**
 * 教师通知
 *
 */
public class TXTeacherMessageDetailActivity extends OBLServiceMainActivity
{
	TextView titleView;
	TextView infoView;
	TextView contentView;
	LinearLayout attachmentsLayout;
	String title;
	String announcementId;

	// fills the views with the loaded notice and adds one view per attachment
	void showDetail(TXTeacherMessageDeatilBean bean) {
		titleView.setText(""+bean.getTitle());
		// The info line holds author name, begin time and read count separated by four spaces,
		// then the source project name on a second line.
		infoView.setText(bean.getRealName()+"    "+bean.getBeginTime()+"    阅读:    "+bean.getReadCount()+"\n来源:    "+bean.getProjectName());
		contentView.setText(""+bean.getContent());
		// Each attachment becomes a WorkFileItemView built with the notice title and the value 2.
		// Views are appended to whatever the layout already holds.
		for(int i=0;i<bean.getAnnouncetmentFileDetail().size();i++){
			WorkFileItemView itemView=new WorkFileItemView(this,(TXTeacherWorkFileEntityBean) bean.getAnnouncetmentFileDetail().get(i),bean.getTitle(),2);
			attachmentsLayout.addView(itemView.getView());
		}
	}
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.item_school_notification_content);
		title=getIntent().getStringExtra("title");
		announcementId=getIntent().getStringExtra("params1");
		titleView=(TextView) findViewById(R.id.textView_simple_title_value);
		infoView=(TextView) findViewById(R.id.textView_title_info);
		contentView=(TextView) findViewById(R.id.textView_content);
		attachmentsLayout=(LinearLayout) findViewById(R.id.layout_attachments);
		

		// Without a title extra, the bar falls back to the project notice label.
		if (title!=null) {
			setActionBarTitle(title+"");
		}else {
			setActionBarTitle("项目通知");
		}
		RequestSender sender = new RequestSender();
		HashMap<String, String > params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("announcementId", announcementId);
		sender.send("classmate/notice/getThirdpartTeacherNoticeDetail.json", params, RequestType.Get_Teacher_Work_Detail_List, 1,new TeacherMessageDetailCallback(this));
	}
	
}
