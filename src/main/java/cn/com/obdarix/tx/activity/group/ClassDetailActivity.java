/*
 * Shows a class home page in a pull-to-zoom scroll view. A header with level stars, logo and name
 * sits over a zoomable background, and below it an info section shows credits, beans, a ranking,
 * medals and up to three students. onCreate inflates those three views, sizes the header to 16:9
 * of the screen width, wires the click listeners and calls loadHomepage. loadHomepage shows a
 * loading dialog and sends the current user's id to the homepage endpoint with a
 * ClassDetailResponseListener. bindHomePage fills every view from homeBean and does nothing while
 * homeBean is null. Any result for requestCode reloads the page.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.group.ClazzHomeBean;
import cn.com.obdarix.tx.bean.group.Rank;
import cn.com.obdarix.tx.bean.group.Student;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.image.utils.BackgroundImageLoader;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.ecloud.pulltozoomview.PullToZoomScrollViewEx;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class ClassDetailActivity extends OBLServiceMainActivity {
	
	private PullToZoomScrollViewEx scrollView;
	View headerView;
	View backgroundView;
	View infoView;
	ClazzHomeBean homeBean;
	GridView medalGrid;
	/**
	 * Results that come back with this request code trigger a reload of the home page.
	 */
	int requestCode = 19667;
	int highlightColor = 0xFFF38900;
	/**
	 * Each listener is created once per activity and shared by every view it is attached to.
	 */
	View.OnClickListener inviteListener = new StudentClickListener(this);
	View.OnClickListener creditListener = new ClassDetailClickListener(this);
	
	/**
	 * Holds the currently shown dialog, or null when none is showing.
	 */
	Dialog loadingDialog = null;
	
	@Override
	public void cancelLoadingProgress() {
		// Setting the field to null afterwards makes a second cancel do nothing.
		if(loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}

	@Override
	public void showLoadingProgress(Context context, int msgId) {
		loadingDialog = new Dialog(context, R.style.customloadingdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		TextView tvMsg = (TextView)view.findViewById(R.id.dialog_message);
		tvMsg.setText(msgId);
		loadingDialog.show();
		loadingDialog.setContentView(view);
	}

	private void loadHomepage() {
		showLoadingProgress(this, R.string.dialog_access_loading_title);
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		// OBMainApp.currentUser must be set, because its jPlatformId is sent as userId.
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		// No request type is passed. The reply goes to a ClassDetailResponseListener bound to this
		// activity.
		sender.send("classmate/clazz/getClazzHomepage.json", params, 
				null, 1,
				new ClassDetailResponseListener(this));
	}

	// fills the header and info views from the loaded home page data
	static void bindHomePage(ClassDetailActivity activity) {
		if (activity.homeBean != null) {
			LinearLayout levelLayout = (LinearLayout) activity.headerView.findViewById(R.id.class_level_panel);
			// Each container here is cleared before it is filled, so binding again after a reload
			// does not duplicate stars, rank rows or students.
			levelLayout.removeAllViews();
			for (int i = 0; i < activity.homeBean.getcLevel(); i++) {
				ImageView star = new ImageView(activity);
				star.setPadding(10, 10, 10, 10);
				levelLayout.addView(star);
				star.setImageResource(R.drawable.ic_yellow_star);
			}
			ImageView logoView = (ImageView) activity.headerView.findViewById(R.id.class_logo);
			ImageLoader.getInstance().displayImage(activity.homeBean.getcLogoImg(), logoView, AppConfig.roundedImageOptions);
			new BackgroundImageLoader((ImageView) activity.backgroundView, activity.homeBean.getcBkgImg(),
					R.drawable.default_class_background).load();
			((TextView) activity.headerView.findViewById(R.id.class_name)).setText(activity.homeBean.getcName());

			TextView creditView = (TextView) activity.infoView.findViewById(R.id.credit_text);
			// Only the digits get the highlight and the 20dp size. For a credit of 1280,
			// characters 0–4 of "1280积分" are styled.
			String credit = String.valueOf(activity.homeBean.getaCredit());
			SpannableString creditText = new SpannableString(activity.homeBean.getaCredit() + "积分");
			creditText.setSpan(new ForegroundColorSpan(activity.highlightColor), 0, credit.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			creditText.setSpan(new AbsoluteSizeSpan(20, true), 0, credit.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			creditView.setText(creditText);
			creditView.setOnClickListener(activity.creditListener);

			TextView copperView = (TextView) activity.infoView.findViewById(R.id.copper_text);
			String copper = String.valueOf(activity.homeBean.getaCopper());
			SpannableString copperText = new SpannableString(activity.homeBean.getaCopper() + "学豆");
			copperText.setSpan(new ForegroundColorSpan(activity.highlightColor), 0, copper.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			copperText.setSpan(new AbsoluteSizeSpan(20, true), 0, copper.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			copperView.setText(copperText);
			copperView.setOnClickListener(activity.creditListener);
			activity.infoView.findViewById(R.id.class_account_more).setOnClickListener(activity.creditListener);

			LinearLayout rankLayout = (LinearLayout) activity.infoView.findViewById(R.id.rank_list_layout);
			rankLayout.removeAllViews();
			for (int i = 0; i < activity.homeBean.getRankList().size(); i++) {
				View item = View.inflate(activity, R.layout.item_class_rank, null);
				Rank rank = (Rank) activity.homeBean.getRankList().get(i);
				ImageView rankIcon = (ImageView) item.findViewById(R.id.rank_icon);
				// The first three rows get the first, second and third rank icons. Later rows keep
				// whatever the item layout shows.
				switch (i) {
				case 0:
					rankIcon.setImageResource(R.drawable.ic_rank_first);
					break;
				case 1:
					rankIcon.setImageResource(R.drawable.ic_rank_second);
					break;
				case 2:
					rankIcon.setImageResource(R.drawable.ic_rank_third);
					break;
				default:
					break;
				}
				CommonUiUtils.loadImage(activity, (ImageView) item.findViewById(R.id.rank_avatar), rank.conFace,
						AppConfig.avatarOptions);
				((TextView) item.findViewById(R.id.name_text)).setText(rank.conName);
				ImageView genderView = (ImageView) item.findViewById(R.id.gender_icon);
				// Gender matches English or Chinese values. Anything else, including null, shows
				// the unknown icon.
				if ("female".equals(rank.conGender) || "女".equals(rank.conGender)) {
					genderView.setImageResource(R.drawable.ic_female);
				} else if ("male".equals(rank.conGender) || "男".equals(rank.conGender)) {
					genderView.setImageResource(R.drawable.ic_male);
				} else {
					genderView.setImageResource(R.drawable.ic_gender_unknown);
				}
				((TextView) item.findViewById(R.id.item_grade_text)).setText(rank.conGrade);
				((TextView) item.findViewById(R.id.credit_text)).setText("" + rank.conValue);
				rankLayout.addView(item);
			}
			activity.infoView.findViewById(R.id.rank_more).setOnClickListener(activity.creditListener);

			activity.medalGrid = (GridView) activity.infoView.findViewById(R.id.medal_grid);
			activity.medalGrid.setAdapter(new AnnotatedListAdapter<>(activity, R.layout.item_class_medal,
					activity.homeBean.getMedalList()));
			// The self_info view is shown only when the class has no medals.
			if (activity.homeBean.getMedalList().isEmpty()) {
				activity.findViewById(R.id.self_info).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.self_info).setVisibility(View.GONE);
			}
			activity.infoView.findViewById(R.id.medal_more).setOnClickListener(activity.creditListener);

			LinearLayout studentLayout = (LinearLayout) activity.infoView.findViewById(R.id.student_list_layout);
			studentLayout.removeAllViews();
			// Shows at most three students, or fewer when the list is shorter.
			for (int i = 0; i < 3 && i < activity.homeBean.getStudentList().size(); i++) {
				Student student = (Student) activity.homeBean.getStudentList().get(i);
				View item = View.inflate(activity, R.layout.item_class_student, null);
				CommonUiUtils.loadImage(activity, (ImageView) item.findViewById(R.id.student_avatar),
						student.getsFace(), AppConfig.avatarOptions);
				ImageView genderView = (ImageView) item.findViewById(R.id.gender_icon);
				if ("female".equals(student.getsGender()) || "女".equals(student.getsGender())) {
					genderView.setImageResource(R.drawable.ic_female);
				} else if ("male".equals(student.getsGender()) || "男".equals(student.getsGender())) {
					genderView.setImageResource(R.drawable.ic_male);
				} else {
					genderView.setImageResource(R.drawable.ic_gender_unknown);
				}
				((TextView) item.findViewById(R.id.name_text)).setText(student.getsName());
				TextView inviteView = (TextView) item.findViewById(R.id.invite_btn);
				// The student is stored as the tag so the shared inviteListener can tell which row
				// was tapped.
				inviteView.setTag(student);
				// An sLogged value of 1 marks the student as already joined, which makes the
				// button unclickable. Other students get the invite listener.
				if (student.sLogged == 1) {
					inviteView.setSelected(true);
					inviteView.setClickable(false);
					inviteView.setText("已加入");
					inviteView.setTextColor(AppConfig.colorPrimary);
				} else {
					inviteView.setSelected(false);
					inviteView.setText("邀请他");
					inviteView.setOnClickListener(activity.inviteListener);
					inviteView.setTextColor(AppConfig.colorSecondary);
				}
				// A grade of -1 hides the grade row. The "" + makes the number text, because
				// setText(int) would treat it as a resource id.
				if (student.sGrade == -1) {
					item.findViewById(R.id.item_grade_layout).setVisibility(View.GONE);
				} else {
					((TextView) item.findViewById(R.id.item_grade_text)).setText("" + student.sGrade);
				}
				studentLayout.addView(item);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == this.requestCode) {
			loadHomepage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		setContentView(R.layout.activity_group_classdetail);
		scrollView = (PullToZoomScrollViewEx) findViewById(R.id.pull_zoom_scrollview);
		
		PullToZoomScrollViewEx scrollView = (PullToZoomScrollViewEx) findViewById(R.id.pull_zoom_scrollview);
		headerView = LayoutInflater.from(this).inflate(R.layout.view_classdetail_head, null, false);
		backgroundView = LayoutInflater.from(this).inflate(R.layout.view_classdetail_background, null, false);
		infoView = LayoutInflater.from(this).inflate(R.layout.view_classdetail_info, null, false);
		scrollView.setHeaderView(headerView);
        scrollView.setZoomView(backgroundView);
        scrollView.setScrollContentView(infoView);
        
        CommonUiUtils.recordStatEvent(this, "id_classmain","");
        
        // header height follows a 16:9 ratio of the screen width
        DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		//获得屏的高,宽像素
		int screenHeightPixels = metrics.heightPixels;
		int screenWidthPixels = metrics.widthPixels;
		 // 使预览图等于屏的宽度
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidthPixels, (int) (screenWidthPixels/16f*9));
        this.scrollView.setHeaderLayoutParams(headerParams);

        findViewById(R.id.bottom_left_icon).setOnClickListener(
				new FinishClickListener(this));
		findViewById(R.id.right_icon).setOnClickListener(
				new ShareClickListener(this));
		
		loadHomepage();
		
		// add listener
		this.findViewById(R.id.my_account_layout).setOnClickListener(new DonateClickListener(this));
	}
	
}
