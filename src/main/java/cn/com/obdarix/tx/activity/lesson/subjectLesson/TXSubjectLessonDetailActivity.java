/*
 * Shows one subject lesson as two tabs, a question bank built by KnowledgePanel and a lesson page
 * built by ResourceListPanel, plus a buy button and a post menu item. Each tab requests data from
 * the base class's service when it is selected and its request-time key says so, and
 * receiveResponse routes each reply to the matching panel and stamps that key. Purchase state
 * lives here and is pushed into both panels. It starts from the lesson's selected flag and turns
 * true through onPurchased, which is reached from the handler's message or from an EventBus user
 * event. Most taps check login, then purchase, before opening another screen.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.StatisticsInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.DownloadInfoParser;
import cn.com.obdarix.tx.parser.ParentInfoParser;
import cn.com.obdarix.tx.parser.StatisticsParser;
import cn.com.obdarix.tx.parser.SuccessResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.TabItemView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TXSubjectLessonDetailActivity extends
        TXTabServiceActivity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener
{

    private ArrayList<TabItemView> tabs4;
    private ArrayList<View> tabViews;

    /**
     * Tab indices. The lists below are filled by index in this order, so the values must stay 0
     * and 1, or adding at an index into an empty list throws.
     */
    private int questionBankTab = 0;
    private int lessonTab = 1;

    private int pageSize = 15;

    /**
     * Starts true, but onCreate overwrites it from the lesson's selected flag.
     */
    boolean purchased = true;
    private StatisticsInfo statistics;
    TXLessonInfo lessonInfo;

    /**
     * Passed along with course-list requests; message 1997 on it leads to onPurchased.
     */
    Handler handler = new DetailMessageHandler(this);
    DialogInterface.OnClickListener exchangeListener = new ExchangeDialogListener(this);

    public String lessonId;
    private Button actionButton;
    private ResourceListPanel resourcePanel; 
    public KnowledgePanel knowledgePanel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setClassName(this);
        super.onCreate(savedInstanceState);

        // The launching intent must carry the lesson under "lessonInfo"; without extras, getExtras
        // returns null and this line throws.
        this.lessonInfo = (TXLessonInfo) this.getIntent().getExtras()
                .getSerializable("lessonInfo");
        
        this.purchased = this.lessonInfo.jSelected;
        this.lessonId = this.lessonInfo.jLessonID;
        
        setActionBarTitle(this.lessonInfo.jLessonName);
        addPadActionMenuItem(1, R.drawable.reference_icon_download_on);
        // Initialize the server request time.
        clearServiceRequestTime("LessonParentRequestTime");
        // The Parent and Download keys are the ones onPageSelected checks and receiveResponse
        // stamps.
        clearServiceRequestTime("LessonDownloadRequestTime");
        clearServiceRequestTime("LessonNoticeRequestTime");
        clearServiceRequestTime("LessonSpeakRequestTime");

        // Button.
        actionButton = (Button) findViewById(R.id.lesson_detail_buy_button);
        
        // Panels.
        this.resourcePanel = new ResourceListPanel(this, this.lessonInfo);
        // Both panels cast the activity they receive to this type, so they can only be built from
        // this activity.
        this.knowledgePanel = new KnowledgePanel(this, this.lessonInfo);

        this.resourcePanel.setPurchased(this.purchased);
        this.knowledgePanel.setPurchased(this.purchased);

        // Tabs.
        this.tabs4 = new ArrayList<TabItemView>();
        this.tabViews = new ArrayList<View>();
        this.tabs4.add(questionBankTab, new TabItemView(this, "题库"));
        this.tabs4.add(lessonTab, new TabItemView(this, "课堂"));

        this.tabViews.add(questionBankTab, knowledgePanel.getView());
        this.tabViews.add(lessonTab, resourcePanel.getView());
        // Opens on the question bank tab.
        setTabs(tabs4, tabViews, questionBankTab);

        // Buying/Exchange.
        if (CommonUiUtils.getInstance().isLoggedIn()
                && !this.purchased) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new LessonRequestClickListener(this));
        } else {
            actionButton.setVisibility(View.GONE);
        }
        
        // Use eventBus for update message passing.
        EventBus.getDefault().register(this);
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Shows progress, then asks for both the group list and the statistics; only the group-list
     * reply cancels the progress.
     */
    private void requestLessonData() {
        showLoadingProgress(this, R.string.common_loading);
        mService.getLessonParent(TXSubjectLessonDetailActivity.class, this.lessonId);
        requestStatisticsData();
    }
    
    private void requestStatisticsData() {
        mService.getLessonStatistics(TXSubjectLessonDetailActivity.class, this.lessonId);
    }
    
    @Override
    public final void onPageSelected()
    {
        super.onPageSelected();
        // currentIndex is kept by the base class. The lesson tab loads its downloads lazily here,
        // and the question bank loads through requestLessonData.
        if (this.currentIndex == questionBankTab) {
            if (needServiceRequest("LessonParentRequestTime")) {
                requestLessonData();
            }
        } else if (this.currentIndex == lessonTab) {
            if (needServiceRequest("LessonDownloadRequestTime")) {
                showLoadingProgress(this, R.string.common_loading);
                mService.getLessonDownload(TXSubjectLessonDetailActivity.class, this.lessonId);
            }
        }
    }

    @Override
    public void initLoadData()
    {
        super.initLoadData();

        this.curRequestIndex = 1;// 当前请求的页码为第一页
        // Resets paging, so the next setDownloads replaces the list rather than appending to it.
        this.totalNum = 0;

        // Only the question bank loads here; the lesson tab waits for onPageSelected.
        if (this.currentIndex == questionBankTab) {
            requestLessonData();
        }
    }

    ///
    /// Purchase and exchange.
    /// 

    public final void purchaseLesson()
    {
        // Does nothing until statistics have loaded, because the goods ID and price come from
        // them.
        if (this.statistics != null) {
            showLoadingProgress(this, R.string.common_loading);
            mService.buyShopGoods(TXSubjectLessonDetailActivity.class,
                    this.statistics.jGoodsId, this.statistics.jPrice, this.lessonId);
        }
    }
    
    /**
     * EventBus calls this for every posted OBBarUser event, and each one marks the lesson
     * purchased.
     */
    public void onEvent(OBBarUser user) {
        onPurchased();
    }

    public final void onPurchased()
    {
        // Sets the flag here and in both panels and hides the buy button. Question access in the
        // knowledge panel still follows the statistics' bought flag.
        this.purchased = true;
        this.resourcePanel.setPurchased(this.purchased);
        this.knowledgePanel.setPurchased(this.purchased);
        actionButton.setVisibility(View.GONE);
    }

    public final void showExchangeDialog()
    {
        // Confirming this dialog goes to ExchangeDialogListener, which sends the course-list
        // request.
        CommonUiUtils.getInstance().showJoinCourseDialog(
                TXSubjectLessonDetailActivity.this, exchangeListener);
    }
    
    ///
    /// Menu item onSelect event.
    ///
    
    @Override
    public void onSelectMenuItemClick(View v) {
        super.onSelectMenuItemClick(v);
        // ID 1 is the menu item added in onCreate with the download icon.
        if (v.getId() == 1) {
            if (!CommonUiUtils.getInstance().isLoggedIn())
            {
                CommonUiUtils.getInstance().showLoadingDialog(
                        this, getString(R.string.toastLoginTip));
            } else if (!purchased) {
                CommonUiUtils.getInstance().showJoinCourseDialog(this, exchangeListener);
            } else {
                Intent intent = new Intent(TXSubjectLessonDetailActivity.this,
                        OBLSpeakListActivity.class);
                intent.putExtra("params1", lessonInfo.jLessonID);
                intent.putExtra("intentstring", lessonInfo.jLessonName);
                intent.putExtra("params2", 20);
                CommonUiUtils.recordStatEvent(this, "id_post", "course");
                startActivity(intent);
            }
        }
    }
    
    ///
    /// For the header expandable ListView and its footer.
    ///
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition,
            int childPosition, long id)
    {
        // The panel handles the click before the position is recorded. The recorded position and
        // pendingSelection let setParentList restore the selection after the next reload.
        this.knowledgePanel.onChildSelected(groupPosition, childPosition);
        this.knowledgePanel.selectedChild = childPosition;
        this.knowledgePanel.selectedGroup = groupPosition;
        this.knowledgePanel.pendingSelection = true;

        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id)
    {
        // Expansion is done by hand here, and returning true stops the list's own toggling, so
        // expandedGroups tracks each toggle made in this method.
        if (!CommonUiUtils.getInstance().isLoggedIn())
        {
            CommonUiUtils.getInstance().showLoadingDialog(this, getString(R.string.toastLoginTip));
        }
        else if (!purchased)
        {
            showExchangeDialog();
        }
        else if (parent.isGroupExpanded(groupPosition))
        {
            parent.collapseGroup(groupPosition);
            // Boxing to Integer makes remove drop the value rather than the entry at that index.
            // For example, with [3, 5], collapsing group 5 leaves [3], whereas remove(5) as an int
            // would reach past the end.
            this.knowledgePanel.expandedGroups.remove(new Integer(groupPosition));
        }
        else
        {
            parent.expandGroup(groupPosition);
            this.knowledgePanel.expandedGroups.add(groupPosition);
        }

        return true;
    }

    ///
    /// Service managing.
    ///
        
    @Override
    public void receiveResponse(Intent response, RequestType action, String error,
            BusinessResponse businessResponse)
    {
        // Download replies cancel the progress and stamp the key even when the parser is null.
        if (action == RequestType.Lesson_Detail_Download)
        {
            cancelLoadingProgress();
            DownloadInfoParser downloadInfoParser = (DownloadInfoParser) businessResponse;
            if (downloadInfoParser != null)
            {
                this.resourcePanel.setDownloads(downloadInfoParser.getDownloadInfos());
            }
            
            setServiceRequestTime("LessonDownloadRequestTime");
        } else if (action == RequestType.Lesson_Detail_Data_Statistics) {
            // Statistics replies cancel no progress of their own; they arrive alongside a
            // group-list request or after a purchase.
            StatisticsParser statisticsParser = (StatisticsParser) businessResponse;
            if (statisticsParser != null) {
                this.statistics = statisticsParser.getStatistics();
                this.knowledgePanel.setStatistics(this.statistics);
            }
        } else if (action == RequestType.Lesson_Detail_parent) {
            ParentInfoParser parentParser = (ParentInfoParser) businessResponse;
            if (parentParser != null) {
                // The group list is handed over before the progress is cancelled and the key
                // stamped.
                this.knowledgePanel.setParentList(parentParser.getParents());
            }
            cancelLoadingProgress();
            setServiceRequestTime("LessonParentRequestTime");
        } else if (action == RequestType.More_Shop_Buy) {
            cancelLoadingProgress();
            SuccessResponse successResponse = (SuccessResponse) businessResponse;
            if (successResponse != null) {
                // Success only reloads the statistics, from which the knowledge panel learns the
                // new bought flag. Failure offers the task page through InsufficientBeansListener.
                if (successResponse.success) {
                    this.requestStatisticsData();
                    Toast.makeText(TXSubjectLessonDetailActivity.this, "恭喜兑换成功！", Toast.LENGTH_LONG).show();
                } else {
                    CommonUiUtils.getInstance().showMessageDialog(this,
                            "您的学豆不足耶~ 赶快赚取学豆吧！",
                            "飞奔赚学豆",
                            new InsufficientBeansListener(this));
                }
            }
        }
    }
    
    ///
    /// Obligatory activity implementations.
    ///
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the question screen, requested with code 5821, are only logged; nothing is
        // refreshed here.
        Log.i("onion", "requestCode" + requestCode);
        Log.i("onion", "DO_REQUEST_CODE5821");
    }
    
    protected void onResume()
    {
        super.onResume();
        com.umeng.a.a_2.b(this);
        com.a.a_2.e(getApplicationContext());
        com.a.a_2.a(getApplicationContext(), "TXSubjectLessonDetailActivity");
    }

    protected void onPause()
    {
        super.onPause();
        com.umeng.a.a_2.a(this);
        com.a.a_2.d(getApplicationContext());
        com.a.a_2.b(getApplicationContext(), "TXSubjectLessonDetailActivity");
    }
}
