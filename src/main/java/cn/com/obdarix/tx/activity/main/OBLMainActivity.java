/*
 * Hosts the four bottom tabs (lessons, messages, community, profile) in one pager and routes every
 * network result back into the matching tab page. onCreate sets up the handler and current user,
 * clears the per-tab request-time marks and builds the views. initLoadData then sends the first
 * requests. Results come back through receiveResponse, or through onEvent as "json.Action" strings
 * while the screen is resumed. Tab changes from taps, swipes, the back key or the home layout all
 * go through currentTab, updateTabStyles and onTabSelected. onTabSelected decides per tab whether
 * cached data is stale and needs a new request.
 */
package cn.com.obdarix.tx.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.TXPhoneVerificationActivity;
import cn.com.obdarix.tx.activity.TXSchoolSelectionActivity;
import cn.com.obdarix.tx.activity.group.CommunityPage;
import cn.com.obdarix.tx.activity.group.TXMyCommunityActivity;
import cn.com.obdarix.tx.activity.lesson.LessonPage;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;
import cn.com.obdarix.tx.activity.message.MessagePage;
import cn.com.obdarix.tx.activity.message.TxMessageIndexActivity;
import cn.com.obdarix.tx.activity.more.MorePage;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.WelcomeImg;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.bean.message.VersionInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.bean.netbean.RequestSignData;
import cn.com.obdarix.tx.parser.CountTypeParser;
import cn.com.obdarix.tx.parser.MainMessageParser;
import cn.com.obdarix.tx.parser.PersonInfoParser;
import cn.com.obdarix.tx.parser.TXLessonParser;
import cn.com.obdarix.tx.parser.VersionResponse;
import cn.com.obdarix.tx.parser.WonderfulActivResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.NoScrollViewPager;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OBLMainActivity extends OBLServiceMainActivity implements View.OnClickListener {
    private TXTabActivityPageAdapter pageAdapter;
    ViewPager viewPager;
    /**
     * Bottom tab views; index i here, page i in tabPages and case i in every tab switch must refer
     * to the same tab.
     */
    private ArrayList<ViewGroup> tabContainers;
    /**
     * Pager pages in the order lesson, message, community, more, matching tabContainers index by
     * index.
     */
    private ArrayList<View> tabPages;
    private CommunityPage communityPage;
    /** 当前选中的Tab */
    int currentTab = 0;
    private MorePage morePage;
    private MessagePage messagePage;
    LessonPage lessonPage;
    public OBBarUser barUser;
    /**
     * Cleared only when a lesson list arrives, so initLoadData keeps sending the full first-load
     * batch until lessons have loaded once.
     */
    private boolean firstLoad = true;// 是否第一次加载页面默认加载
    public PersonInfo personInfo;
    /**
     * Set from the count response and zeroed when the community menu item is opened.
     */
    private int unreadCount = 0;
    private int pageIndex = 0;
    private int pageSize = 15;
    String versionCode = "";
    /**
     * Lesson paging state kept aside so that shared curRequestIndex and totalNum can be restored
     * when the lesson tab is selected again.
     */
    private int lessonPageIndex = 1;
    private int lessonTotal = 0;
    /**
     * Created in onCreate before initViews, which already posts a delayed version check on it.
     */
    Handler handler;
    /**
     * Set to false by exitEditMode; the visible edit mode itself is tracked through editBar
     * visibility.
     */
    boolean editing;
    LinearLayout editBar;
    /**
     * Starts at -1 and becomes 0 when the message tab is selected; showMessages only updates the
     * message total for 0 or 617.
     */
    private int requestType = -1;
    private TextView titleButton;
    /**
     * Reset on every resume so the phone verification screen can open at most once per resume.
     */
    private boolean phoneVerifyShown = false;

    /**
     * 点击HomeLayout
     */
    @Override
    public void handHomeLayoutClick() {
        // 回到第一页
        if (currentTab != 0) {
            // Moving the pager to another page fires the listener set in initViews, which runs
            // onTabSelected for tab 0.
            currentTab = 0;// 选中课程表
            viewPager.setCurrentItem(currentTab);
            updateTitle();
            updateTabStyles(currentTab);
        }
    }

    @Override
    public void handVersionUpdate(VersionInfo versionInfo, RequestType returnAction) {
        // Compares integer version codes only; with no package info no dialog is shown. Example:
        // installed 12, server 13 opens the dialog, while server 12 or lower does nothing.
        PackageInfo packageInfo = OBMainApp.packageInfo;
        if (packageInfo != null) {
            int curVersion = packageInfo.versionCode;
            String curversionName = packageInfo.packageName;
            int serverVersion = versionInfo.jVersionId;
            if (serverVersion > curVersion) {
                showVersionUpdateDialog(versionInfo);
            }
        }
    }

    /**
     * Code "800" logs the user out and replaces this screen with the login screen. Other failures
     * go to the parent handler, except that failures of the automatic version check are dropped
     * without any message.
     */
    @Override
    protected void handlerRequestFailed(RequestType action, BusinessResponse result) {
        // 返回码为800时清除登录信息并跳转到登录页面
        if (result != null && "800".equals(result.getCode())) {
            LoginSessionStore.setLoginState(false);
            LoginSessionStore.saveUser((OBBarUser) null);
            startActivity(new Intent(this, OBLLoginActivity.class));
            finish();
        } else {
            if (action != RequestType.Ob_Auto_Check_Version) {
                super.handlerRequestFailed(action, result);
            }

        }
    }

    /***
     * 加载精彩活动信息
     */
    private void loadWonderfulActivity() {
        // The list comes back in receiveResponse under Get_Wonderfull_activity and is handed to
        // the lesson page.
        String jPlatformId = OBMainApp.getInstance().getCurrentUser().jPlatformId;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", jPlatformId);
        mService.sendRequest(OBLMainActivity.class, RequestType.Get_Wonderfull_activity, WonderfulActivResponse.class,
                R.string.post_Wonderfull_activity, params);
    }

    /**
     * 初始化所有显示信息
     */
    private void initViews() {
        // Expects barUser and handler to be set already, as onCreate does before calling this.
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        tabContainers = new ArrayList<ViewGroup>();
        tabPages = new ArrayList<View>();
        editBar = (LinearLayout) findViewById(R.id.ll_select_bar);
        editBar.findViewById(R.id.editSelectAll).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The label text doubles as the toggle state: the select-all text selects every
                // lesson and switches the label, and the other text clears them.
                // setEditBarVisibility resets the label when the bar hides, so the toggle starts
                // from select-all each time.
                TextView textChange = (TextView) editBar.findViewById(R.id.editSelectAll);
                String text = textChange.getText().toString();
                if (text.equals("全选")) {
                    textChange.setText("取消全选");
                    lessonPage.selectAll(true);
                } else {
                    textChange.setText("全选");
                    lessonPage.selectAll(false);
                }
            }
        });
        editBar.findViewById(R.id.cancelSelect).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                exitEditMode();
            }
        });
        // The title button opens school selection.
        titleButton = (TextView) View.inflate(this, R.layout.layout_actionbar_item_btn, null);
        titleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent schoolPage = new Intent(OBLMainActivity.this, TXSchoolSelectionActivity.class);
                startActivity(schoolPage);
            }
        });
        lessonPage = new LessonPage(this);

        communityPage = new CommunityPage(this);
        messagePage = new MessagePage(this);
        morePage = new MorePage(OBLMainActivity.this);
        tabPages.add(0, lessonPage.getView());// tabStudy
        tabPages.add(1, messagePage.getView());// tabMessage
        tabPages.add(2, communityPage.getView());// tabCommunity
        tabPages.add(3, morePage.getView());// tabMore
        tabContainers.add(0, (ViewGroup) findViewById(R.id.tabStudy));
        tabContainers.add(1, (ViewGroup) findViewById(R.id.tabMessage));
        tabContainers.add(2, (ViewGroup) this.findViewById(R.id.tabCommunity));
        tabContainers.add(3, (ViewGroup) this.findViewById(R.id.tabMore));
        // Assumes exactly four tab containers, one per page added above.
        for (int i = 0; i < 4; i++) {
            tabContainers.get(i).setOnClickListener(this);
        }

        pageAdapter = new TXTabActivityPageAdapter(tabPages);
        viewPager.setAdapter(pageAdapter);
        // Swipes and setCurrentItem calls to a different page land here, so both run the same
        // tab-loading path as taps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                currentTab = index;
                onTabSelected(index);
                updateTabStyles(currentTab);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        firstLoad = true;
        // curRequestIndex and totalNum are paging fields inherited from the parent and shared by
        // all tabs.
        curRequestIndex = 1; // 固定为1
        totalNum = 0;
        removeActionMenuItem();
        currentTab = 0; // 页面切换到0，课表
        updateTabStyles(currentTab);
        updateTitle();
        viewPager.setCurrentItem(currentTab);
        mActionBar.setArrowVisible(false);
        mActionBar.setHomeClickable(false);
        try {
            // If this lookup fails, versionCode stays empty and the preference key below becomes
            // just "version_time".
            versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", MODE_PRIVATE);
        // The key carries the version code, for example "version_time27". A stored value of 0,
        // which is also the default when no key exists, triggers a version check 500 ms later.
        long currentTime = sp.getLong("version_time" + versionCode, 0L);
        // 如果上次的更新时间为0，则为第一次启动的用户
        if (currentTime == 0) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mService.getVersion(OBLMainActivity.class);
                }
            }, 500);
        }
        // 根据身份不同显示不同的标题
        if (barUser.jProType.equalsIgnoreCase("thirdpartTeacher")) {
            ((TextView) tabContainers.get(0).findViewById(R.id.tabSign)).setText("项目");
            ((TextView) tabContainers.get(1).findViewById(R.id.tabSign)).setText("通知");
        } else {
            ((TextView) tabContainers.get(0).findViewById(R.id.tabSign)).setText("课程");
            ((TextView) tabContainers.get(1).findViewById(R.id.tabSign)).setText("消息");
        }
        ((TextView) tabContainers.get(2).findViewById(R.id.tabSign)).setText("同学圈");
        ((TextView) tabContainers.get(3).findViewById(R.id.tabSign)).setText("我的");
        // This menu id is the same one onSelectMenuItemClick switches on and setEditBarVisibility
        // selects, to toggle lesson editing.
        addPadActionMenuItem(20150811, R.drawable.edit_lesson);
    }

    /**
     * 当Tab被选中
     * 
     * @param index
     *            切换到第几个Tab
     */
    final void onTabSelected(int index) {
        // Each tab adds its own action item after the old ones are cleared; the more tab adds
        // none.
        removeActionMenuItem();// 清空actionitem
        switch (index) {
            case 0:
                com.umeng.a.a_2.a(this, "coursePage");
                com.a.a.a_2.a(getApplicationContext(), "100300", "OBLMainActivity");
                /** 更新页码信息 */
                curRequestIndex = lessonPageIndex;
                totalNum = lessonTotal;
                isReload = true;
                addPadActionMenuItem(20150811, R.drawable.edit_lesson);
                updateTitle();
                // When the lesson data is stale, paging restarts at page 1 with no total before
                // the reload.
                if (needServiceRequest("LessonRequestTime")) {
                    curRequestIndex = 1;
                    lessonPageIndex = 1;
                    totalNum = 0;
                    lessonTotal = 0;
                    loadMyLessons();// 加载我的课表数据
                }
                break;
            case 1:
                com.umeng.a.a_2.a(this, "PersonalHomepage");
                com.a.a.a_2.a(getApplicationContext(), "100100", "OBLMainActivity");
                com.baidu.mobstat.e.a(this, "id_news_clitodo", "");
                // Lets showMessages record the total count from the next message result.
                requestType = 0;
                isReload = true;
                addPadActionMenuItem(201412161, R.drawable.icon_fire);
                if (!barUser.jProType.equalsIgnoreCase("Student")) {
                    if (barUser.jProType.equalsIgnoreCase("thirdpartTeacher")) {
                        setActionBarTitle("通知");
                    } else {
                        setActionBarTitle(getResources().getString(R.string.tab_message));
                    }
                } else {
                    setActionBarTitle(getResources().getString(R.string.tab_message));
                }
                // A stale message list is cleared and refetched starting from the page's current
                // pageNumber.
                if (needServiceRequest("MessageRequestTime")) {
                    messagePage.clear();// 清空页面信息
                    loadMessagePage(messagePage.pageNumber);// 加载消息页面数据
                }
                // Viewing the message tab hides its red dot.
                setMessageBadge(false);
                break;
            case 2:
                com.umeng.a.a_2.a(this, "groupPage");
                com.a.a.a_2.a(getApplicationContext(), "100400", "OBLMainActivity");
                com.baidu.mobstat.e.a(this, "id_circle", "");
                isReload = true;
                addPadActionMenuItem(201412162, R.drawable.icon_location);
                setActionBarTitle(getResources().getString(R.string.tab_community));
                // Only the advert request depends on the staleness mark. The board list below is
                // requested whenever the page has no boards, whatever the mark says.
                if (needServiceRequest("PlazaRequestTime")) {
                    communityPage.pageNumber = 1;
                    mService.sendRequestWithUrl(OBLMainActivity.class, RequestType.Get_Group_ADINFO,
                            "http://service.example:17000/classmate/speak/getAdvert.json",
                            new HashMap<String, String>(), 2);
                }
                if (communityPage.boards.isEmpty()) {// 查询圈子话题列表
                    String jPlatformId = barUser.jPlatformId;
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("userId", jPlatformId);
                    mService.sendRequestWithUrl(OBLMainActivity.class, RequestType.Get_Board_List,
                            "http://service.example:17000/classmate/speak/getBoardList.json", params, 2);
                }
                break;
            case 3:
                com.umeng.a.a_2.a(this, "morePage");
                com.a.a.a_2.a(getApplicationContext(), "100500", "OBLMainActivity");
                isReload = true;
                setActionBarTitle(getResources().getString(R.string.tab_more));
                // The more tab refetches personal info on every selection, with no staleness
                // check.
                loadMoreTab();
                break;
            default:
                break;
        }
    }

    /**
     * 加载我的课表分页
     */
    private void loadMyLessons() {
        showLoadingProgress(this, R.string.common_data_loading);
        HashMap<String, String> params = new HashMap<String, String>();
        Context context = mService.getApplicationContext();
        // Rebuilds the current user from the application object when it is missing, so the userId
        // lookup below has a user to read.
        if (OBMainApp.currentUser == null) {
            ((OBMainApp) context).initCurrentUser();
        }
        params.put("userId", OBMainApp.currentUser.jPlatformId);
        // The result is handled either by the Get_MyLesson_data branch in receiveResponse or by
        // onEvent, and both store the total and the refresh time.
        mService.sendRequest(OBLMainActivity.class, RequestType.Get_MyLesson_data, TXLessonParser.class, R.string.post_mytingke,
                params);
    }

    /**
     * 底部四个Tab的文字与图标颜色状态变换
     * 
     * @param index
     *            选中的第几个TAB
     */
    final void updateTabStyles(int index) {
        // Selected and unselected tabs differ only in icon drawable and text color; both branches
        // set the same background color.
        for (int i = 0; i < 4; i++) {
            if (i == index) {
                ImageView iconView = (ImageView) tabContainers.get(i).findViewById(R.id.tabPic);
                TextView tabSign = (TextView) tabContainers.get(i).findViewById(R.id.tabSign);
                switch (i) {
                    case 0:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_lesson_current));
                        break;
                    case 1:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_message_current));
                        break;
                    case 2:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_community_current));
                        break;
                    case 3:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_more_current));
                        break;
                    default:
                        break;
                }
                tabContainers.get(i).setBackgroundColor(ResourceUtils.getColorRes(this, R.color.activity_back));
                tabSign.setTextColor(ResourceUtils.getColorRes(this, R.color.tab_selected_font));
            } else {
                ImageView iconView = (ImageView) tabContainers.get(i).findViewById(R.id.tabPic);
                TextView tabSign = (TextView) tabContainers.get(i).findViewById(R.id.tabSign);
                switch (i) {
                    case 0:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_lesson));
                        break;
                    case 1:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_message));
                        break;
                    case 2:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_community));
                        break;
                    case 3:
                        iconView.setBackgroundDrawable(ResourceUtils.getDrawableRes(this, R.drawable.tab_more));
                        break;
                    default:
                        break;
                }
                tabContainers.get(i).setBackgroundColor(ResourceUtils.getColorRes(this, R.color.activity_back));
                tabSign.setTextColor(ResourceUtils.getColorRes(this, R.color.tab_icon));
            }
        }
    }

    /**
     * Calls onTabSelected directly, so a tab's loading logic also runs when the pager already
     * shows that page, for example on a repeat tap of the lesson tab.
     */
    private void refreshCurrentTab() {
        viewPager.setCurrentItem(currentTab);
        updateTabStyles(currentTab); // 更新底部四个TAB的文字与图片颜色
        onTabSelected(currentTab);
    }

    @Override
    public void initLoadData() {
        // Resets the shared paging to page 1 before any request is sent.
        super.initLoadData();
        curRequestIndex = 1;
        totalNum = 0;
        isReload = true;
        com.umeng.a.a_2.a(this, "coursePage");
        // The full startup batch runs only on the lesson tab before the first lesson list arrives.
        // The two lesson-page sub-requests are spaced 3 s and 4 s later rather than sent with the
        // rest.
        if (this.currentTab == 0 && firstLoad) {
            loadMyLessons();// 加载课表数据
            mService.getVersion(OBLMainActivity.class);
            loadWonderfulActivity();
            mService.getPersonInfo(OBLMainActivity.class);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    lessonPage.requestTabOneData();
                }
            }, 3000);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    lessonPage.requestTabTwoData();
                }
            }, 4000);
        } else {
            if (currentTab == 3) {
                loadMoreTab();
            }
        }
        // This is separate from the chain above, so the message tab is both refreshed and given
        // the activity list.
        if (this.currentTab == 1) {
            refreshCurrentTab();
            loadWonderfulActivity();
        }
        // Asks for the counts that drive the message red dot and unreadCount; see the
        // Get_MySpeak_New_Count branch.
        if (mService != null) {// 获取消息提醒的数目
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.currentUser.jPlatformId);
            mService.sendRequest(OBLMainActivity.class, RequestType.Get_MySpeak_New_Count, CountTypeParser.class,
                    R.string.txCountUrl, params);
        }
        com.a.a.a_2.a(getApplicationContext(), "100300", "OBLMainActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 201502021 is the request code used when the edit menu item opens lesson selection; a
            // successful return reloads lessons from page 1.
            if (requestCode == 201502021) {// 添加课程的返回
                // 重新获取课程数据
                curRequestIndex = 1;
                totalNum = 0;
                loadMyLessons();
            } else if (requestCode == 15082601) {
                loadMoreTab();// 重新获取我的信息
            }
        }
    }

    @Override
    public void onClick(View curTab) {
        // A repeat tap on the lesson tab still refreshes it. Repeat taps on the other three tabs
        // return without reloading.
        switch (curTab.getId()) {
            case R.id.tabStudy:
                currentTab = 0;// 选中课程表
                break;
            case R.id.tabMessage:
                if (currentTab != 1) {
                    currentTab = 1;// 选中消息表
                } else {
                    return;
                }
                break;
            case R.id.tabCommunity:
                if (currentTab != 2) {
                    currentTab = 2;// 选中同学圈表
                } else {
                    return;
                }
                break;
            case R.id.tabMore:
                if (currentTab != 3) {
                    currentTab = 3;// 选中更多页面
                } else {
                    return;
                }
                break;
            default:
                break;
        }
        refreshCurrentTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.activity_main_ui);
        handler = new Handler();
        barUser = OBMainApp.getInstance().getCurrentUser();
        // Clearing all four marks makes the first visit to each tab count as stale, so its data is
        // fetched.
        clearServiceRequestTime("MessageRequestTime");
        clearServiceRequestTime("LessonRequestTime");
        clearServiceRequestTime("PlazaRequestTime");
        clearServiceRequestTime("MoreAdvRequestTime");// 清空标记
        this.initViews();
        // The message red dot starts visible until a count result or a message-tab visit hides it.
        setMessageBadge(true);
    }

    // 接受EventBus的数据
    public void onEvent(String jsonString) {
        if (!jsonString.isEmpty()) {
            String actionName = jsonString.substring(jsonString.lastIndexOf(".") + 1);
            try {
                JSONObject jo = new JSONObject(jsonString.substring(0, jsonString.lastIndexOf(".")));
                if ("800".equals(jo.optString("Code"))) {
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if ("Person_Main_Message".equals(actionName)) {
                // 显示消息页面数据
                MainMessageParser messages = new MainMessageParser();
                messages.parse(jsonString.substring(0, jsonString.lastIndexOf(".")));
                showMessages(messages);
            } else if ("Get_Board_List".equals(actionName)) {// 显示圈子数据
                GsonResponse response = new GsonResponse(jsonString.substring(0, jsonString.lastIndexOf(".")));
                // Unlike the receiveResponse path, an event only fills the boards when none are
                // shown yet.
                if (communityPage.boards.isEmpty()) {
                    communityPage.showBoards(response);
                }
            } else if ("Get_PersonInfo".equals(actionName)) {
                PersonInfoParser person = new PersonInfoParser();
                person.parse(jsonString.substring(0, jsonString.lastIndexOf(".")));
                savePersonInfo(person);
            } else if ("Get_MyLesson_data".equals(actionName)) {
                TXLessonParser pageSListEntity = new TXLessonParser();// 获取课程列表数据
                pageSListEntity.parse(jsonString.substring(0, jsonString.lastIndexOf(".")));
                totalNum = pageSListEntity.getTotalCount();
                lessonTotal = pageSListEntity.getTotalCount();
                firstLoad = false;
                setServiceRequestTime("LessonRequestTime");
                lessonPage.setLessons(pageSListEntity.getLessons());
                isReload = true;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, checked in this order: close the action bar popup, leave lesson
        // edit mode, send the app to the home screen from the lesson tab, or else return to the
        // lesson tab.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mActionBar.isPopupShowing()) {
                mActionBar.dismissPopup();
            } else if (editBar.getVisibility() == View.VISIBLE) {
                exitEditMode();
            } else if (currentTab == 0) {
                // Opens the launcher instead of finishing, so this screen stays alive behind it.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            } else {
                updateTitle();
                currentTab = 0;
                updateTabStyles(currentTab);
                viewPager.setCurrentItem(currentTab);
                // Swaps in the lesson tab's edit action item, as onTabSelected does for tab 0.
                removeActionMenuItem();
                addPadActionMenuItem(20150811, R.drawable.edit_lesson);
                isReload = true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only records the requested tab, defaulting to 0; the pager is not moved here.
        currentTab = intent.getIntExtra("params1", 0);
        com.baidu.mobstat.e.a(this, "id_news_app", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.a_2.a(this);
        com.baidu.mobstat.e.b(this);
        com.a.a.a_2.c(getApplicationContext());
        com.a.a.a_2.b(getApplicationContext(), "OBLMainActivity");
        // Paired with the registration in onResume, so no EventBus events reach this screen while
        // it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        // 重新运行
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
        com.baidu.mobstat.e.a(this);
        com.a.a.a_2.d(getApplicationContext());
        com.a.a.a_2.a(getApplicationContext(), "OBLMainActivity");
        phoneVerifyShown = false;
        // The verification flag is cleared just before registering, so a student without a phone
        // number is prompted again after returning to this screen.
        EventBus.getDefault().register(this);
    }

    /**
     * 是actionbar右上角的动作
     * 
     * @param view
     */
    @Override
    public void onSelectMenuItemClick(View view) {
        super.onSelectMenuItemClick(view);
        switch (view.getId()) {
            case 20150811:// 右上角编辑课表
                // The item is marked selected while edit mode is on, so a tap then leaves edit
                // mode. Otherwise it opens lesson selection, whose result is handled under
                // 201502021 in onActivityResult.
                if (view.isSelected()) {
                    exitEditMode();
                } else {
                    Intent intent = new Intent(this, TXSelectLessonActivity.class);
                    startActivityForResult(intent, 201502021);
                    com.baidu.mobstat.e.a(getApplicationContext(), "id_edit_home", "");
                }
                break;
            case 201412161:// 右上角消息
                com.baidu.mobstat.e.a(OBLMainActivity.this, "id_news_clinews", "");
                startActivity(new Intent(this, TxMessageIndexActivity.class));
                break;
            case 201412162:
                Intent intent = new Intent(this, TXMyCommunityActivity.class);
                startActivity(intent);
                // Re-adds the same community icon and resets unreadCount after the community
                // screen is opened.
                removeActionMenuItem();
                addPadActionMenuItem(201412162, R.drawable.icon_location);
                unreadCount = 0;
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 退出编辑模式
     */
    final void exitEditMode() {
        // Clears every lesson's selection before hiding the bar; hiding the bar then redraws the
        // list.
        for (int i = 0; i < lessonPage.lessons.size(); i++) {
            lessonPage.lessons.get(i).isSelect = false;
        }
        editing = false;
        setEditBarVisibility(View.GONE);
    }

    /** 根据身份重新设置页面标题 */
    private void updateTitle() {
        // Students and any type other than the third-party teacher resource get the same main app
        // title; only the third-party teacher gets app_name1.
        if (!barUser.jProType.equalsIgnoreCase(getResources().getString(R.string.student))) {
            if (barUser.jProType.equalsIgnoreCase(getResources().getString(R.string.thirdpartTeacher))) {
                setActionBarTitle(getResources().getString(R.string.app_name1));
            } else {
                setActionBarTitle(getResources().getString(R.string.mian_app_name));
            }
        } else {
            setActionBarTitle(getResources().getString(R.string.mian_app_name));
        }
    }

    @Override
    public void receiveResponse(Intent intentRe, RequestType action, String cmdUrl, BusinessResponse result) {
        super.receiveResponse(intentRe, action, cmdUrl, result);
        // 如果存在学生身份则必须进行手机验证
        if (!phoneVerifyShown && barUser.jProType.equalsIgnoreCase("Student") && (barUser.jStuCell == null || barUser.jStuCell.isEmpty())) {
            // Runs on every response, before the action dispatch, whenever the user is a student
            // with no phone number. While that holds, the verification screen is opened once per
            // resume of this screen.
            phoneVerifyShown = true;
            showToast("请手机验证");
            startActivity(new Intent(this, TXPhoneVerificationActivity.class));
        }
        // Every branch below picks the result type from the action; a result of another type would
        // fail the cast.
        if (action == RequestType.Get_version) {
            VersionResponse versionResult = (VersionResponse) result;
            Log.i("onion", "version" + versionResult.version + "/" + versionResult.version);
            if (versionResult.version != null) {
                handVersionUpdate(versionResult.version, action);
            }
        } else if (action == RequestType.UpLoadRei) {
            Log.i("onion", "上传绑定成功");
        } else if (action == RequestType.Get_Wonderfull_activity) { // 获取精彩活动列表
            WonderfulActivResponse response = (WonderfulActivResponse) result;
            ArrayList<WonderfulActivInfo> wonderfulActiList = response.getActivities();
            if (wonderfulActiList != null) {
                lessonPage.setActivities(wonderfulActiList);
            }
        } else if (action == RequestType.Get_Group_ADINFO) { // 获取圈子相关广告
            GsonResponse response = (GsonResponse) result;
            ArrayList<WonderfulActivInfo> mWonderfulActivInts = (ArrayList<WonderfulActivInfo>) response.parseAs(WonderfulActivInfo.class, true);
            if (mWonderfulActivInts != null) {
                communityPage.showAdvertisements(mWonderfulActivInts);
            }
        } else if (action == RequestType.WelcomeUrl) {
            ImageView imgView = (ImageView) findViewById(R.id.imgFirstPage);
            GsonResponse response = (GsonResponse) result;
            WelcomeImg welImg = (WelcomeImg) response.parseAs(WelcomeImg.class, false);
            String url = welImg.getImgUrl();
            ImageLoader.getInstance().displayImage(url, imgView);
            LoginSessionStore.saveImages(new String[]{url, welImg.getIcronUrl()});
        } else if (action == RequestType.Person_Main_Message) { // 消息页面数据
            MainMessageParser ret = (MainMessageParser) result;
            if (ret != null) {
                // pageNumber advances only when a non-empty page arrives, so the next
                // loadMessagePage asks for the following page. Empty results keep the same page
                // number and do not refresh the staleness mark.
                if (ret.mainMessages != null && ret.mainMessages.size() > 0) {
                    showMessages(ret);// 显示消息
                    setServiceRequestTime("MessageRequestTime");
                    messagePage.pageNumber++;
                }
            }
            isReload = true;
            cancelLoadingProgress();
        } else if (action == RequestType.Get_MainPage_Advertising) { // 首页广告页
            setServiceRequestTime("MoreAdvRequestTime");
        } else if (action == RequestType.Get_MyLesson_data) {// 获取课表
            TXLessonParser lessonResult = (TXLessonParser) result;
            if (lessonResult != null) {
                totalNum = lessonResult.getTotalCount();
                lessonTotal = lessonResult.getTotalCount();
                firstLoad = false;
                setServiceRequestTime("LessonRequestTime");
                lessonPage.setLessons(lessonResult.getLessons());
                isReload = true;
            }
            cancelLoadingProgress();
        } else if (action == RequestType.Get_Board_List) {// 获取圈子话题列表
            GsonResponse response = (GsonResponse) result;
            communityPage.showBoards(response);
            isReload = true;
            cancelLoadingProgress();
        } else if (action == RequestType.Get_MySpeak_New_Count) {// 获取消息页面小红点的未读信息条数
            CountTypeParser speakCountResult = (CountTypeParser) result;
            // Key 2 of the count map drives the red dot against a per-user count stored under the
            // user's platform id. Example: stored 3 and server 5 shows the dot and stores 5; the
            // next result of 5 hides it.
            int newCount = speakCountResult.countByType.get(2);
            String jPlatformId = barUser.jPlatformId;
            SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("key_notice_count", MODE_PRIVATE);
            if (newCount > sp.getInt(jPlatformId, 0)) {
                setMessageBadge(true);
                newCount = speakCountResult.countByType.get(2);
                jPlatformId = barUser.jPlatformId;
                sp = OBMainApp.getInstance().getSharedPreferences("key_notice_count", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putInt(jPlatformId, newCount);
                edit.commit();
            } else {
                setMessageBadge(false);
            }
            // Key 1 of the same map is kept as unreadCount.
            unreadCount = speakCountResult.countByType.get(1);
        } else if (action == RequestType.Get_PersonInfo) {// 获取用户个人信息
            PersonInfoParser perInfoResult = (PersonInfoParser) result;
            savePersonInfo(perInfoResult);
            cancelLoadingProgress();
        } else if (action == RequestType.More_Sign_Today) {// 签到
            RequestSignData habit = (RequestSignData) ((GsonResponse) result).parseAs(RequestSignData.class, false);
            if (habit != null) {
                morePage.showSignResult(habit.getTodayValue(), habit.getLoginCount());
            }
            cancelLoadingProgress();
        } else if (action == RequestType.Select_Multiple_Lesson) {// 移除已选中的课程
            // Deletes selected lessons in place. After a removal the index steps back so the
            // element shifted into that slot is checked too. Example: with [a*, b*, c], removing a
            // at 0 moves b* to 0, and it is checked again.
            for (int i = 0; i < lessonPage.lessons.size(); i++) {
                if (lessonPage.lessons.get(i).isSelect) {
                    lessonPage.lessons.remove(i);
                    i--;
                    continue;
                }
            }
            cancelLoadingProgress();
            // Leaves edit mode, which also unlocks the pager and redraws the list.
            setEditBarVisibility(View.GONE);
        } else if (action == RequestType.Get_Area) {
        }
    }

    /**
     * Only View.VISIBLE enters edit mode; any other value, including INVISIBLE, restores normal
     * mode.
     */
    public final void setEditBarVisibility(int visibility) {
        editBar.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // While editing, the bottom tabs are hidden and swiping is locked, so the user stays
            // on the lesson page until edit mode ends.
            this.findViewById(R.id.ll_bottom_container).setVisibility(View.GONE);
            NoScrollViewPager pager = (NoScrollViewPager) viewPager;
            pager.setNoScroll(true);
            mActionBar.getRoot().findViewById(20150811).setSelected(true);
            lessonPage.adapter.selectable = true;

        } else {
            this.findViewById(R.id.ll_bottom_container).setVisibility(View.VISIBLE);
            lessonPage.adapter.selectable = false;
            ((NoScrollViewPager) viewPager).setNoScroll(false);
            mActionBar.getRoot().findViewById(20150811).setSelected(false);
            ((TextView) editBar.findViewById(R.id.editSelectAll)).setText("全选");
        }
        lessonPage.adapter.notifyDataSetChanged();
    }

    /**
     * Page size comes from the message page, not from this class's pageSize field. The result is
     * handled under Person_Main_Message.
     */
    public final void loadMessagePage(int pageNumber) {
        showLoadingProgress(this, R.string.common_data_loading);
        int pageSize = messagePage.pageSize;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", OBMainApp.currentUser.jPlatformId);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        mService.sendRequest(OBLMainActivity.class, RequestType.Person_Main_Message, MainMessageParser.class, R.string.txPersonMainMessage,
                params);
    }

    /**
     * Stores the person as Gson JSON under "userinfo_detail". The commit runs even when the person
     * is null, and the more page then receives that null.
     */
    private void savePersonInfo(PersonInfoParser responsePInfo) {
        if (responsePInfo != null) {
            cancelLoadingProgress();
            personInfo = responsePInfo.person;
            PersonInfo pInfo = personInfo;
            SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            if (pInfo != null) {
                Gson g = new Gson();
                String json = g.toJson(pInfo);
                edit.putString("userinfo_detail", json);
            }
            edit.commit();
            // 给更多页面提供用户数据
            morePage.setPersonInfo(personInfo);
        }
    }

    @Override
    public void setActionBarTitle(String title) {
        // Fixes the title width at 5 ems; color -1 is opaque white as an Android color int.
        mActionBar.titleView.setEms(5);
        mActionBar.setTitle(title);
        mActionBar.setTitleColor(-1);
    }

    public final void loadMoreTab() {
        showLoadingProgress(this, R.string.common_data_loading);
        mService.getPersonInfo(OBLMainActivity.class);
    }

    /**
     * Despite the parameter name, true shows the red dot on the message tab and false hides it.
     */
    private void setMessageBadge(boolean isRead) {
        ViewGroup publishedView = tabContainers.get(1);
        ImageView spotView = (ImageView) publishedView.findViewById(R.id.iv_spot);
        if (isRead) {// 有新消息
            spotView.setVisibility(View.VISIBLE);
        } else {
            spotView.setVisibility(View.GONE);
        }
    }

    // 显示信息
    private void showMessages(MainMessageParser responseMessage) {
        if (responseMessage != null) {
            // The total is replaced only for request types 0 and 617; otherwise messages are only
            // appended.
            if (requestType == 0) {
                messagePage.totalCount = responseMessage.getTotalCount();
            } else if (requestType == 617) {
                messagePage.totalCount = responseMessage.getTotalCount();
            }
            messagePage.addMessages(responseMessage.mainMessages);
            messagePage.listView.onRefreshComplete();
        }
    }

}
