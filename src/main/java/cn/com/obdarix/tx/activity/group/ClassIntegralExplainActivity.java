/*
 * Shows a class's credit page. The title, avatar and star count come from intent extras. The task
 * list, credit balance and credit log come from a "clazzTask.json" request whose reply goes to
 * IntegralTaskCallback. showTaskData clears and rebuilds both containers from a ClazzTaskData, so
 * a repeated load replaces the rows instead of stacking them. loadTaskData runs in onCreate and
 * again whenever a result for REQUEST_CODE returns. requestClazzInterface sends the user id to a
 * caller-given URL on a separate request type.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.netbean.ClazzTaskData;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ClassIntegralExplainActivity extends OBLServiceMainActivity {
	static int REQUEST_CODE = 100;

	String title;
	String imageUrl;
	int starCount;
	LinearLayout starContainer;

	ImageView avatarView;
	TextView titleView;
	TextView creditView;
	TextView introduceView;

	TextView ruleView;
	ImageView helpIcon;
	TextView detailLink;

	LinearLayout taskContainer;
	LinearLayout creditLogContainer;
	/**
	 * Formats log times as year.month.day followed by 24-hour hours and minutes.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");

	// 显示班级任务列表和积分记录
	static void showTaskData(ClassIntegralExplainActivity activity, ClazzTaskData data) {
		activity.introduceView.setText(data.getIntroduce());
		activity.creditView.setText("" + data.getAccount().getCredit());
		// Cleared first so that reloading after onActivityResult does not duplicate task rows.
		activity.taskContainer.removeAllViews();
		for (int taskIndex = 0; taskIndex < data.getTaskList().size(); taskIndex++) {
			ClazzTaskData.TaskListEntity task = data.getTaskList().get(taskIndex);
			View itemView = View.inflate(activity, R.layout.integral_task_item, null);
			TextView taskTitle = (TextView) itemView.findViewById(R.id.task_title);
			TextView taskCredit = (TextView) itemView.findViewById(R.id.task_credit);
			Button taskButton = (Button) itemView.findViewById(R.id.task_button);
			ImageView divider = (ImageView) itemView.findViewById(R.id.divider_0198);
			taskTitle.setText("" + task.getTitle());
			taskCredit.setText("(+" + task.getCredit() + "积分/经验/人/天)");
			// Each button's listener receives the whole data object and the row's index, so it can
			// find its own task.
			taskButton.setOnClickListener(new TaskItemClickListener(activity, data, taskIndex));
			// Default button state. A task whose rate is not 3 and has finishTimes below maxTimes
			// is shown as unfinished and clickable, for example 2 of 3; otherwise it is shown as
			// finished and cannot be clicked.
			if (task.getTaskRate() != 3 && task.getFinishTimes() < task.getMaxTimes()) {
				taskButton.setSelected(true);
				taskButton.setText("未完成");
				taskButton.setClickable(true);
			} else {
				taskButton.setSelected(false);
				taskButton.setText("已完成");
				taskButton.setClickable(false);
			}
			// 此类任务显示完成次数
			if (task.getTaskRate() == 3) {
				// Overrides the state set above, so rate-3 tasks are always selected and
				// clickable. The count is capped for display: 42 shows "42个" and 150 shows "99+个".
				taskButton.setSelected(true);
				if (task.getFinishTimes() > 99) {
					taskButton.setText("99+个");
				} else {
					taskButton.setText(task.getFinishTimes() + "个");
				}
				taskButton.setClickable(true);
			}
			// 最后一项不显示分隔线
			if (taskIndex == data.getTaskList().size() - 1) {
				divider.setVisibility(View.GONE);
			}
			activity.taskContainer.addView(itemView);
		}
		// Cleared for the same reason as the task container.
		activity.creditLogContainer.removeAllViews();
		for (int logIndex = 0; logIndex < data.getCreditLog().size(); logIndex++) {
			ClazzTaskData.CreditLogEntity creditLog = data.getCreditLog().get(logIndex);
			View itemView = View.inflate(activity, R.layout.clazz_point_detail_item, null);
			TextView descriptionText = (TextView) itemView.findViewById(R.id.description_text);
			TextView dateText = (TextView) itemView.findViewById(R.id.date_text);
			TextView creditText = (TextView) itemView.findViewById(R.id.credit_text_0118);
			descriptionText.setText("" + creditLog.getDescription());
			// A negative value already prints its own minus sign, so only non-negative values get
			// "+"; zero shows as "+0".
			if (creditLog.getC_credit() < 0) {
				creditText.setText("" + creditLog.getC_credit());
			} else {
				creditText.setText("+" + creditLog.getC_credit());
			}
			// The date value is passed to Date(long) and so is read as milliseconds since the
			// epoch.
			dateText.setText("" + activity.dateFormat.format(new Date(creditLog.getDate())));
			activity.creditLogContainer.addView(itemView);
		}
	}

	/**
	 * Sends the current user id to the given url. The reply goes to IntegralExplainCallback.
	 */
	static void requestClazzInterface(ClassIntegralExplainActivity activity, String url) {
		RequestSender mSender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		mSender.send(url, params, RequestType.Get_Clazz_Interface, 1,
				new IntegralExplainCallback(activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result carrying this request code reloads the tasks, whatever the result code is.
		if (requestCode == REQUEST_CODE) {
			loadTaskData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.integral_explain);
		setHideActionBar(true);

		// Extras use the keys "intentstring", "params1" and "params2". A missing star count
		// defaults to 0, which draws no stars.
		title = getIntent().getStringExtra("intentstring");
		imageUrl = getIntent().getStringExtra("params1");
		starCount = getIntent().getIntExtra("params2", 0);

		starContainer = (LinearLayout) findViewById(R.id.credit_start_container);

		avatarView = (ImageView) findViewById(R.id.class_avatar);
		titleView = (TextView) findViewById(R.id.action_title);
		creditView = (TextView) findViewById(R.id.sub_title);
		taskContainer = (LinearLayout) findViewById(R.id.task_container);
		creditLogContainer = (LinearLayout) findViewById(R.id.credit_log_container);
		introduceView = (TextView) findViewById(R.id.credit_detail_info);
		ruleView = (TextView) findViewById(R.id.credit_get_detail);
		helpIcon = (ImageView) findViewById(R.id.credit_icon);
		detailLink = (TextView) findViewById(R.id.credit_detail_link);

		titleView.setText(title);
		ImageLoader.getInstance().displayImage(imageUrl, avatarView,
				AppConfig.bannerOptions);

		// Adds one star image per count; a count of 3 adds three image views.
		for (int i = 1; i <= starCount; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.clazz_start);
			starContainer.addView(imageView);
		}

		ruleView.setOnClickListener(new ClassIntegralDetailOpenListener(this));
		helpIcon.setOnClickListener(new ClassIntegralExplainCloseListener(this));
		detailLink.setOnClickListener(new ClassTaskWebOpenListener(this));

		// The task request starts only after every view field is assigned.
		loadTaskData();
	}

	/**
	 * Each call builds a new sender and sends only the user id.
	 */
	final void loadTaskData() {
		RequestSender mSender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		mSender.send("classmate/clazz/clazzTask.json", params,
				RequestType.Get_Clazz_Task, 1,
				new IntegralTaskCallback(this));
	}
}
