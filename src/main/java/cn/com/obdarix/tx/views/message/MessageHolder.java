package cn.com.obdarix.tx.views.message;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Card for one message (title, text, date, unread mark, icon), built in code. This class shows
 * private/public letters; the other cards change only the title and the text.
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
			rootView.addView(new TextView(context));
			rootView.addView(new TextView(context));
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
		return notEmpty(message.courseName) ? "[" + message.courseName + "] " + message.jTitle : message.jTitle;
	}

	/** The first of the message's text fields that is set. */
	protected String getContent(TxMainMessages message) {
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
