/*
 * Inflates one course notice item and fills it from a TxMainMessages record. Callers must run
 * findViews after construction and before bind or expand, because both write to the views it looks
 * up. bind and expand share bindCourseFields; expand also flags the message as expanded and hides
 * the hidden-text, date and unread views.
 */
package cn.com.obdarix.tx.views.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMainMessages;

import java.text.SimpleDateFormat;

public final class CourseNoticeHolder {
	private TextView titleView;
	private TextView timeView;
	private TextView teacherView;
	private TextView roomView;
	private TextView hiddenView;
	private TextView dateView;
	private ImageView iconView;
	private View rootView;
	public CourseNoticeHolder(Context context){
		rootView = LayoutInflater.from(context).inflate(R.layout.tx_course_list_item, null);
	}
	
	private void bindCourseFields(TxMainMessages messages){
		SimpleDateFormat dateParser = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		
		// The title is shown as the course name in brackets, followed by the notice title.
		titleView.setText("["+messages.jTeachCourseName + "]: " +messages.jTitle);
		// The teaching date is formatted as yyyy/MM/dd and followed by two spaces and the teaching
		// time text.
		timeView.setText(dateFormat.format(messages.jTeachDate) + "  " + messages.jTeachTime);
		teacherView.setText(messages.jTeachTeacherName);
		roomView.setText(messages.jTeachRoom);
		dateView.setText(dateFormat.format(messages.jIssueDate));
		// Looked up on each bind because no field keeps it; the marker is visible only for unread
		// messages.
		ImageView readMarkView = (ImageView)rootView.findViewById(R.id.tx_latest_info_unread);
		if(messages.isRead){
			readMarkView.setVisibility(View.GONE);
		}else{
			readMarkView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 获取View
	 */
	public View getView(){
		return rootView;
	}
	
	/**
	 * 绑定数据
	 */
	public void bind(TxMainMessages messages){
		bindCourseFields(messages);	
	}
	/**
	 * 查找Views
	 */
	public void findViews(){
		titleView = (TextView)rootView.findViewById(R.id.tx_notice_title);
		timeView = (TextView)rootView.findViewById(R.id.course_timeTextView);
		teacherView = (TextView)rootView.findViewById(R.id.course_teacherTextView);
		roomView = (TextView)rootView.findViewById(R.id.course_classroomTextView);
		hiddenView = (TextView)rootView.findViewById(R.id.tx_notice_hidden);
		dateView = (TextView)rootView.findViewById(R.id.tx_notice_date);
		iconView = (ImageView)rootView.findViewById(R.id.tx_notice_icon);

	}
	
	/**
	 * 更新详情内容
	 */
	public void expand(TxMainMessages messages){
		// Changes the message record itself, so its expanded state persists beyond this view.
		messages.bExpend = true;
		bindCourseFields(messages);
		hiddenView.setVisibility(View.GONE);
		dateView.setVisibility(View.GONE);
		ImageView readMarkView = (ImageView)rootView.findViewById(R.id.tx_latest_info_unread);
		readMarkView.setVisibility(View.GONE);
	}
}
