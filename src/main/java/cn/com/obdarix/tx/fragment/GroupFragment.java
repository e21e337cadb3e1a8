package cn.com.obdarix.tx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.GroupIndex;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.ADView;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交流tab页面
 */
public class GroupFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnWheelSelectListener {
    private ImageView addButton;
    private ListView listView;
    private AnnotatedListAdapter adapter;
    private View emptyView;
    private OBBarUser currentUser;
    private View headerView;
    private int pageIndex = 0;
    private int pageNumber = 1;
    private int pageSize = 20;
    private int loadCount = 0;
    /**
     * The adapter holds this list. It is refilled in place, never replaced, so the adapter sees
     * updates.
     */
    ArrayList<GroupIndex> boardList = new ArrayList<GroupIndex>();
    /**
     * This indexes boardList, not the list row. The header takes row 0.
     */
    int selectedPosition = 0;
    ArrayList<WonderfulActivInfo> adList = new ArrayList<WonderfulActivInfo>();
    DialogInterface.OnClickListener closedListener = new DialogCancelListener(this);

    /**
     * 吐槽是否匿名进入
     */
    private DialogInterface.OnClickListener anonymousListener=new BoardSettingListener(this);

    // 上报匿名状态
    static void reportAnonymous(GroupFragment fragment, String boardId, int isAnony) {
        RequestSender sender = new RequestSender();
        HashMap<String, String> params = new HashMap<String, String>();
        // A logged-in user is required, because currentUser is dereferenced here.
        params.put("userId", OBMainApp.currentUser.jPlatformId);
        params.put("boardId", boardId);
        params.put("isAnony", String.valueOf(isAnony));
        sender.send("classmate/speakmain/reportAnonyUser.json", params, null, 1, new NicknameCallback(fragment));
    }

    //打开版块
    final void openBoardSpeak() {
        // selectedPosition is the board last clicked in onItemClick.
        GroupIndex gpDetail = boardList.get(selectedPosition);
        Intent detailIntent = new Intent(getActivity(), OBLSpeakListActivity.class);
        detailIntent.putExtra("params1", gpDetail.getBoardId());
        detailIntent.putExtra("params2", gpDetail.type);
        detailIntent.putExtra("intentstring", gpDetail.getBoardName());
        startActivity(detailIntent);
    }

    private void loadBoardList() {

        RequestSender sender = new RequestSender();
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("userId", OBMainApp.currentUser.jPlatformId);
         // The request type here matches the "Get_Board_List" method name handled in onEvent.
         sender.send("classmate/speak/getBoardListV24.json",params,RequestType.Get_Board_List ,1,new GroupListCallback(this));
    }

    /**
     * 创建界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.o_fragment_group, container, false);
        currentUser = OBMainApp.getInstance().getCurrentUser();
        final ImageView findCircle = (ImageView) view.findViewById(R.id.discoverCircle);
        // The comparison ignores case. thirdpartTeacher users get an invisible discover-circle
        // button with no click handler.
        if (currentUser.jProType.equalsIgnoreCase("thirdpartTeacher")){
            findCircle.setVisibility(View.INVISIBLE);
        }else{
            findCircle.setVisibility(View.VISIBLE);
            //(发现圈子)
            findCircle.setOnClickListener(new FindCircleClickListener(this));
        }
        emptyView = view.findViewById(R.id.empty_group_view);
        listView = (ListView) view.findViewById(R.id.list);
        addButton = (ImageView) view.findViewById(R.id.button_publish_group);
        adapter = new AnnotatedListAdapter<GroupIndex>(getActivity(), R.layout.group_listitem, boardList, AppConfig.thumbnailOptions);

        adapter.setOnItemClickListener(new GroupUnreadBinder(this));
        if (listView.getHeaderViewsCount() == 0) {
            headerView = getActivity().getLayoutInflater().inflate(R.layout.group_top_entry, null);
            listView.addHeaderView(headerView);
        }
        LinearLayout topLayout = (LinearLayout) headerView.findViewById(R.id.area_topics);
        // Only students get the header topic buttons. For everyone else the whole topic area is
        // removed.
        if (currentUser != null && currentUser.jProType.equalsIgnoreCase("Student")) {

            ((View) headerView.findViewById(R.id.button_emotion)).setOnClickListener(headerClickListener);
            ((View) headerView.findViewById(R.id.button_study)).setOnClickListener(headerClickListener);
            ((View) headerView.findViewById(R.id.button_live)).setOnClickListener(headerClickListener);
        } else {
            topLayout.setVisibility(View.GONE);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        //(发布)
        addButton.setOnClickListener(new MyCommunityClickListener(this));
        return view;
    }


    @Override
    public final void onCountUpdated(int position, int delta) {

    }

    /**
     * 加载广告
     */
    @Override
    public final void onListLoaded(ArrayList<WonderfulActivInfo> results) {
        // The image at index i matches adList at index i. The click listener reads adList, so it
        // is replaced wholesale.
        adList.clear();
        adList.addAll(results);
        ADView topHuatiLayout = (ADView) headerView.findViewById(R.id.huatitpoic);
        ArrayList<String> images = new ArrayList<String>();
        for (int i = 0; i < adList.size(); i++) {
            WonderfulActivInfo act = adList.get(i);
            images.add(act.faceImage);
        }
        //广告点击
        topHuatiLayout.setImages(images, new GroupAdClickListener(this));

    }

