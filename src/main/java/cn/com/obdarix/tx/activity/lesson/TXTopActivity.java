/*
 * Shows the leaderboard screen. onCreate sets the title bar, the share menu item and empty user
 * lists. initLoadData sends a Get_Top request for the current user, and receiveResponse fills both
 * lists from the reply, wires the three action buttons and binds the list adapter. The list view
 * and buttons are looked up only when that response arrives, so they have no listeners before it.
 * onResume and onPause make paired MobclickAgent calls and further calls under the screen name.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.elect.TxElectUserDetailActivity;
import cn.com.obdarix.tx.bean.elect.TxElectUserInfo;
import cn.com.obdarix.tx.parser.ElectUsersResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ElectUserAdapter;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主页显示排行榜
 */
public class TXTopActivity extends OBLServiceMainActivity implements
        AdapterView.OnItemClickListener {


    /**
     * Filled from the reply's getUsers; each Get_Top response replaces the list rather than adding
     * to it.
     */
    ArrayList<TxElectUserInfo> topUsers;

    /**
     * Filled from the reply's getVoters and handed to the adapter before topUsers.
     */
    ArrayList<TxElectUserInfo> recentUsers;

    ListView listView;

    int screenWidth, screenHeight;

    /**
     * Passed unchanged to ElectUserAdapter; nothing in this class changes it.
     */
    int rankType = 1;

    Handler handler = new TopActivityHandler(this);

    // 对话框保存在按钮的 tag 中，供点击监听使用
    void showTipDialog() {
        Dialog dialog = new AlertDialog.Builder(this).create();
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.tx_top_tip_dialog, null);
        View dialogButton = contentView.findViewById(R.id.tx_top_dialog_button);
        dialogButton.setTag(dialog);
        dialogButton.setOnClickListener(new DialogDismissListener(this));
        dialog.show();
        // setContentView comes after show because an AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        dialog.setContentView(contentView);
    }

    void openUserDetail() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this, TxElectUserDetailActivity.class);
        // The detail screen gets DetailFrom = 1 and no user data in the bundle.
        bundle.putInt("DetailFrom", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void initLoadData() {
        /** 结合发送 网络请求*/
        showLoadingProgress(this, R.string.msg_progress_get_tops);
        HashMap<String, String> params = new HashMap<String, String>();
        mService.getApplicationContext();
        // OBMainApp.currentUser must be set before this runs, or this line throws.
        params.put("user", OBMainApp.currentUser.jPlatformId);
        // The cast in receiveResponse relies on the ElectUsersResponse class given here.
        mService.sendRequest(TXTopActivity.class, RequestType.Get_Top,
                ElectUsersResponse.class,
                R.string.config_service_opt_txget_top,
                params);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUiUtils.recordStatEvent(this, "TXTopActivity", "");
        setClassName(this);
        setActionBarTitle("排行榜");
        setTitleBarContentView(R.layout.tx_top_activity_layout);

        addActionMenuItem(1, R.drawable.ic_share_circle);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        topUsers = new ArrayList<TxElectUserInfo>();

        recentUsers = new ArrayList<TxElectUserInfo>();

    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        com.a.a_2.d(this.getApplicationContext());
        com.a.a_2.b(this.getApplicationContext(), "TXTopActivity");
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        com.a.a_2.e(this.getApplicationContext());
        com.a.a_2.a(this.getApplicationContext(), "TXTopActivity");
    }

    @Override
    public void onSelectMenuItemClick(View item) {
        super.onSelectMenuItemClick(item);
        // Id 1 is the share item added in onCreate; it opens ShareDialog with the share text
        // resource under shareContext.
        if (item.getId() == 1) {
            Intent intent = new Intent();
            intent.setClass(this, ShareDialog.class);
            Bundle bundle = new Bundle();
            bundle.putString("shareContext", TXTopActivity.this.getString(
                    R.string.btm_share_content));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void receiveResponse(Intent intent, RequestType type,
            String requestTag, BusinessResponse response) {
        if (type == RequestType.Get_Top) {
            cancelLoadingProgress();
            ElectUsersResponse electUsersResponse = (ElectUsersResponse) response;
            topUsers = electUsersResponse.getUsers();
            recentUsers = electUsersResponse.getVoters();

            listView = (ListView) findViewById(R.id.top_list);
            TextView mTxCommandS = (TextView) findViewById(
                    R.id.tx_top_command_action);
            Button topUpLoadView = (Button) findViewById(
                    R.id.tx_top_upload_avatar);
            Button topUploadComand = (Button) findViewById(
                    R.id.tx_top_command_upload);
            mTxCommandS.setOnClickListener(new TopActionClickListener(this));
            topUpLoadView.setOnClickListener(new TopUploadAvatarListener(this));
            topUploadComand.setOnClickListener(new TopCommandClickListener(
                    this));
            ElectUserAdapter adapter = new ElectUserAdapter(TXTopActivity.this,
                    recentUsers, topUsers, rankType);
            listView.setAdapter(adapter);

        }
    }

}
