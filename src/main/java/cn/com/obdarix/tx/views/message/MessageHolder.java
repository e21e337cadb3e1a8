package cn.com.obdarix.tx.views.message;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Card for one message (title, text, date, unread mark, icon), built in code. The notice list and
 * the timetable pick the card class by jType in different ways, so every card shows the fields that
 * MainMessageParser filled for the message, whatever its class. The text view and the "阅读全文"
 * label carry the ids TXNoticeDirActivity expands and collapses.
 * Call createView() (or getView()) and findViews()/initView() before bindData().
 */
public class MessageHolder {
	protected final Context context;
	private LinearLayout rootView;
	private ImageView iconView;
	private TextView titleView;
	private View unreadView;
	private TextView contentView;
	private TextView dateView;

	public MessageHolder(Context context) {
		this.context = context;
	}

	public View createView() {
		if (rootView == null) {
			rootView = new LinearLayout(context);
			rootView.setOrientation(LinearLayout.VERTICAL);
			int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
			rootView.setPadding(padding, padding, padding, padding);
			LinearLayout titleRow = new LinearLayout(context);
			titleRow.addView(new ImageView(context));
			TextView title = new TextView(context);
			title.setTextColor(Color.BLACK);
			titleRow.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			TextView unread = new TextView(context);
			unread.setText("●");
			unread.setTextColor(Color.RED);
			titleRow.addView(unread);
			rootView.addView(titleRow);
			TextView content = new TextView(context);
			content.setId(R.id.iv_notice_content);
			rootView.addView(content);
			rootView.addView(new TextView(context));
			TextView more = new TextView(context);
			more.setId(R.id.iv_notice_allcontent);
			more.setText("阅读全文");
			more.setTextColor(Color.BLUE);
			rootView.addView(more);
		}
		return rootView;
	}

	public View getView() {
		return createView();
	}

	public void findViews() {
		createView();
		LinearLayout titleRow = (LinearLayout) rootView.getChildAt(0);
		iconView = (ImageView) titleRow.getChildAt(0);
		titleView = (TextView) titleRow.getChildAt(1);
		unreadView = titleRow.getChildAt(2);
		contentView = (TextView) rootView.getChildAt(1);
		dateView = (TextView) rootView.getChildAt(2);
	}

	public void initView() {
		findViews();
	}

	public void bindData(TxMainMessages message) {
		titleView.setText(getTitle(message));
		contentView.setText(getContent(message));
		dateView.setText(formatDate(message.jIssueDate));
		unreadView.setVisibility(message.isRead ? View.GONE : View.VISIBLE);
		String icon = notEmpty(message.iconUrl) ? message.iconUrl : message.imgurl;
		if (notEmpty(icon) && ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().displayImage(icon, iconView, AppConfig.imageOptions);
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

	/** The title, after the course name in brackets when there is one. */
	protected String getTitle(TxMainMessages message) {
		String[] courses = {message.courseName, message.jTeachCourseName, message.jActivityCourseName, message.jPECourseName};
		for (String course : courses) {
			if (notEmpty(course)) {
				return "[" + course + "] " + message.jTitle;
			}
		}
		return message.jTitle;
	}

	/** A class session, an activity or an exercise task in lines; else the first text field that is set. */
	protected String getContent(TxMainMessages message) {
		if (message.jTeachTime != null) {
			return "时间：" + formatDate(message.jTeachDate) + "  " + message.jTeachTime + "\n教师：" + message.jTeachTeacherName
					+ "\n地点：" + message.jTeachRoom;
		}
		if (message.jActivityTime != null) {
			return "时间：" + formatDate(message.jActivityDate) + "  " + message.jActivityTime + "\n类型：" + message.jActivityType
					+ "\n教师：" + message.jActivityTeacherName + "\n主题：" + message.jActivityTheme;
		}
		if (message.jPENumber != null) {
			return "编号：" + message.jPENumber + "  类型：" + message.jPEType + "\n时间：" + formatDate(message.jPEStartDate) + " ~ "
					+ formatDate(message.jPEEndDate) + "\n" + message.jPEContent;
		}
		String[] texts = {message.jSchoolContent, message.jNoticeContent, message.jSysContent, message.jScoreContent};
		for (String text : texts) {
			if (notEmpty(text)) {
				return text;
			}
		}
		return "";
	}

	static boolean notEmpty(String text) {
		return text != null && text.length() > 0;
	}

	static String formatDate(Date date) {
		return date == null ? "" : new SimpleDateFormat("yyyy/MM/dd").format(date);
	}
}
