/*
 * Shows a course's resource categories and routes taps to the matching screens. The constructor
 * builds the list, sets the redirect and exam buttons from the lesson's jLessonType and
 * jRedirectType, and attaches the adapter. showStatistics rebuilds two parallel lists, resources
 * for click handling and resourceInfos for display, adding one row for each nonzero count. It also
 * stores the courseId that the button and item clicks send later. Both lists gain rows in the same
 * order, so one list position picks the matching ResPEInfo.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.examExercise.TxExamExerciseMainActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TxRefsStatisticModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.CityCodes;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

public final class LessonDetailResourcePanel implements AdapterView.OnItemClickListener {
	
	/**
	 * 父控件
	 */
	TXLessonDetailListActivity detailActivity;
	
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
	public LessonDetailAdapter adapter;

	/**
	 * 视图数据
	 */
	private SerializableList<ResPEInfo> resources;
	
	/**
	 * 资料信息
	 */
	SerializableList<TXLessonDetailCommonInfo> resourceInfos;

	/**
	 * 课程ID
	 */
	String courseId;

	/**
	 * 国开和考试按钮
	 */
	private View examButton;
	
	/**
	 * 课程名称
	 */
	String lessonName;
	
	TXLessonInfo lessonInfo;

	/**
	 * 构造函数
	 * @param activity 父视图
	 */
	public LessonDetailResourcePanel(Activity activity, TXLessonInfo lessonInfo) {
		// The host must be a TXLessonDetailListActivity, or this cast fails.
		this.detailActivity = (TXLessonDetailListActivity)activity;
		this.lessonInfo = lessonInfo;
		lessonName = lessonInfo.jLessonName;
		rootView = this.detailActivity.getLayoutInflater().inflate(
				R.layout.lesson_resource_panel, null);
		listView = (ListView) rootView.findViewById(R.id.resource_panel_listview);
		// The panel itself handles item taps, looking them up in resources by position.
		listView.setOnItemClickListener(this);
		resources = new SerializableList<ResPEInfo>();
		resourceInfos = new SerializableList<TXLessonDetailCommonInfo>();
		adapter = new LessonDetailAdapter(detailActivity);
		View redirectButton = rootView.findViewById(R.id.redirect_button);
		TextView redirectText = (TextView)rootView.findViewById(R.id.redirect_text);
		// jRedirectType 2 labels the button for the open-university site, and any other value uses
		// the online resource label.
		if(this.lessonInfo.jRedirectType==2)
		{
			redirectText.setText("国开学习网课程资源");
		}
		else
		{
			redirectText.setText("电大在线资源");
		}
		examButton = rootView.findViewById(R.id.exam_exercise_button);
		// Only jLessonType 1 shows the redirect button and wires both button listeners; the exam
		// button starts hidden until showStatistics sets it.
		if(this.lessonInfo.jLessonType==1)
		{
			redirectButton.setVisibility(View.VISIBLE);
			redirectButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) 
				{
					Intent intent;
					// For type 2 the page URL is built from the student code: a province name is
					// looked up from part of it, then joined with a fixed prefix plus the lesson
					// ID and the full student code.
					if(lessonInfo.jRedirectType==2)
					{
						intent = new Intent(detailActivity, TXMoreTaskWebActivity.class);
						detailActivity.getApplicationContext();
						String stuNum = OBMainApp.currentUser.jStuCode;
						// Needs a student code of at least five characters; for one starting
						// "01ABC" the province code is "ABC".
						String provinceCode = stuNum.substring(2, 5);
						String provinceName = null;
						// The loop does not stop at a match, so with duplicate codes the last
						// matching row wins.
						for(int i = 0; i<CityCodes.provinceCodes.length; i++)
						{
							if(provinceCode.equalsIgnoreCase(CityCodes.provinceCodes[i][0]))
							{
								provinceName = CityCodes.provinceCodes[i][1];
							}
						}
						String resUrl = "http://203.0.113.10/resource/view/"+provinceName+"/151"+lessonInfo.jLessonID+"/"+stuNum;
						Bundle bundle = new Bundle();
						bundle.putString("params1", resUrl);
						bundle.putString("intentstring","国开学习网课程资源");
						intent.putExtras(bundle);
					}
					else
					{
						// Other redirect types open the category screen with CLEAR_TOP, so an
						// existing instance in the task is reused and activities above it are
						// closed; courseId is read at click time, so it is whatever showStatistics
						// stored last.
						intent = new Intent(detailActivity, TXRefOpenEduCategoryActivity.class);
						Bundle bundle = new Bundle();
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						bundle.putString("CourseId", courseId);
						intent.putExtras(bundle);
					}
					detailActivity.startActivity(intent);
				}
			});
			examButton.setVisibility(View.GONE);
			examButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(detailActivity, TxExamExerciseMainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("lessonName", lessonInfo.jLessonName);
					bundle.putString("mCourseId", courseId);
					intent.putExtras(bundle);
					detailActivity.startActivity(intent);
				}
				
			});
		}
		else
		{
			redirectButton.setVisibility(View.GONE);
		}
		listView.setAdapter(adapter);
	}

	/**
	 * 获取视图
	 * @return 视图
	 */
	public final View getView() 
	{
		return rootView;
	}

	/**
	 * 显示课程相关统计
	 * @param stat 统计数据
	 * @param courseId 当前课程ID
	 * @param isCanJoinGkOrExam 是否显示考试按钮
	 */
	public final void showStatistics(TxRefsStatisticModel stat, String courseId, boolean isCanJoinGkOrExam)
	{
		// The stored ID is read later by the redirect, exam and item click handlers.
		this.courseId = courseId;
		if(resources == null && resources.size() <= 0)
		{
			resources = new SerializableList<ResPEInfo>();
		}
		else
		{
			// Each call starts from emptied lists, so the rows reflect only this stat.
			resources.clear();
		}
		if(resourceInfos == null && resourceInfos.size() <= 0)
		{
			resourceInfos = new SerializableList<TXLessonDetailCommonInfo>();
		}
		else
		{
			resourceInfos.clear();
		}
		// With a null stat nothing below runs: the adapter is not refreshed and the exam button
		// keeps its visibility.
		if(stat!=null){
			// Each nonzero count adds one row to both lists in the same order; e.g. central 3,
			// province 0, branch 2 gives two rows, at positions 0 and 1.
			if(stat.mCentralNum!=0){
				ResPEInfo res = new ResPEInfo();
				TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
				// Every row uses type "level" and ID 0, so rows differ only by jResName.
				res.jResType= "level";
				res.jResName = "形考&期末 辅导材料";
				res.jResId = 0;
				resources.add(res);
				info.jTitle = res.jResName;
				info.jType = 16;
				info.jImgId = R.drawable.icon_th;
				resourceInfos.add(info);
			}
			if(stat.mProvinceNum!=0){
				ResPEInfo res = new ResPEInfo();
				TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
				res.jResType= "level";
				res.jResName = "省校资料";
				res.jResId = 0;
				resources.add(res);
				info.jTitle = res.jResName;
				info.jType = 16;
				info.jImgId = R.drawable.icon_th;
				resourceInfos.add(info);
			}
			if(stat.mBranchNum!=0){
				ResPEInfo res = new ResPEInfo();
				TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
				res.jResType= "level";
				res.jResName = "分校资料";
				res.jResId = 0;
				resources.add(res);
				info.jTitle = res.jResName;
				info.jType = 16;
				info.jImgId = R.drawable.icon_th;
				resourceInfos.add(info);
			}
			
			adapter.setData(resourceInfos);
			adapter.notifyDataSetChanged();
			// Exam button visibility follows the flag on every non-null stat, whatever the lesson
			// type.
			if(isCanJoinGkOrExam)
			{
				examButton.setVisibility(View.VISIBLE);
			}
			else
			{
				examButton.setVisibility(View.GONE);
			}
		}
	}	
	
	/**
	 * 处理列表点击事件
	 * @param parent 引起此事件的父视图
	 * @param view 点击项所在视图
	 * @param position 点击项在列表中的索引
	 * @param id 点击项的id
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,int position, long id) 
	{
		// position indexes resources directly, which matches the displayed resourceInfos because
		// both lists are built in step.
		ResPEInfo res = resources.get(position);
		Intent intent = new Intent(detailActivity, TXLessonDirDetailActivity.class);
		Bundle bundle = new Bundle();
		// The whole ResPEInfo goes as a Serializable under resContent, with the course ID and the
		// lesson name.
		bundle.putSerializable("resContent", res);
		bundle.putString("CourseId", courseId);
		bundle.putString("mCourseName", lessonName);
		intent.putExtras(bundle);
		detailActivity.startActivity(intent);
	}

}
