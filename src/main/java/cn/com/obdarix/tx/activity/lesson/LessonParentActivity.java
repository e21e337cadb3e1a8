/*
 * Shows a lesson's knowledge-point tree under a header of answer statistics, with a footer link to
 * the review book, and puts exercises behind an exchange. initLoadData resets paging and requests
 * the statistics and the tree. receiveResponse fills the header from the statistics and rebuilds
 * the adapter from the tree, then restores the groups in expandedGroups and the last selected
 * child. Tapping a child opens TXSubjectDoActivity when the lesson is bought or the group is the
 * first one; otherwise a dialog offers the exchange, which buyGoods sends. A successful purchase
 * requests both again, so the tree redraws with its expansion and selection kept.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.subjectDB.TXSubjectDoActivity;
import cn.com.obdarix.tx.activity.lesson.subjectDB.TXSubjectReviewBookActivity;
import cn.com.obdarix.tx.bean.message.ParentInfo;
import cn.com.obdarix.tx.bean.message.StatisticsInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.childrenInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectKnowledgePointInfo;
import cn.com.obdarix.tx.parser.ParentInfoParser;
import cn.com.obdarix.tx.parser.StatisticsParser;
import cn.com.obdarix.tx.parser.SuccessResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.adapter_tx.CourseTreeAdapter;

import java.util.ArrayList;

public class LessonParentActivity extends OBLServiceMainActivity implements
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

	private View titleView;
	private ExpandableListView listView;
	private CourseTreeAdapter adapter = null;

	private TextView answerCountView;
	private TextView correctCountView;
	private ImageView helpIcon;
	TXLessonInfo lesson;

	private View headerView = null;
	private View footerView = null;

	@SuppressWarnings("unused")
	private boolean initialized;

	private ArrayList<ParentInfo> parentList;
	/**
	 * Group positions the user has expanded, kept across adapter rebuilds: onGroupClick adds and
	 * removes them and receiveResponse expands each one again.
	 */
	public ArrayList<Integer> expandedGroups = new ArrayList<Integer>();
	private StatisticsInfo statistics;

	/**
	 * The last clicked group and child, applied again after each tree reload once hasSelection is
	 * true.
	 */
	public int selectedGroup = 0;
	public int selectedChild = 0;
	public boolean hasSelection = false;

	/**
	 * 打开复习本
	 */
	static void startReviewBook(LessonParentActivity activity) {
		// Opens TXSubjectReviewBookActivity with the lesson id under "courseId"; it is static, so
		// the activity is passed in explicitly.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(activity, TXSubjectReviewBookActivity.class);
		bundle.putString("courseId", activity.lesson.jLessonID);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	private void requestParentInfo() {
		mService.getLessonParent(LessonParentActivity.class,
				lesson.jLessonID);
	}

	public final void buyGoods() {

		// Needs the statistics answer for the goods id and price; before it arrives the call does
		// nothing.
		if (statistics != null) {
			showLoadingProgress(this, R.string.waiting_hint);

			mService.buyShopGoods(
					LessonParentActivity.class,
					statistics.jGoodsId,
					statistics.jPrice, lesson.jLessonID);
		}
	}

	/**
	 * Listener for the exchange dialog that onChildClick shows; it is built when the field is
	 * initialized, with this activity.
	 */
	private DialogInterface.OnClickListener exchangeListener = new LessonParentDialogListener(this);
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		// Resets the inherited paging counters before reloading; the statistics and tree requests
		// themselves take only the lesson id.
		curRequestIndex = 1;
		totalNum = 0;

		showLoadingProgress(this, R.string.waiting_hint);
		mService.getLessonStatistics(LessonParentActivity.class,
				lesson.jLessonID);

		requestParentInfo();
	}

	/**
	 * 知识点点击跳转
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String KnowledgePoint = null;
		String KnowledgeName = null;
		// Without statistics no exercise or dialog opens, but the selection below is still
		// recorded.
		if (statistics != null) {

			// Only group 0 is free. For example, not bought and group 0 opens the exercise, while
			// not bought and group 2 shows the exchange dialog.
			if (statistics.jHasBuy || (!statistics.jHasBuy && groupPosition == 0)) {
				// A negative child position falls back to the group's own code and name.
				if (childPosition >= 0) {

					childrenInfo children = parentList.get(groupPosition).childrenList
							.get(childPosition);
					KnowledgePoint = children.jChildCode;
					KnowledgeName = children.jChildName;
				} else {

					KnowledgePoint = parentList.get(groupPosition).jCode;
					KnowledgeName = parentList.get(groupPosition).jName;
				}
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				TXSubjectKnowledgePointInfo temp = new TXSubjectKnowledgePointInfo();
				temp.mCourseId = lesson.jLessonID;
				// Subject type and question type are both parsed from the group's code, even when
				// a child was clicked.
				temp.mSubjectType = ResourceUtils.parseTypePrefix(parentList.get(groupPosition).jCode);
				temp.mQuestionType = ResourceUtils.parseGroupPrefix(parentList.get(groupPosition).jCode);
				temp.mKnowledgePoint = KnowledgePoint;
				temp.mKnowledgeName = KnowledgeName;
				temp.mRequestType = "FromExercise";

				intent.setClass(this, TXSubjectDoActivity.class);
				bundle.putSerializable("KnowledgeInfo", temp);
				intent.putExtras(bundle);
				startActivityForResult(intent, 821);

			} else if (!statistics.jHasBuy && groupPosition != 0) {
				String text = "该题库未兑换，需消耗" + statistics.jPrice
						+ "学豆。\n\n学豆不是“钱”呦，分享给好友，签到打卡都可以赚学豆。";

				//弹出兑换对话框
				CommonUiUtils.getInstance().showDialogWithTwoButtons(this, text,
						"确认兑换", "我要学豆", exchangeListener);
			}
		}
		// Recorded on every child click, even when statistics were null or the dialog was shown,
		// so the next reload selects that child.
		selectedChild = childPosition;
		selectedGroup = groupPosition;
		hasSelection = true;

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setClassName(this);
		lesson = (TXLessonInfo) getIntent().getSerializableExtra("lesson");

		titleView = View.inflate(this, R.layout.activity_lesson_parent, null);
		setTitleBarContentView(titleView);

		// 清除请求时间戳
		clearServiceRequestTime("LessonParentRequestTime");
		clearServiceRequestTime("LessonDownloadRequestTime");
		clearServiceRequestTime("LessonNoticeRequestTime");
		clearServiceRequestTime("LessonSpeakRequestTime");

		setActionBarTitle(lesson.jLessonName);

		adapter = new CourseTreeAdapter(this);

		listView = (ExpandableListView) titleView
				.findViewById(R.id.listView);
		listView.setGroupIndicator(null);

		headerView = View.inflate(this, R.layout.activity_parent_header, null);
		answerCountView = (TextView) headerView
				.findViewById(R.id.answerCountTextView);
		correctCountView = (TextView) headerView
				.findViewById(R.id.correctnessCountTextView);

		helpIcon = (ImageView) headerView.findViewById(R.id.help_icon);
		// The help icon starts hidden; its listener is attached now so that it works if the icon
		// is shown.
		helpIcon.setVisibility(View.GONE);
		helpIcon.setOnClickListener(new LessonParentTaskListener(this));
		
		initialized = false;
		
		// Header and footer are added before any adapter is set, which older ExpandableListView
		// versions require for header views.
		listView.addHeaderView(headerView);

		listView.setOnChildClickListener(this);
		listView.setOnGroupClickListener(this);

		footerView = View
				.inflate(this, R.layout.activity_course_tree_footer, null);
		TextView backBriefingTextView = ((TextView) footerView
				.findViewById(R.id.backToLesson));
		// The footer becomes the review-book link: its back text is removed and its back image is
		// kept in the layout but not drawn.
		backBriefingTextView.setText("复习本");
		((TextView) footerView.findViewById(R.id.backTextView))
				.setVisibility(View.GONE);
		((ImageView) footerView.findViewById(R.id.backImageView))
				.setVisibility(View.INVISIBLE);
		((ImageView) footerView.findViewById(R.id.back_icon))
				.setOnClickListener(new LessonParentClickListener(this));

		footerView.setOnClickListener(new LessonParentOtherClickListener(this));

		listView.addFooterView(footerView);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Expansion is toggled here and tracked so it can be replayed; returning true stops the
		// list's own toggle, which would otherwise flip it back.
		if (parent.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
			// Boxed so that remove(Object) drops the value; remove(int) would treat the position
			// as an index, and removing group 5 from [5] would throw.
			expandedGroups.remove(new Integer(groupPosition));
		} else {
			parent.expandGroup(groupPosition);
			expandedGroups.add(groupPosition);
		}
		return true;
	}

	@Override
	public void receiveResponse(final Intent intent,
			final RequestType requestType, final String moduleType,
			final BusinessResponse responseBean) {
		super.receiveResponse(intent, requestType, moduleType, responseBean);

		if (requestType == RequestType.Lesson_Detail_parent) {
			ParentInfoParser parentDetail = (ParentInfoParser) responseBean;
			if (parentDetail != null) {

				this.parentList = parentDetail.getParents();

				// Setting the adapter again on each answer resets expansion, which is why the loop
				// below replays expandedGroups.
				adapter.setGroups(this.parentList);
				listView.setAdapter(adapter);

				for (int i = 0; i < this.expandedGroups.size(); i++) {
					listView.expandGroup(expandedGroups.get(i));
				}

				// hasSelection is also passed as shouldExpandGroup, so the selected child's group
				// opens as well.
				if (this.hasSelection) {
					listView.setSelectedChild(selectedGroup, selectedChild,
							this.hasSelection);
				}

				if (!initialized) {
					initialized = true;
				}
			}
			// Progress is cancelled on every tree answer, even a null one.
			cancelLoadingProgress();
			setServiceRequestTime("LessonParentRequestTime");
		} else if (requestType == RequestType.More_Shop_Buy) {
			cancelLoadingProgress();

			SuccessResponse response = (SuccessResponse) responseBean;
			if (response != null) {
				// After a successful exchange, the statistics and the tree are requested again.
				if (response.success) {//兑换题库成功
					//兑换成功后重新请求
					mService.getLessonStatistics(LessonParentActivity.class,
							lesson.jLessonID);
					requestParentInfo();

					Toast.makeText(this, "恭喜兑换成功！", Toast.LENGTH_LONG).show();
				} else {//学豆不足，没有兑换成功

					CommonUiUtils
					.getInstance()
					.showMessageDialog(this,
							"您的学豆不足耶~ 赶快赚取学豆吧！", "飞奔赚学豆",
							new LessonParentExitDialogListener(this));
				}
			}

		} else if (requestType == RequestType.Lesson_Detail_Data_Statistics) {
			StatisticsParser parser = (StatisticsParser) responseBean;
			if (parser != null) {
				// The same statistics object drives the header counts, the purchase check in
				// onChildClick and the goods id and price in buyGoods.
				statistics = parser.getStatistics();

				this.answerCountView.setText("答题量\n" + statistics.jCount);
				this.correctCountView.setText("答对题目\n" + statistics.jCorrectCount);
			}
		}

	}
}
