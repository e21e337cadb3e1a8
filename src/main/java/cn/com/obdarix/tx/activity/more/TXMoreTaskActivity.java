/*
 * Shows the current user's task center: a profile header filled from LoginSessionStore, then task
 * rows, the latest order and a privilege list filled from one task-list request. onCreate builds
 * the header and wires the order link. initLoadData sends the request while isReload is false.
 * receiveResponse parses the reply as a TaskResponce, fills the three sections, sets isReload and
 * dismisses the loading dialog, so calls after a reply send nothing. Task rows and the order link
 * both open TXMoreTaskWebActivity, passing the page address in the "params1" extra.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.bean.TaskItem;
import cn.com.obdarix.tx.bean.TaskResponce;
import cn.com.obdarix.tx.bean.TeQuan;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class TXMoreTaskActivity extends OBLServiceMainActivity
{
	/**
	 * Holds one inflated row per task; addTaskViews empties it first, so a repeated response
	 * replaces rows rather than appending.
	 */
	LinearLayout taskContainer;

	LinearLayout orderLayout;

	LinearLayout powerContainer;

	private PersonInfo personInfo;
	private ImageView avatarView;
	private TextView nameText;
	private TextView coinText;
	private TextView gradeText;
	private TextView nextGradeText;
	private TextView expText;
	private ProgressBar expProgress;
	
	/**
	 * Expects a non-null list. Each row carries its TaskItem as the view tag, which is how the
	 * shared taskClickListener finds the URL to open, and the last row hides its divider.
	 */
	private void addTaskViews(List<TaskItem> tasks)
	{
		taskContainer.removeAllViews();
		for (int i = 0; i < tasks.size(); i++)
		{
			final TaskItem task = tasks.get(i);
			View taskView = View.inflate(this, R.layout.tx_more_task_item, null);
			ImageView taskIconView = (ImageView) taskView.findViewById(R.id.task_icon_iv);
			ImageLoader.getInstance().displayImage(task.getIcronUrl(), taskIconView, AppConfig.avatarOptions);
			TextView taskNameText = (TextView) taskView.findViewById(R.id.name_text);
			taskNameText.setText(task.getName());
			TextView taskDescText = (TextView) taskView.findViewById(R.id.desc_text);
			// Example: copper 5, an empty description and exp 10 give "(学豆+5,经验值+10)"; the
			// description is appended directly after the copper amount.
			taskDescText.setText("(学豆+" + task.getTaskCopper() + task.getDesc() + ",经验值+" + task.getTeskExp() + ")");
			taskView.setOnClickListener(taskClickListener);
			taskView.setTag(task);
			if(i == tasks.size() -1 ){
				taskView.findViewById(R.id.divider).setVisibility(View.GONE);
			}
			taskContainer.addView(taskView);
		}
	}
	/**
	 * One listener serves every task row; when CommonUiUtils.doubleClick() returns false the tap
	 * is dropped before any activity starts.
	 */
	OnClickListener taskClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (!CommonUiUtils.doubleClick())
				return;
			Intent taskWebIntent = new Intent(TXMoreTaskActivity.this, TXMoreTaskWebActivity.class);
			taskWebIntent.putExtra("params1", ((TaskItem) v.getTag()).getUrl());
			startActivity(taskWebIntent);
			
		}
	};

	/**
	 * A null list leaves any earlier privilege rows in place. Otherwise rows are rebuilt with the
	 * signed icon when hasPower is above 0 and the unsigned icon otherwise, and the last row's
	 * divider is hidden.
	 */
	private void addPowerViews(List<TeQuan> listPower)
	{
		if (listPower != null)
		{
			powerContainer.removeAllViews();
			for (int i = 0; i < listPower.size(); i++)
			{
				View powerView = View.inflate(this, R.layout.tx_more_task_power_item, null);
				final TeQuan task = listPower.get(i);
				ImageView itemIconIv = (ImageView) powerView.findViewById(R.id.icon_iv);
				CommonUiUtils.setIconByValue(itemIconIv, task.value);
				ImageView statusIv = (ImageView) powerView.findViewById(R.id.status_iv);
				statusIv.setImageResource(task.hasPower > 0?  R.drawable.ic_singed: R.drawable.ic_unsign);
				TextView titleText = (TextView) powerView.findViewById(R.id.title_text);
				titleText.setText(task.name);
				if(i == listPower.size() -1 ){
					powerView.findViewById(R.id.divider).setVisibility(View.GONE);
				}
				powerContainer.addView(powerView);
			}
		}
	}
	@Override
	public void initLoadData()
	{
		super.initLoadData();
		// isReload stays false until receiveResponse has rendered a reply; the loading dialog
		// shown here is dismissed there.
		if(!isReload){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
			mService.sendRequestWithUrl(TXMoreTaskActivity.class, RequestType.TASK_LIST, AppConfig.baseUrl+"classmate/mall/taskList.json", params, 2);
			showLoadingProgress(this, R.string.loading);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_more_task_activity);
		setActionBarTitle("任务");
		// The header reads personInfo's fields directly, so a session must be stored before this
		// screen opens.
		personInfo = LoginSessionStore.getPersonInfo();
		taskContainer = (LinearLayout) findViewById(R.id.task_container);
		powerContainer = (LinearLayout) findViewById(R.id.power_container);
		avatarView = (ImageView)findViewById(R.id.avatarImageView);
		nameText = (TextView)findViewById(R.id.nameTextView);
		coinText = (TextView)findViewById(R.id.coinTextView);
		gradeText = (TextView)findViewById(R.id.grade_textView);
		nextGradeText = (TextView)findViewById(R.id.next_grade_textView);
		expText = (TextView)findViewById(R.id.exp_textView);
		expProgress = (ProgressBar)findViewById(R.id.exp_progressBar);
		CommonUiUtils.loadImage(this, avatarView, personInfo.jImgId, AppConfig.imageOptions);
			
		// An avatar id ending in "_s.jpg" records that the current user's avatar has been
		// uploaded.
		if(personInfo.jImgId != null && personInfo.jImgId.endsWith("_s.jpg")){
			LoginSessionStore.setAvatarUploaded(OBMainApp.getInstance().getCurrentUser().jPlatformId);
		}
		nameText = (TextView)findViewById(R.id.nameTextView);
		nameText.setText(personInfo.jUserName);
		coinText.setText(personInfo.jTotalCoin +"");
		
		int grade = personInfo.jCurGrade;
		int lastGradeExp = personInfo.jCurGradeExp;
		int currentGradeExp = personInfo.jExp;
		int nextGradeExp = personInfo.jNextGradeExp;
		gradeText.setText(String.valueOf(grade));
		// 如果年级没有满级
		if (grade < 15)
		{
			// Below grade 15 the bar measures progress inside the current grade. With jCurGradeExp
			// 100, jExp 150 and jNextGradeExp 300, the max is 200 and the progress 50, and the
			// text shows 150 still needed for the next grade. From 15 up, the next-grade label
			// repeats the current grade and the bar is full at 100 of 100.
			nextGradeText.setText(grade + 1 + "");
			expText.setText(Html.fromHtml(ResourceUtils.getFormattedString(this, R.string.more_exp_next_grade, grade+1,
					nextGradeExp - currentGradeExp)));
			expProgress.setMax(nextGradeExp - lastGradeExp);
			expProgress.setProgress(currentGradeExp - lastGradeExp);
		} else
		{
			nextGradeText.setText(String.valueOf(grade));
			expText.setText("");
			expProgress.setMax(100);
			expProgress.setProgress(100);
		}
		orderLayout = (LinearLayout) findViewById(R.id.order);
		// Opens the points-center page at the fixed taskUrl below.
		orderLayout.setOnClickListener(new TaskWebClickListener(this));

	}

	private final String taskUrl = "http://app-host.example/apphtml/view1.html";
	/**
	 * Sets intentboolean to true so the web screen shows its title bar, titled "积分中心".
	 */
	class TaskWebClickListener implements OnClickListener
	{

		private Context context;

		TaskWebClickListener(Context context)
		{
			this.context = context;
		}

		@Override
		public void onClick(View v)
		{

			if (!CommonUiUtils.doubleClick())
				return;
			Intent intent = new Intent(context, TXMoreTaskWebActivity.class);
			intent.putExtra("intentboolean", true);
			intent.putExtra("intentstring", "积分中心");
			intent.putExtra("params1", taskUrl);
			startActivity(intent);

		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String url, BusinessResponse response)
	{
		super.receiveResponse(intent, requestType, url, response);
		// Every response reaching this screen is cast to GsonResponse and parsed as a
		// TaskResponce; the task list is the only request sent here.
		GsonResponse gsonResponse = (GsonResponse) response;
		Log.i("onion", "content"+gsonResponse.dataJson);
		TaskResponce taskResponce = (TaskResponce) gsonResponse.parseAs(TaskResponce.class, false);
		addTaskViews(taskResponce.getTaskData());
		final List<Order> orders = taskResponce.getOrderData(); 
		// Only the first order is shown. goods2Goods4Pay is called before the title is read from
		// getGoods4PayList, while the picture comes from getGoods.
		if(orders != null && !orders.isEmpty()){
			Order  order = orders.get(0);
			order.goods2Goods4Pay();
			ImageView goodsIcon = (ImageView)findViewById(R.id.goods_iv);
			ImageLoader.getInstance().displayImage(order.getGoods().get(0).getPic(), goodsIcon, WheelViewHelper.displayOptions);
			TextView goodTitleText = (TextView)findViewById(R.id.goods_name_text);
			goodTitleText.setText(order.getGoods4PayList().get(0).getTitle());
			TextView goodTimeText = (TextView)findViewById(R.id.time_text);
			goodTimeText.setText(order.getUpdateTime());
			TextView goodCoinText = (TextView)findViewById(R.id.coin_text);
			goodCoinText.setText(order.getCopperPrice());
			findViewById(R.id.goods_layout).setOnClickListener(new TaskOrderClickListener(this));
			findViewById(R.id.all_layout).setOnClickListener(new TaskOrderListClickListener(this));
		}else{
			findViewById(R.id.no_order_tv).setVisibility(View.VISIBLE);
			findViewById(R.id.goods_layout).setVisibility(View.GONE);
		}
		addPowerViews(taskResponce.getPowerList());
		isReload = true;
		cancelLoadingProgress();
	}
}