    @Override
    public final void onVisible() {

        // Ads and boards are reloaded every time the tab becomes visible.
        WheelViewHelper.load(this, 1);

        loadBoardList();
    }

    public final void showBoardList(ArrayList<GroupIndex> data) {
        boardList.clear();
        for (int i = 0; i < data.size(); i++) {
            GroupIndex group = data.get(i);
            // Unread count is speakCount minus the count saved when the board was last opened. For
            // example, 15 posts with 12 saved gives 3 new.
            int count = LoginSessionStore.getIntFrom(currentUser.jPlatformId, group.getBoardId());
            group.newCount = group.speakCount - count;
            // A null content is replaced by an empty string before the adapter binds it.
            if (group.content == null) {
                group.content = "";
            }
        }
        boardList.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty result shows the empty view instead of the list.
        if (boardList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 799 always reloads. Request 699, used when opening a board, reloads only on
        // result 6171.
        if (requestCode == 799) {
            loadBoardList();
        } else if (requestCode == 699 && resultCode == 6171) {
            loadBoardList();
        }
    }

    /**
     * The event string is a JSON body, then ".", then the method name. It is split at the last
     * dot, so the name itself must contain no dot. An empty string is ignored.
     */
    public void onEvent(String eventObj) {
        if (!eventObj.isEmpty()) {
            String methodName = eventObj.substring(eventObj.lastIndexOf(".") + 1);

            try {
                JSONObject err = new JSONObject(eventObj.substring(0, eventObj.lastIndexOf(".")));
                // Code "800" drops the event silently. A JSON parse failure is logged and handling
                // continues.
                if ("800".equals(err.optString("Code"))) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if ("Get_Group_ADINFO".equals(methodName)) {
                GsonResponse response = new GsonResponse(eventObj.substring(0, eventObj.lastIndexOf(".")));
                ArrayList<WonderfulActivInfo> rs = (ArrayList<WonderfulActivInfo>) response.parseAs(WonderfulActivInfo.class, true);
                onListLoaded(rs);
            }
            if ("Get_Board_List".equals(methodName)) {
                GsonResponse response = new GsonResponse(eventObj.substring(0, eventObj.lastIndexOf(".")));
                ArrayList<GroupIndex> rs = (ArrayList<GroupIndex>) response.parseAs(GroupIndex.class, true);
                showBoardList(rs);
            }
        }
    }

    View.OnClickListener headerClickListener = new SpeakListClickListener(this);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        CommonUiUtils.recordStatEvent(getActivity(),"id_post","circle");
        // Position 0 is the header, so board rows start at 1 and pos - 1 indexes boardList.
        if (pos > 0) {
            selectedPosition=pos - 1;
            GroupIndex gpDetail =boardList.get(selectedPosition);
            // The current speakCount is saved so that newCount comes out 0 on the next load.
            LoginSessionStore.saveInt(currentUser.jPlatformId, gpDetail.getBoardId(), gpDetail.speakCount);
            gpDetail.newCount = 0;
            TextView txNewCount = (TextView) view.findViewById(R.id.newNumber);
            txNewCount.setVisibility(View.GONE);
            // A type 6 board is open only between sTime and eTime, given as "HH:mm".
            if (gpDetail.getType() == 6) {
                //长板块时间相关
                String outDate = gpDetail.sTime;
                String endDate = gpDetail.eTime;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                String hhmm = simpleDateFormat.format(curDate);
                int nout;
                int nend;
                int ncur;
                // "HH:mm" becomes HHMM as an integer, so "22:30" becomes 2230 and times compare
                // numerically.
                nout = Integer.parseInt(outDate.split(":")[0]) * 100 + Integer.parseInt(outDate.split(":")[1]);
                nend = Integer.parseInt(endDate.split(":")[0]) * 100 + Integer.parseInt(endDate.split(":")[1]);
                ncur = Integer.parseInt(hhmm.replace(":", ""));
                boolean timeEnable = true;
                // If the end is before the start, the window crosses midnight. For 22:00–02:00, it
                // is open when the time is after 2200 or before 200.
                if (nend < nout)//across days
                {
                    //0点-24
                    if ((ncur > nout && ncur <= 2400) || (ncur >= 0 && ncur < nend)) {
                        timeEnable = true;
                    } else {
                        timeEnable = false;
                    }
                } else {
                    // Both ends are exclusive, so the board is closed exactly at sTime and at
                    // eTime.
                    if (ncur > nout && ncur < nend) {
                        timeEnable = true;
                    } else {
                        timeEnable = false;
                    }
                }
                if (timeEnable) {
                    //进入板块 弹出 匿名提示
                    showAnonymityDialog(gpDetail);
                } else {
                    // A null positive label gives a single-button dialog that cannot be cancelled.
                    showDialog(gpDetail.getBoardName(), "抱歉，正在清理，限时开放时间:" + gpDetail.sTime + "-" + gpDetail.eTime, closedListener, "我知道了", null);
                }
            } else {
                Intent detailIntent;
                // Type 20 boards open commuintyUrl in a web page instead of the speak list.
                if (gpDetail.getType() != 20) {
                    detailIntent = new Intent(getActivity(), OBLSpeakListActivity.class);
                    detailIntent.putExtra("params1", gpDetail.getBoardId());
                    detailIntent.putExtra("params2", gpDetail.type);
                } else {
                    detailIntent = new Intent(getActivity(), TXMoreTaskWebActivity.class);
                    detailIntent.putExtra("params1", gpDetail.commuintyUrl);
                }


                detailIntent.putExtra("intentstring", gpDetail.boardName);
                // Request code 699 is matched in onActivityResult.
                startActivityForResult(detailIntent, 699);

            }
        }
    }

    private void showAnonymityDialog(GroupIndex gpDetail) {
        // If true, the user is asked whether to enter anonymously. Otherwise the board opens
        // directly.
        if (isAnonymousTime(gpDetail.sTime, gpDetail.eTime)) {
            showDialog(gpDetail.getBoardName(), "欢迎进入" + gpDetail.getBoardName() + "今晚吐槽是否匿名?", anonymousListener, "实名进入", "匿名进入");
        } else {
            openBoardSpeak();
        }
    }

    /**
     * 当前时间是否符合匿名期限
     */
    public boolean isAnonymousTime(String startClock, String endClock) {

        long startTime;
        int startMin;
        String invisibleState = "Anonymous";
        SharedPreferences preferences = getActivity().getSharedPreferences(invisibleState, Context.MODE_PRIVATE);
        String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
        startTime = preferences.getLong(userId, 0);

        long currentTime = System.currentTimeMillis();
        long time;
        boolean isAnonymous = false;
        if (startTime == 0) {//首次直接匿名
            isAnonymous = true;
        } else {
            String[] startclocks = startClock.split(":");
            startMin = Integer.parseInt(startclocks[0]) * 60 + Integer.parseInt(startclocks[1]);
            String[] endclocks = endClock.split(":");
            int endmin = Integer.parseInt(endclocks[0]) * 60 + Integer.parseInt(endclocks[1]);
            if (endmin < startMin) {
                // End times past midnight are moved to the next day, so endmin - startMin is the
                // window length.
                endmin = endmin + 24 * 60;
            }
            time = currentTime - startTime;
            // Integer division truncates to whole minutes.
            time = time / (1000 * 60);//分钟数


            if (time > (24 * 60 - (endmin - startMin))) {
                isAnonymous = true;
            }
        }
        return isAnonymous;
    }

}
