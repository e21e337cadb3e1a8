/*
 * Shows the app version read from PackageManager and customer-service contacts fetched from the
 * server, and checks for updates when the bottom button is tapped. initLoadData requests the
 * contact info unless the user's jProType is thirdpartTeacher; for those users it shows an
 * alternative view and sends no request. receiveResponse handles both the version check and the
 * contact info, and cancels the loading progress after any response.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.parser.MoreAboutResponse;
import cn.com.obdarix.tx.parser.VersionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;

import com.analytics.PageTracker;
import com.umeng.a.a_2;

public class OBLMoreAboutActivity extends OBLServiceMainActivity implements View.OnClickListener {

    String versionName;
    int versionCode;

    /**
     * 客服电话
     */
    private TextView servicePhoneView;
    private TextView serviceQQView;
    private TextView serviceQQGroupView;
    private TextView coopPhoneView;
    private Button logoutButton;

    @Override
    public void initLoadData() {
        // Calling equalsIgnoreCase on the literal keeps a null jProType from throwing.
        if ("thirdpartTeacher".equalsIgnoreCase(
                LoginSessionStore.getUser().jProType)) {
            findViewById(R.id.viewvc).setVisibility(View.VISIBLE);
            findViewById(R.id.vipll).setVisibility(View.GONE);
        } else {
            showLoadingProgress(this, R.string.loading);
            mService.sendRequest(OBLMoreAboutActivity.class,
                    RequestType.Get_More_About_Info,
                    MoreAboutResponse.class,
                    R.string.tx_sdk_url_get_more_about_page_info,
                    null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);

        setTitleBarContentView(R.layout.more_about);
        setActionBarTitle(R.string.more_about);
        servicePhoneView = (TextView) findViewById(R.id.tv_moreabout_phone);
        serviceQQView = (TextView) findViewById(R.id.tv_moreabout_qq);
        serviceQQGroupView = (TextView) findViewById(R.id.tv_moreabout_qq_group);
        coopPhoneView = (TextView) findViewById(R.id.tv_moreabout_hz_phone);
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        logoutButton = (Button) findViewById(R.id.index_bottom_btn);
        logoutButton.setOnClickListener(this);
        // 版本信息
        try {
            PackageManager pm = getPackageManager();
            // If the package lookup fails, versionCode stays 0, so any positive server version
            // counts as newer and opens the update dialog.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            tv_version.setText("同学 版本：V" + versionName);
            versionCode = pi.versionCode;
            String packageName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 统计事件
        PageTracker.trackEvent(getApplicationContext(), "100570",
                "OBLMoreAboutActivity");
    }

    @Override
    public void receiveResponse(Intent intent, RequestType type,
                                String responseInfo, BusinessResponse responseData) {
        super.receiveResponse(intent, type, responseInfo, responseData);
        switch (type) {
            case Get_version:
                VersionResponse versionResponse = (VersionResponse) responseData;
                if (versionResponse.version != null) {
                    // For example, a server jVersionId of 42 against a local versionCode of 41
                    // opens the update dialog; equal or lower values show the no-update toast.
                    if (versionResponse.version.jVersionId > versionCode) {
                        showVersionUpdateDialog(versionResponse.version);
                    } else {
                        Toast.makeText(this, "无版本更新", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(this, "无版本更新", Toast.LENGTH_SHORT).show();
                }

                break;
            case Get_More_About_Info:
                // 获取返回数据
                MoreAboutResponse moreAboutResponse = (MoreAboutResponse) responseData;
                // Only the response itself is null-checked; getMoreAboutInfo() is dereferenced
                // four times and must not return null.
                if (moreAboutResponse != null) {

                    servicePhoneView.setText(moreAboutResponse.getMoreAboutInfo().jServicePhone);
                    serviceQQView.setText(moreAboutResponse.getMoreAboutInfo().jServiceQQ);
                    serviceQQGroupView.setText(moreAboutResponse.getMoreAboutInfo().jServiceQQGroup);
                    coopPhoneView.setText(moreAboutResponse.getMoreAboutInfo().jCoopPhone);

                }

                break;
            default:
                break;
        }
        // Runs for every response type, including version checks that showed no progress.
        cancelLoadingProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the calls in onResume so that each page start in PageTracker is matched by a
        // page end under the same name.
        a_2.a(this);
        PageTracker.onPause(getApplicationContext());
        PageTracker.onPageEnd(getApplicationContext(), "OBLMoreAboutActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.b(this);
        PageTracker.onResume(getApplicationContext());
        PageTracker.onPageStart(getApplicationContext(), "OBLMoreAboutActivity");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_bottom_btn:
                // The result arrives asynchronously in receiveResponse under Get_version.
                mService.getVersion(OBLMoreAboutActivity.class);
                break;
        }
    }
}
