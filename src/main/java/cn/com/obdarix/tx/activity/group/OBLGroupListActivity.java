/*
 * Shows one discussion board: a header with the board's name, member count, picture and pinned
 * posts, above a paged list of posts. onCreate reads the board id and type from the intent and
 * builds the views, then initLoadData sends the board-info and first-page requests. Their results
 * arrive through receiveResponse, or as EventBus strings in onEvent, and are drawn by
 * showBroadInfo and handleSpeakList. The inherited curRequestIndex and totalNum drive paging:
 * scrolling to the bottom raises the page and appends rows, while page 1 replaces the list. The
 * isReload flag, set once board info arrives, turns on further paging and keeps initLoadData from
 * repeating its first requests.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.CircleTopBean;
import cn.com.obdarix.tx.bean.group.BroadInfo;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.pulllist.RefreshableView;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SpeakListBinder;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.adapter_tx.BroadSpeakAdapter;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 圈子Activity
 */
public class OBLGroupListActivity extends OBLServiceMainActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    public RefreshableView refreshableView;
    public View headerView;
    ListView listView;
    private View emptyView;
    /** bond 到由API获得信息，在获得前不可用 */
    private BroadInfo broadInfo;
    /** 通过 intent 得到 */
    int boardType;
    /** 圈子ID , 通过 intent 得到 */
    String boardId;
    /**
     * Built in initLoadData around the same speakList instance this activity appends to, together
     * with mService and the post adapter.
     */
    private SpeakListBinder speakDataHelper;

    public int requestPage = 0;
    BroadSpeakAdapter speakListAdapter = null;
    /**
     * Rows asked for per page; also the multiplier in the scroll check that decides whether
     * another page exists.
     */
    private int pageSize = 15;
    private int scrollOffset = 0;
    public int pageStart = 1;
    public int defaultPageSize = 20;
    public int responseCount = 0;
    public int accumulatedNum = 0;

    /**
     * Holds every loaded page in order; list row N maps to index N-1 because the header takes
     * position 0.
     */
    ArrayList<BroadSpeak> speakList = new ArrayList<BroadSpeak>();
    ArrayList<CircleTopBean> circleTopList = new ArrayList<CircleTopBean>();

    Handler handler = new Handler();

    /**
     * Copies the server's total count into totalNum, which onScrollStateChanged compares against
     * the pages already requested, then parses the rows as BroadSpeak and passes a mutable copy to
     * showSpeakList.
     */
    private void handleSpeakList(GsonResponse result) {
        responseCount = result.getTotalCount();
        accumulatedNum = result.totalRecords + accumulatedNum;

        if (result != null) {
            totalNum = result.getTotalCount();
        }
        List<BroadSpeak> speakAddedList = (List<BroadSpeak>) result.parseAs(
                BroadSpeak.class, true);
        ArrayList<BroadSpeak> _array_speakAddedList = new ArrayList<BroadSpeak>(
                speakAddedList);
        showSpeakList(_array_speakAddedList);
    }

    /**
     * 获得圈子信息后，绘制头部<br>
     * 对于置顶，应该添加一个 OnItemClickListener .
     */
    private void showBroadInfo(BroadInfo broadINFO) {
        TextView tName = ((TextView) headerView.findViewById(R.id.td_name));
        tName.setText(broadINFO.getBoardName());
        TextView tMembers = (TextView) headerView.findViewById(R.id.td_members);
        tMembers.setText(broadINFO.getUserCount());

        // Stored before the pinned-post check, so the add-post menu action also works for boards
        // with no pinned posts.
        this.broadInfo = broadINFO;

        // 头像显示
        ImageView imgV;
        // Types 2 and 5 show the face in td_picture with the avatar display options and hide
        // board_icon; every other type uses board_icon with default options and hides td_picture,
        // so only one image view is ever left visible.
        switch (boardType) {
            case 2:
            case 5:
                imgV = (ImageView) headerView.findViewById(R.id.td_picture);
                ImageLoader.getInstance().displayImage(
                        broadINFO.getFaceUrl(), imgV,
                        AppConfig.avatarOptions);
                headerView.findViewById(R.id.board_icon).setVisibility(View.GONE);
                break;
            default:
                imgV = (ImageView) headerView.findViewById(R.id.board_icon);
                ImageLoader.getInstance().displayImage(broadINFO.getFaceUrl(),
                        imgV);
                headerView.findViewById(R.id.td_picture).setVisibility(View.GONE);
                break;
        }

        // 置顶信息
        if (broadINFO.getTopObject() == null || broadINFO.getTopObject().isEmpty()) {
            return; // 无置顶信息
        }

        // The same list instance is refilled and handed to a new adapter, so a repeated board-info
        // response replaces the pinned rows instead of adding to them.
        circleTopList.clear();
        circleTopList.addAll(broadINFO.getTopObject());

        AnnotatedListAdapter<CircleTopBean> adapter_topspeak = new AnnotatedListAdapter<CircleTopBean>(this,
                R.layout.layout_circle_item_chiefspeak, circleTopList);
        ListView listView_topspeak = (ListView) headerView
                .findViewById(R.id.chief_list);
        listView_topspeak.setAdapter(adapter_topspeak);

        listView_topspeak
                .setOnItemClickListener(new TopSpeakItemClickListener(this));
    }

    private void showSpeakList(ArrayList<BroadSpeak> speakLIST) {
        // On page 1 (the first load, or a reload after posting) earlier rows are dropped so the
        // new page replaces them instead of being duplicated.
        if (getCurRequestIndex() == 1 && speakList != null
                && speakList.size() > 0) {
            speakList.clear();
            refreshableView.refresh();
        }

        // The empty view shows only when neither this page nor earlier pages have rows.
        if (speakLIST.size() > 0 || speakList.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }

        for (BroadSpeak broadSpeak : speakLIST) {
            speakList.add(broadSpeak);
        }

        // Later pages only notify the existing adapter, so the list keeps its scroll position;
        // page 1 sets the adapter again, which also covers attaching it the first time.
        if (getCurRequestIndex() > 1) {
            speakListAdapter.updateSpeaks(speakList);
            speakListAdapter.notifyDataSetChanged();
        } else {
            speakListAdapter.updateSpeaks(speakList);
            listView.setAdapter(speakListAdapter);
        }
    }

    /**
     * 请求主贴列表
     */
    public final void requestSpeakList() {
        String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("boardType", boardType + "");
        // A missing board id is sent as "0"; pageNumber comes from the inherited curRequestIndex,
        // so callers set that index before calling.
        params.put("boardId", boardId == null ? "0" : boardId);
        params.put("userId", userId);
        params.put("pageNumber", String.valueOf(curRequestIndex));
        params.put("pageSize", String.valueOf(pageSize));
        mService.sendRequestWithUrl(
                cn.com.obdarix.tx.activity.group.OBLGroupListActivity.class,
                RequestType.Lesson_Speak_List,
                AppConfig.baseUrl + "classmate/speakmain/speakList.json",
                params,
                2);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // Once board info has arrived isReload is true, so any later call skips rebinding the
        // helper and re-requesting data.
        if (!isReload) {
            /**
             * 构造 SpeakDataHelper 对象（静态单例模式也可）
             */
            this.speakDataHelper = new SpeakListBinder(speakList);
            speakDataHelper.bindItemListeners(OBLGroupListActivity.this,
                    mService, speakListAdapter);

            // 请求圈子信息
            mService.requestCircleInfo(
                    OBLGroupListActivity.class,
                    OBMainApp.getInstance()
                            .getCurrentUser().jPlatformId,
                    boardId == null ? "0" : boardId, boardType + "");

            showLoadingProgress(this, R.string.str_loading_title);
            requestSpeakList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 996 is the request code used when OBLGroupSpeakActivity is opened from the menu; a
        // successful return resets to page 1 so showSpeakList replaces the list, and the header is
        // requested again as well.
        if (requestCode == 996 && resultCode == RESULT_OK) {
            curRequestIndex = 1;
            requestSpeakList(); // 重新获取数据
            // 圈子信息
            mService.requestCircleInfo(
                    OBLGroupListActivity.class,
                    OBMainApp.getInstance()
                            .getCurrentUser().jPlatformId,
                    boardId == null ? "0" : boardId, boardType + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.lesson_detail_main);

        boardId = getIntent().getStringExtra("params1");
        // The type defaults to 2 when the extra is absent, which takes the avatar branch in
        // showBroadInfo.
        boardType = getIntent().getIntExtra("params2", 2);

        refreshableView = (RefreshableView) findViewById(R.id.rvRefresh);
        emptyView = findViewById(R.id.llEmptyView);
        listView = (ListView) findViewById(R.id.listView1);
        headerView = View.inflate(this, R.layout.lesson_title_layout, null);
        // The header becomes list position 0, which is why onItemClick subtracts one; it is added
        // before any adapter is set, as older ListView versions require.
        listView.addHeaderView(headerView);

        speakListAdapter = new BroadSpeakAdapter(this);

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        refreshableView
                .setOnRefreshListener(new RefreshListener(this));

        this.setActionBarTitle(getIntent().getStringExtra("intentstring"));

        // The same id is matched in onSelectMenuItemClick to recognise a tap on this item.
        this.addPadActionMenuItem(20150108, R.drawable.ic_plus_home);
    }

    /**
     * 事件字符串格式为 "数据.动作名"
     */
    public void onEvent(String point) {
        if (point.isEmpty()) return;

        // Splits at the last dot so the payload may contain dots itself: "{...}.Get_CircleInfo"
        // gives the action "Get_CircleInfo" and the payload "{...}".
        String eventString = point.substring(point.lastIndexOf(".") + 1);
        if ("Lesson_Speak_List".equals(eventString)) {
            GsonResponse result = new GsonResponse(point.substring(0,
                    point.lastIndexOf(".")));
            // Post-list events are handled here only while on page 1; for later pages this path
            // ignores them and receiveResponse handles the rows.
            switch (curRequestIndex) {
                case 1:
                    handleSpeakList(result);
                    break;
            }
        } else if ("Get_CircleInfo".equals(eventString)) {
            GsonResponse result = new GsonResponse(point.substring(0,
                    point.lastIndexOf(".")));
            BroadInfo circleINFO = (BroadInfo) result
                    .parseAs(BroadInfo.class, false);
            showBroadInfo(circleINFO);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position 0 is the header and opens nothing; position 3, for example, opens
        // speakList.get(2).
        if (position != 0) {
            BroadSpeak broadSpeak = speakList.get(position - 1);
            Intent intent = new Intent();
            intent.setClass(OBLGroupListActivity.this,
                    TXSpeakDetailActivity.class);
            intent.putExtra("params1", broadSpeak);
            intent.putExtra("speakId", broadSpeak.id);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Paired with registration in onResume, so onEvent only receives strings while the
        // activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        this.scrollOffset = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // getCount includes the header, so this holds when the last post row is visible as
                // the scroll comes to rest.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // isReload is set only after board info arrives, so paging stays off until the
                    // header has loaded.
                    if (isReload()) {
                        this.setCurRequestIndex(this.getCurRequestIndex() + 1);
                        // With pageSize 15 and totalNum 40, pages 2 and 3 are requested because 15
                        // and 30 are below 40; at page 4, 45 is not below 40, so no request is
                        // sent.
                        if ((getCurRequestIndex() - 1) * this.pageSize < this
                                .getTotalNum()) {
                            showLoadingProgress(this,
                                    R.string.str_loading_title);
                            requestSpeakList();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSelectMenuItemClick(View v) {
        super.onSelectMenuItemClick(v);
        if (v.getId() == 20150108) {
            // 如果是游客就弹出提示框
            if (isTourist()) {
                touristWarning();
            } else if (broadInfo != null) {
                Intent intent = new Intent(this,
                        OBLGroupSpeakActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("boardId", broadInfo.getBoardId());
                bundle.putInt("speakType", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 996);
            }
        }
    }

    @Override
    public void receiveResponse(Intent intent, RequestType serviceAction,
            String returnCode, BusinessResponse result) {
        super.receiveResponse(intent, serviceAction, returnCode, result);
        if (serviceAction == RequestType.Lesson_Speak_List) {
            handleSpeakList((GsonResponse) result);
            // Records the request time under this key, then dismisses the progress shown by
            // initLoadData or the scroll handler.
            this.setServiceRequestTime("PlazaRequestTime");
            this.cancelLoadingProgress();
        } else if (serviceAction == RequestType.Get_CircleInfo) {
            BroadInfo circleINFO = (BroadInfo) ((GsonResponse) result)
                    .parseAs(BroadInfo.class, false);
            showBroadInfo(circleINFO);

            // Turns on bottom-scroll paging and stops initLoadData from repeating its first
            // requests.
            this.isReload = true;
        } else if (serviceAction == RequestType.Add_Support_Speak) {
            SpeakListBinder.showStatusToast(this, result);
        }
    }
}
