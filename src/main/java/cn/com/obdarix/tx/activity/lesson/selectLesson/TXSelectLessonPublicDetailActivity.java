/*
 * Shows a public lesson's introduction and lets the user select the lesson. onCreate reads the
 * lesson id and the caller's row position from the intent. initLoadData requests the introduction,
 * and receiveResponse binds the icon, student count, text, video button and select button once the
 * parser returns. The select button sends a select request; on success the screen returns
 * RESULT_OK with the row position and closes. The video button opens the introduction video in
 * OBLMediaPlayer. Both requests show a loading indicator that receiveResponse hides at its end.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.selectLesson.TXSelectLessonIntroduction;
import cn.com.obdarix.tx.parser.LessonIntroductionParser;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

/**
 * 公共课详情
 */
public class TXSelectLessonPublicDetailActivity extends OBLServiceMainActivity implements View.OnClickListener {

	// 课程id
	private String lessonId;
	/**
	 * Row of this lesson in the calling list, or -1 when the caller passed no "ItemPosition". It
	 * is echoed back on success, and TXSelectLessonSearchActivity uses it to toggle that row.
	 */
	private int itemPosition;

	// UI
	private ImageView iconView;
	private TextView studentNumView;
	private TextView introView;
	private View videoView;
	private Button selectButton;

	// 课程介绍模型
	private TXSelectLessonIntroduction introduction;

	@Override
	public void initLoadData() {
		// The request is keyed by the current user's platform id and lessonId. The reply reaches
		// receiveResponse as a LessonIntroductionParser under Get_Lesson_Introduction.
		showLoadingProgress(this, R.string.common_progress_dialog_content);
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("courseId", lessonId);
		mService.sendRequest(TXSelectLessonPublicDetailActivity.class, RequestType.Get_Lesson_Introduction, LessonIntroductionParser.class, R.string.tx_sdk_url_get_lesson_introduction, params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Sends the same lessonId, named courseCode here; the reply reaches receiveResponse as an
		// AttentionResponse under Select_Single_Lesson.
		case R.id.btn_choice:
			// 选课
			showLoadingProgress(this, R.string.common_progress_dialog_content);
			HashMap<String, String> params = new HashMap<String, String>();
			mService.getApplicationContext();
			params.put("userId", OBMainApp.currentUser.jPlatformId);
			params.put("courseCode", lessonId);
			mService.sendRequest(TXSelectLessonPublicDetailActivity.class, RequestType.Select_Single_Lesson, AttentionResponse.class, R.string.tx_sdk_url_select_single_lesson, params);
			break;
		// This button is only visible when mLessonVideo is non-empty, and its listener is only
		// registered after the introduction has loaded.
		case R.id.lesson_video:
			// 播放介绍视频
			String videoUrl = introduction.mLessonVideo;
			Intent toPlayerActivity = new Intent(TXSelectLessonPublicDetailActivity.this, OBLMediaPlayer.class);
			Bundle bundle = new Bundle();
			// The player receives a fixed display name under "videoname" and the lesson's video
			// address under "videopath".
			bundle.putString("videoname", "介绍视频");
			bundle.putString("videopath", videoUrl);
			toPlayerActivity.putExtras(bundle);
			startActivity(toPlayerActivity);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.activity_lesson_introduction_layout);
		Bundle bundle = getIntent().getExtras();
		// The keys read here are "LessonId" and "ItemPosition"; the default -1 marks a launch that
		// did not come from a list row.
		lessonId = bundle.getString("LessonId");
		itemPosition = bundle.getInt("ItemPosition", -1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(TXSelectLessonPublicDetailActivity.this.getApplicationContext());
		com.a.a_2.b(TXSelectLessonPublicDetailActivity.this.getApplicationContext(), "TXSelectLessonPublicDetailActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(TXSelectLessonPublicDetailActivity.this.getApplicationContext());
		com.a.a_2.a(TXSelectLessonPublicDetailActivity.this.getApplicationContext(), "TXSelectLessonPublicDetailActivity");
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String errorMsg, BusinessResponse oBResponse) {
		// The base class handles the response first. This method then handles only the two request
		// types this screen sends, and it always hides the loading indicator at the end, even for
		// other types or a null response.
		super.receiveResponse(intent, requestType, errorMsg, oBResponse);

		if (requestType == RequestType.Get_Lesson_Introduction) {

			// 请求课程详情
			LessonIntroductionParser lessonParser = (LessonIntroductionParser) oBResponse;
			// A null parser leaves the screen unbound, so no click listeners are set and the
			// buttons do nothing.
			if (lessonParser != null) {

				// 初始化模型
				introduction = lessonParser.getLessonIntroduction();
				setActionBarTitle(introduction.mLessonName);

				// 初始化UI
				iconView = (ImageView) findViewById(R.id.lesson_icon);
				videoView = findViewById(R.id.lesson_video);
				studentNumView = (TextView) findViewById(R.id.lesson_student);
				introView = (TextView) findViewById(R.id.lesson_intro);
				selectButton = (Button) findViewById(R.id.btn_choice);

				// 加载课程图标
				if (introduction.mLessonIcon != null && introduction.mLessonIcon.length() > 0) {
					ImageLoader2.getInstance(this).display(iconView, introduction.mLessonIcon);
				} else {
					iconView.setImageResource(R.drawable.lesson_logo);
				}

				// 课程学习人数
				studentNumView.setText("选课人数：" + introduction.mStudentNum);

				// 课程介绍
				introView.setText(introduction.mLessonIntro);

				// 是否显示视频按钮
				if (introduction.mLessonVideo != null && introduction.mLessonVideo.length() > 0) {
					videoView.setVisibility(View.VISIBLE);
				} else {
					videoView.setVisibility(View.GONE);
				}

				// 是否选课
				if (itemPosition != -1) {
					introduction.mIsSelected = getIntent().getBooleanExtra("intentboolean", false);
				}
				// An already selected lesson gets a disabled button with the selected background,
				// so no second select request can be sent from this screen.
				if (introduction.mIsSelected) {
					// 是否已选课
					selectButton.setText("  已选课程  ");
					selectButton.setBackgroundResource(R.drawable.btn_select_lesson_selected);
					selectButton.setEnabled(false);
				}

				// 注册触屏事件
				videoView.setOnClickListener(this);
				selectButton.setOnClickListener(this);
			}
		} else if (requestType == RequestType.Select_Single_Lesson) {

			// 选课
			Toast toast = new Toast(this);
			// Success needs a non-null response whose getStatus is true. Anything else, including
			// a failed request, only shows the failure toast and leaves the screen open.
			AttentionResponse attentionResponse = (AttentionResponse) oBResponse;
			if (attentionResponse != null && attentionResponse.getStatus()) {
				// 选课成功
				toast = Toast.makeText(this, "选课成功", Toast.LENGTH_SHORT);
				toast.show();
				Intent intent1 = new Intent();
				Bundle bundle1 = new Bundle();
				// Returns the row position read in onCreate, or -1 when there was none; the search
				// screen ignores negative values.
				bundle1.putInt("ItemPosition", itemPosition);
				intent1.putExtras(bundle1);
				setResult(Activity.RESULT_OK, intent1);
				finish();
			} else {

				// 选课失败
				toast = Toast.makeText(this, "选课失败", Toast.LENGTH_SHORT);
				toast.show();

			}
		}
		cancelLoadingProgress();
	}
}
