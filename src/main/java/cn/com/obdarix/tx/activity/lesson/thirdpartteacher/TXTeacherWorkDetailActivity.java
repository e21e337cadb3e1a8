package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

/**
 * 老师端作业详情
 */
public class TXTeacherWorkDetailActivity extends OBLServiceMainActivity {

    private String stepId;
    /**
     * Package-private so WorkDetailCallback can fill these views and read title.
     */
    String title;
    TextView titleView;
    TextView dateView;
    TextView stateView;
    TextView scoreView;
    private ListView listView;
    Button actionButton;
    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setClassName(this);
        setTitleBarContentView(2130903116);

        stepId = getIntent().getStringExtra("stepId");
        title = getIntent().getStringExtra("title");

        setActionBarTitle(title);

        
         titleView = (TextView)findViewById(2131558656);
         dateView = (TextView)findViewById(2131558672);
         stateView = (TextView)findViewById(2131558673);
         scoreView = (TextView)findViewById(2131558674);
        listView = (ListView)findViewById(2131558675);
        actionButton = (Button)findViewById(2131558677);
        contentLayout = (LinearLayout)findViewById(2131558676);
    }

    /**
     * The homework is fetched on every resume, so returning from the page opened by the action
     * button shows the current state. WorkDetailCallback fills the views found in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        RequestSender requestSender = new RequestSender();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",OBMainApp.currentUser.jPlatformId);
        params.put("stepId",stepId);
        requestSender.send(
                "jsxyProject/course/getHomework.json",
                params,
                RequestType.Get_Teacher_Work_Detail_List,
                1,
                new WorkDetailCallback(this));
    }
}
