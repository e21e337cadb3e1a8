/*
 * Builds and drives the question bank tab: an expandable list of knowledge groups with a
 * statistics header and a review-book footer. The activity creates it once, feeds it statistics
 * and the group list as service replies arrive, and forwards child clicks to onChildSelected. The
 * activity keeps group expansion and the last chosen child in public fields here, so setParentList
 * can restore them after each reload. Opening questions needs statistics loaded first, and access
 * follows the statistics' bought flag; the purchased field is consulted only by the footer.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.subjectDB.TXSubjectDoActivity;
import cn.com.obdarix.tx.activity.lesson.subjectDB.TXSubjectReviewBookActivity;
import cn.com.obdarix.tx.bean.message.ParentInfo;
import cn.com.obdarix.tx.bean.message.StatisticsInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.childrenInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectKnowledgePointInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.adapter_tx.CourseTreeAdapter;

import java.util.ArrayList;

public final class KnowledgePanel {
    private View rootView;
    
    /**
     * Set by the activity through setPurchased and read by the footer listener to choose between
     * the exchange dialog and the review book.
     */
    boolean purchased;

    /**
     * Null until the first statistics reply; onChildSelected does nothing while it is null.
     */
    private StatisticsInfo statistics;
    
    private ArrayList<ParentInfo> parentList;
    private CourseTreeAdapter parentAdapter = null;
    
    private View headerView = null;
    private View footerView = null;
    
    private ExpandableListView listView;
    private TextView answeredCountText;
    private TextView correctCountText;
    ImageView helpButton; // Visibility is gone currently
    
    private boolean initialized;
    
    /**
     * Group positions the user expanded. The activity's onGroupClick maintains this list, and
     * setParentList reapplies it after each new group list.
     */
    public ArrayList<Integer> expandedGroups = new ArrayList<Integer>();
    
    public int selectedGroup = 0;
    public int selectedChild = 0;
    /**
     * Set by the activity after a child click and not reset anywhere here, so from then on every
     * setParentList re-selects selectedGroup and selectedChild.
     */
    public boolean pendingSelection = false; // For locate a knowledge point in question bank tab
    
    TXLessonInfo lessonInfo;
    
    private DialogInterface.OnClickListener exchangeListener = new LessonDialogListener(this);
    TXSubjectLessonDetailActivity activity;
    
    public KnowledgePanel(Activity activity,
            TXLessonInfo lessonInfo)
    {
        this.activity = (TXSubjectLessonDetailActivity) activity;
        this.lessonInfo = lessonInfo;
        
        // This root layout is what getView hands the activity as the question bank tab page.
        this.rootView = this.activity.getLayoutInflater().inflate(R.layout.comm_expandable_listview, null);
        this.parentAdapter = new CourseTreeAdapter(this.activity);
        this.listView = (ExpandableListView) this.rootView.findViewById(R.id.comm_expandable_listview);
        this.listView.setGroupIndicator(null);
        
        this.headerView = this.activity.getLayoutInflater().inflate(
                R.layout.tx_lesson_question_bank_statistics_item, null);
        this.answeredCountText = (TextView) this.headerView.findViewById(R.id.lesson_question_bank_statistics_item_title2);
        this.correctCountText = (TextView) this.headerView.findViewById(R.id.lesson_question_bank_statistics_item_content2);
        this.helpButton = (ImageView) this.headerView.findViewById(R.id.lesson_question_bank_statistics_item_help);
        this.helpButton.setVisibility(View.GONE);
        // The icon is hidden at once, yet it is still wired to open the task web page if made
        // visible.
        this.helpButton.setOnClickListener(new OpenTaskWebClickListener(this));
        
        this.initialized = false;
        this.listView.addHeaderView(this.headerView);
        // Group and child clicks go to the activity, which toggles groups itself and calls back
        // into onChildSelected.
        this.listView.setOnChildClickListener(this.activity);
        this.listView.setOnGroupClickListener(this.activity);
        this.listView.setAdapter(this.parentAdapter);
        
        // Footer row titled as the review book, with its count and arrow hidden. Its icon opens
        // the review book directly; the row as a whole does so only after purchase.
        this.footerView = this.activity.getLayoutInflater().inflate(
                R.layout.tx_common_item_title, null);
        ((TextView) this.footerView.findViewById(R.id.common_item_title_text)).setText("复习本");
        ((TextView) this.footerView.findViewById(R.id.common_item_title_num)).setVisibility(View.GONE);
        
        ((ImageView) this.footerView.findViewById(R.id.common_item_title_right_btn)).setVisibility(View.INVISIBLE);
        ((ImageView) this.footerView.findViewById(R.id.common_item_title_iamge)).setOnClickListener(new ReviewBookClickListener(this));
        this.footerView.setOnClickListener(new KnowledgeFooterClickListener(this));
        this.listView.addFooterView(this.footerView);
    }

    public final View getView()
    {
        return this.rootView;
    }
    
    /**
     * Static helper shared by the two review-book listeners; it passes the lesson ID under
     * "courseId".
     */
    static void openReviewBook(KnowledgePanel panel)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(panel.activity,
                TXSubjectReviewBookActivity.class);
        bundle.putString("courseId", panel.lessonInfo.jLessonID);
        intent.putExtras(bundle);
        panel.activity.startActivity(intent);
    }
    
    ///
    /// Expandable ListView methods
    ///
    
    public final void onChildSelected(int groupPosition, int childPosition) {
        if (this.statistics != null) {
            // The condition reduces to "not bought and not group 0". For example, with jHasBuy
            // false, a tap in group 0 still opens questions, while a tap in group 2 shows the
            // exchange prompt with the price.
            if (!this.statistics.jHasBuy && (this.statistics.jHasBuy || groupPosition != 0)) {
                String exchangeMessage = "该题库未兑换，需消耗" + this.statistics.jPrice
                        + "学豆。\n\n学豆不是“钱”呦，分享给好友，签到打卡都可以赚学豆。";
                CommonUiUtils.getInstance().showDialogWithTwoButtons(activity,
                        exchangeMessage, "确认兑换", "我要学豆", exchangeListener);
            } else {
                String knowledgePoint;
                String knowledgeName;
                // A negative child position stands for the group itself, so the group's code and
                // name are used instead of a child's.
                if (childPosition >= 0) {
                    childrenInfo childInfo = parentList.get(groupPosition).childrenList.get(childPosition);
                    knowledgePoint = childInfo.jChildCode;
                    knowledgeName = childInfo.jChildName;
                } else {
                    knowledgePoint = parentList.get(groupPosition).jCode;
                    knowledgeName = parentList.get(groupPosition).jName;
                }
    
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
    
                TXSubjectKnowledgePointInfo knowledgePointInfo = new TXSubjectKnowledgePointInfo();
    
                knowledgePointInfo.mCourseId = this.lessonInfo.jLessonID;
                // Both type fields are parsed from the group's code, even when a child was chosen.
                knowledgePointInfo.mSubjectType = ResourceUtils.parseTypePrefix(parentList.get(groupPosition).jCode);
                knowledgePointInfo.mQuestionType = ResourceUtils.parseGroupPrefix(parentList.get(groupPosition).jCode);
                knowledgePointInfo.mKnowledgePoint = knowledgePoint;
                knowledgePointInfo.mKnowledgeName = knowledgeName;
                knowledgePointInfo.mRequestType = "FromExercise";
    
                intent.setClass(this.activity, TXSubjectDoActivity.class);
                bundle.putSerializable("KnowledgeInfo", knowledgePointInfo);
    
                intent.putExtras(bundle);
    
                // Request code 5821 comes back to the activity's onActivityResult, which only logs
                // it.
                this.activity.startActivityForResult(intent, 5821);
            }
        }
    }
    
    /**
     * Needs a non-null value. Each count is shown as a two-line label; for example, jCount 120
     * shows "答题量" above "120".
     */
    public final void setStatistics(StatisticsInfo statistics)
    {
        this.statistics = statistics;
        
        this.answeredCountText.setText("答题量\n" + statistics.jCount);
        this.correctCountText.setText("答对题目\n" + statistics.jCorrectCount);
    }
    
    public final void setParentList(ArrayList<ParentInfo> parentList)
    {
        this.parentList = parentList;
        // Adapter groups are replaced and notified first, so the saved expansions below apply to
        // the new groups.
        this.parentAdapter.setGroups(this.parentList);
        
        this.parentAdapter.notifyDataSetChanged();
        
        // Saved positions are applied as they are, so they assume the new list keeps the same
        // group order and count.
        for (int j = 0; j < expandedGroups.size(); j++) {
            listView.expandGroup(expandedGroups.get(j));
        }
        
        if (pendingSelection) {
            // Passing pendingSelection, which is true here, also expands the selected child's
            // group.
            listView.setSelectedChild(selectedGroup, selectedChild, pendingSelection);
        }
        
        // Only the first list delivery posts the ResizeImageTask, to run 3000 ms later on a
        // Handler bound to the calling thread's looper.
        if (!initialized) {
            initialized = true;
            Handler handler = new Handler();
            handler.postDelayed(new ResizeImageTask(this), 3000);
        }
    }
    
    /**
     * Only updates the flag read by the footer listener; nothing in the list is redrawn.
     */
    public final void setPurchased(boolean purchased)
    {
        this.purchased = purchased;
    }
};
