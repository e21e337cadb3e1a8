/*
 * Shows one election candidate at a time in a list header (avatar, name, class, center and praise
 * count), with that candidate's comments paged beneath it, and lets the viewer step between
 * candidates, praise one and post a comment. The candidate list comes either from the launching
 * intent (DetailFrom 0, with a starting UserIndex) or from the server a page at a time (DetailFrom
 * 1), filtered by the domestic/overseas toggle. Every request goes through mService.sendRequest,
 * and its answer arrives in receiveResponse keyed by RequestType. A candidate page response binds
 * the candidate at userIndex and then requests comment page 1. userList, userIndex, pageNumber,
 * commentList and totalComments are shared state that navigation resets before loading.
 */
package cn.com.obdarix.tx.activity.elect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.elect.TxElectCommentItemInfo;
import cn.com.obdarix.tx.bean.elect.TxElectUserInfo;
import cn.com.obdarix.tx.parser.ElectCommentParser;
import cn.com.obdarix.tx.parser.ElectUserParser;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ElectCommentAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选举得票详情
 * 
 */
public class TxElectUserDetailActivity extends OBLServiceMainActivity implements
        View.OnClickListener, AbsListView.OnScrollListener {
    private ListView listView;
    private View headerView;
    private View commentPanel;
    private EditText commentInput;
    private ImageView sendButton;

    /**
     * Read from the DetailFrom extra. In mode 1, prev/next at the ends of userList fetch another
     * page; in mode 0 they stop there. Mode 0 also hides the domestic/overseas tabs.
     */
    private int detailFrom = 1; // 1: 分页加载用户列表 0: 使用传入的用户列表
    /**
     * Holds curPage from the last candidate page response. It is sent back as prevPNumber when
     * prev or next runs past the ends of the current page, and starts at 0 for the first request.
     */
    private int prevPageNumber = 0;
    private ArrayList<TxElectUserInfo> userList; // 用户列表
    /**
     * Every read through userList.get(userIndex) assumes 0 <= userIndex < size, so the click
     * handlers check isEmpty first or bound it by size.
     */
    private int userIndex; // 正在显示的用户索引

    private Button inCountryButton, outCountryButton;
    private ImageView prevButton, nextButton;
    private View filterView;

    private ImageView avatarImage; // 头像
    private ImageView praiseIcon; // 点赞状态
    private TextView praiseCountText; // 点赞总数
    private TextView userNameText;
    private TextView classNameText;
    private TextView centerText;

    private View commentToggle;
    private View praiseView;
    /**
     * Sent as isIncountry "1" or "0". It starts false, so the first paged request asks for "0".
     */
    private boolean inCountry = false; // 是否国内

    private ArrayList<TxElectCommentItemInfo> commentList; // 评论列表
    /**
     * Holds totalCount from the last comment page response. onScrollStateChanged keeps asking for
     * pages while the adapter count is below it.
     */
    private int totalComments; // 评论总条数
    private ElectCommentAdapter commentAdapter;

    /**
     * One-based comment page. It is reset to 1 whenever a different candidate is shown or a
     * comment is posted.
     */
    private int pageNumber = 1;
    /**
     * List position of the last visible row, updated by onScroll; the header counts as position 0.
     */
    private int lastVisibleItem = 0;

    /**
     * 重置当前显示的用户和评论数据
     */
    private void resetDetailState() {
        // Restores the placeholder avatar, blanks the text and hides the comment panel, so nothing
        // from the previous candidate shows while the next page loads.
        avatarImage.setImageResource(R.drawable.elect_share_test);
        userNameText.setText("");
        classNameText.setText("");
        centerText.setText("");
        praiseCountText.setText("");
        commentPanel.setVisibility(View.GONE);

        commentList.clear();
        commentAdapter.setData(commentList);
        commentAdapter.notifyDataSetChanged();

        // An empty userList turns the comment and praise clicks into no-ops until receiveResponse
        // fills it again. userIndex 0 is then the candidate bound when that page arrives.
        userList.clear();
        userIndex = 0;
        pageNumber = 1;
        totalComments = 0;
    }

    /**
     * 用户列表,分页功能
     * 
     * @param prevPageNumber
     *            上一页的页面号
     */
    private void loadMoreUsers(int prevPageNumber) {
        // This progress indicator is cancelled in the Get_Elect_More_User branch of
        // receiveResponse, which then starts the comment load for the first candidate.
        showLoadingProgress(this, R.string.loading);
        BindDataService service = this.mService;
        HashMap<String, String> params = new HashMap<String, String>();
        service.getApplicationContext();
        params.put("fUser", OBMainApp.currentUser.jPlatformId);
        params.put("isIncountry", inCountry ? "1" : "0");
        params.put("prevPNumber", String.valueOf(prevPageNumber));
        service.sendRequest(TxElectUserDetailActivity.class, RequestType.Get_Elect_More_User,
                ElectUserParser.class, R.string.tx_sdk_url_get_elect_more_user, params);
    }

    private void loadComments(int user, int pageNo) {

        // Page 1 starts a fresh list. Because commentList is emptied here, the response can always
        // append with addAll: later pages build on it, and page 1 in effect replaces it.
        if (pageNo == 1) {
            commentList.clear();
            commentAdapter.setData(commentList);
            commentAdapter.notifyDataSetChanged();
        }

        showLoadingProgress(this, R.string.loading);
        BindDataService service = this.mService;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", String.valueOf(user));
        params.put("pageNumber", String.valueOf(pageNo));
        // Fixed page size of 20. With totalCount 45, pages 1, 2 and 3 fill the adapter to 20, 40
        // and 45 rows.
        params.put("pageSize", "20");
        service.sendRequest(TxElectUserDetailActivity.class, RequestType.Get_Elect_Comment_List,
                ElectCommentParser.class, R.string.tx_sdk_url_get_elect_comment_list, params);
    }

    /**
     * 绑定用户信息
     * 
     * @param info
     *            用户信息
     */
    private void bindUserInfo(TxElectUserInfo info) {
        // The avatar URL is the SERVICE_TX_IMG_URL string resource with mPicUrl appended.
        String url = getResources().getString(R.string.SERVICE_TX_IMG_URL) + info.mPicUrl;
        ImageLoader2.getInstance(this).displayImage(avatarImage, url);
        praiseCountText.setText(info.mPraiseNum + "");
        userNameText.setText(info.mUserName);
        classNameText.setText(info.mClassName);
        centerText.setText(info.mCenter);

        // 绑定点赞状态
        if (info.mIsPraise == false) {
            praiseIcon.setImageResource(R.drawable.elect_xiangshang);
        } else {
            praiseIcon.setImageResource(R.drawable.elect_xiangshang_red);
        }

        // 绑定上下页状态
        if (detailFrom == 1) {
            prevButton.setImageResource(R.drawable.elect_left_gray);
            nextButton.setImageResource(R.drawable.elect_right_red);
        } else {
            if (userIndex == 0)
            {
                prevButton.setImageResource(R.drawable.elect_left_gray);
            } else {
                prevButton.setImageResource(R.drawable.elect_left_red);
            }

            if (userIndex == userList.size() - 1)
            {
                nextButton.setImageResource(R.drawable.elect_right_gray);
            } else {
                nextButton.setImageResource(R.drawable.elect_right_red);
            }
        }

    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        this.setReLoading(false);

        // Mode 1 fetches the first candidate page, and the rest follows from its response. Mode 0
        // already has the list, so it binds the candidate at userIndex and loads its comments
        // directly.
        if (detailFrom == 1)
        {
            loadMoreUsers(0);
        } else if (detailFrom == 0) {
            bindUserInfo(userList.get(userIndex));
            pageNumber = 1;
            loadComments(userList.get(userIndex).mUserId, pageNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.stairType_inCountry:
            // Switching region drops the current candidate page and comments before asking for
            // page 0 of the new region. inCountry is set after the reset, which leaves it alone,
            // and before loadMoreUsers reads it.
            resetDetailState();
            inCountry = true;
            inCountryButton.setBackgroundResource(R.drawable.in_contry_select);
            outCountryButton.setBackgroundResource(R.drawable.out_country);
            loadMoreUsers(0);
            break;
        case R.id.stairType_outCountry:
            resetDetailState();
            inCountry = false;
            inCountryButton.setBackgroundResource(R.drawable.in_country);
            outCountryButton.setBackgroundResource(R.drawable.out_country_select);
            loadMoreUsers(0);
            break;
        case R.id.left_btn: // 上一位
            // Within the page, stepping binds the neighbour and restarts its comments at page 1.
            // At index 0 in paging mode, the whole state is reset and another page is fetched with
            // prevPageNumber; with a passed list, nothing happens.
            if (userIndex > 0) {
                userIndex--;
                pageNumber = 1;
                bindUserInfo(userList.get(userIndex));
                loadComments(userList.get(userIndex).mUserId, pageNumber);
            } else // 重新拉取一页用户数据
            {
                if (detailFrom == 1) {
                    resetDetailState();
                    loadMoreUsers(prevPageNumber);
                }
            }
            break;
        case R.id.right_btn: // 下一位
            if (userIndex < userList.size() - 1) {
                userIndex++;
                pageNumber = 1;
                bindUserInfo(userList.get(userIndex));
                loadComments(userList.get(userIndex).mUserId, pageNumber);
            } else // 重新拉取一页用户数据
            {
                // As with prev, running past the last candidate in paging mode resets and reloads
                // using prevPageNumber. The same value is sent for both directions.
                if (detailFrom == 1) {
                    resetDetailState();
                    loadMoreUsers(prevPageNumber);
                }
            }
            break;
        case R.id.send: // 评论
            // Guards userList.get(userIndex) below, because the list is empty while a candidate
            // page is loading or after a reset.
            if (userList.isEmpty())
                break;
            boolean sendFlag = true;
            Editable et = commentInput.getText();

            // Accepts 1 to 30 characters as counted by Editable.length(). Empty or longer input
            // only shows a toast and sends nothing.
            if (et == null || et.length() == 0) {
                sendFlag = false;
                Toast toast = Toast.makeText(this, "输入内容不能为空", Toast.LENGTH_SHORT);
                toast.show();
            } else if (et.length() > 30) {
                sendFlag = false;
                Toast toast = Toast.makeText(this, "输入内容不能超过30个字符", Toast.LENGTH_SHORT);
                toast.show();
            }

            if (sendFlag) {
                int userID = userList.get(userIndex).mUserId;
                String content = commentInput.getText().toString();
                showLoadingProgress(this, R.string.loading);
                BindDataService service = this.mService;
                HashMap<String, String> params = new HashMap<String, String>();
                service.getApplicationContext();
                // fUser is the signed-in user's platform id and tUser the shown candidate's
                // mUserId. The result comes back to receiveResponse as Send_Elect_Comment.
                params.put("fUser", OBMainApp.currentUser.jPlatformId);
                params.put("tUser", String.valueOf(userID));
                params.put("content", content);
                service.sendRequest(TxElectUserDetailActivity.class, RequestType.Send_Elect_Comment,
                        AttentionResponse.class, R.string.tx_sdk_url_send_elect_comment, params);
            }

            break;
        case R.id.comment_go:
            if (commentPanel.getVisibility() == View.GONE) {
                commentPanel.setVisibility(View.VISIBLE);
            } else {
                commentPanel.setVisibility(View.GONE);
            }
            break;
        case R.id.praise_go: // 点赞
            if (userList.isEmpty())
                break;
            boolean canPraise = true;
            // mIsPraise is set either by the server data or by a successful Elect_Praise response.
            // Once set, a repeat tap only shows the once-a-day toast and sends no request.
            if (userList.get(userIndex).mIsPraise == true) {
                canPraise = false;
            }

            if (canPraise == true) {
                int tID = userList.get(userIndex).mUserId;
                showLoadingProgress(this, R.string.loading);
                BindDataService service = this.mService;
                HashMap<String, String> params = new HashMap<String, String>();
                service.getApplicationContext();
                params.put("fUser", OBMainApp.currentUser.jPlatformId);
                params.put("tUser", String.valueOf(tID));
                service.sendRequest(TxElectUserDetailActivity.class, RequestType.Elect_Praise,
                        AttentionResponse.class, R.string.tx_sdk_url_elect_praise, params);
            } else {
                Toast toast = Toast.makeText(this, "每天只可为同一人点赞一次哟~\n明天再来支持TA吧~",
                        Toast.LENGTH_SHORT);
                toast.show();
            }

            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        // 获取参数
        Bundle bundle = getIntent().getExtras();
        // A missing DetailFrom extra falls back to 1, the server-paged mode.
        detailFrom = bundle.getInt("DetailFrom", 1);

        // 使用传入的用户列表和当前用户索引
        if (detailFrom == 0) {
            // With DetailFrom 0, the caller supplies the candidate list as a serializable extra
            // together with the starting index.
            this.userList = (ArrayList<TxElectUserInfo>) bundle.getSerializable("UserInfoArray");
            userIndex = bundle.getInt("UserIndex", 0);
        } else {
            this.userList = new ArrayList<TxElectUserInfo>();
            userIndex = 0;
        }
        prevPageNumber = 0;

        setTitleBarContentView(R.layout.detail_page);
        this.setActionBarTitle("我的同学");

        commentPanel = (View) findViewById(R.id.commentPanel);
        commentPanel.setVisibility(View.GONE);
        commentInput = (EditText) findViewById(R.id.comment);
        sendButton = (ImageView) findViewById(R.id.send);

        // 列表
        listView = (ListView) findViewById(R.id.detail_listview);
        listView.setDivider(null);

        // 头
        LayoutInflater inflater = getLayoutInflater();
        // The candidate fields, arrows, tabs and the praise/comment toggles live in this header,
        // which scrolls with the comments. Adding it as a header puts it at list position 0.
        headerView = inflater.inflate(R.layout.detail_listview_header, null);

        View commentTabs = headerView.findViewById(R.id.commentTabs);
        if (detailFrom == 0) {
            commentTabs.setVisibility(View.GONE);
        }

        this.inCountryButton = (Button) headerView.findViewById(R.id.stairType_inCountry);
        this.outCountryButton = (Button) headerView.findViewById(R.id.stairType_outCountry);
        this.prevButton = (ImageView) headerView.findViewById(R.id.left_btn);
        this.nextButton = (ImageView) headerView.findViewById(R.id.right_btn);

        this.avatarImage = (ImageView) headerView.findViewById(R.id.center_image); // 头像
        this.praiseIcon = (ImageView) headerView.findViewById(R.id.praiseImage); // 点赞状态
        this.praiseCountText = (TextView) headerView.findViewById(R.id.praiseCount); // 点赞总数
        this.userNameText = (TextView) headerView.findViewById(R.id.detail_name_text);
        this.classNameText = (TextView) headerView.findViewById(R.id.detail_class_name_text);
        this.centerText = (TextView) headerView.findViewById(R.id.detail_center_text);

        this.filterView = (View) headerView.findViewById(R.id.chooseFrame);
        this.commentToggle = headerView.findViewById(R.id.comment_go);
        this.praiseView = headerView.findViewById(R.id.praise_go);

        listView.addHeaderView(headerView);
        // commentList must exist before any reset or response, because both touch it.
        commentList = new ArrayList<TxElectCommentItemInfo>();
        commentAdapter = new ElectCommentAdapter(this);
        listView.setAdapter(commentAdapter);
        listView.setOnScrollListener(this);

        inCountryButton.setOnClickListener(this);
        outCountryButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        commentToggle.setOnClickListener(this);
        praiseView.setOnClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.a_2.a(this);
        com.a.a_2.d(this.getApplicationContext());
        com.a.a_2.b(this.getApplicationContext(), "TxElectUserDetailActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
        com.a.a_2.e(this.getApplicationContext());
        com.a.a_2.a(this.getApplicationContext(), "TxElectUserDetailActivity");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // For example, with rows 0 to 20 visible from position 0, lastVisibleItem is 0 + 21 - 1 =
        // 20.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Because the header takes position 0, the last comment sits at list position
            // getCount(); with 20 comments loaded, it is row 20. Another page loads only when
            // scrolling stops with that row visible and fewer rows are loaded than totalComments,
            // for example 20 of 45.
            int itemsLastIndex = this.commentAdapter.getCount();
            if (lastVisibleItem == itemsLastIndex && itemsLastIndex < totalComments) {
                pageNumber++;
                loadComments(userList.get(userIndex).mUserId, pageNumber);
            }
        }
    }

    @Override
    public void receiveResponse(Intent intent, RequestType requestType, String result,
            BusinessResponse response) {
        super.receiveResponse(intent, requestType, result, response);
        switch (requestType) {
        case Get_Elect_More_User:

            cancelLoadingProgress();
            ElectUserParser parser = (ElectUserParser) response;

            // The server's current page is kept for the next request made when prev or next runs
            // past the ends of the page.
            this.prevPageNumber = parser.curPage;
            // A null users list leaves userList as it was, which after a reset is empty, so
            // nothing is bound.
            if (parser.users != null) {
                userList = parser.users;
            }

            if (!this.userList.isEmpty()) {
                // userIndex is 0 here, set either by onCreate in paging mode or by
                // resetDetailState.
                bindUserInfo(this.userList.get(userIndex));
                pageNumber = 1;
                loadComments(userList.get(userIndex).mUserId, pageNumber);
            }
            break;
        case Get_Elect_Comment_List:
            ElectCommentParser p = (ElectCommentParser) response;
            ArrayList<TxElectCommentItemInfo> comments = p.getComments();
            // totalComments and the list change only when the parser returns comments; the
            // progress indicator is cancelled either way.
            if (comments != null) {
                this.totalComments = p.totalCount;
                commentList.addAll(comments);
                commentAdapter.setData(commentList);
                commentAdapter.notifyDataSetChanged();
            }
            cancelLoadingProgress();
            break;
        case Send_Elect_Comment:
            cancelLoadingProgress();
            AttentionResponse res = (AttentionResponse) response;

            if (res.getStatus()) {
                InputMethodManager manager = ((InputMethodManager) this
                        .getSystemService(Activity.INPUT_METHOD_SERVICE));
                // Hides the soft keyboard using the window token of the currently focused view.
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                
                Toast toast = Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT);
                toast.show();

                commentInput.setText("");
                commentPanel.setVisibility(View.GONE);
                // Reloading page 1 clears and refetches the comments, so the new comment appears
                // as the server returns it.
                pageNumber = 1;
                loadComments(userList.get(userIndex).mUserId, pageNumber);
            } else {
                Toast toast = Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT);
                toast.show();
            }
            break;
        case Elect_Praise:
            AttentionResponse r = (AttentionResponse) response;

            if (r.getStatus()) {
                // The praise is applied locally: mIsPraise blocks further taps and mPraiseNum goes
                // up by one, for example from 12 to 13. bindUserInfo then redraws the red icon and
                // the new count.
                userList.get(userIndex).mIsPraise = true;
                userList.get(userIndex).mPraiseNum += 1;
                bindUserInfo(userList.get(userIndex));
                Toast toast = Toast.makeText(this, "已赞", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Toast toast = Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT);
                toast.show();
            }

            cancelLoadingProgress();
            break;
        default:
            break;
        }
    }


}
