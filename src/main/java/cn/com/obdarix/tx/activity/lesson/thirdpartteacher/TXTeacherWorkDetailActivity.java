/*
 * Homework detail screen. onCreate reads the step id and title and binds the views. Each onResume
 * requests the homework detail, and WorkDetailCallback fills the fields.
 */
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
import cn.com.obdarix.tx.R;

/**
 * 老师端作业详情
 */
public class TXTeacherWorkDetailActivity extends OBLServiceMainActivity {

    private String stepId;
    /**
     * Package-visible, like the views below, so WorkDetailCallback can fill them and pass the
     * title on to each WorkDetailView.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.activity_txteacher_work_detail);

        stepId = getIntent().getStringExtra("stepId");
        title = getIntent().getStringExtra("title");

        setActionBarTitle(title);

        
         titleView = (TextView)findViewById(R.id.title_view_0100);
         dateView = (TextView)findViewById(R.id.date_view);
         stateView = (TextView)findViewById(R.id.state_view);
         scoreView = (TextView)findViewById(R.id.score_view);
        listView = (ListView)findViewById(R.id.list_view_0113);
        actionButton = (Button)findViewById(R.id.action_button);
        contentLayout = (LinearLayout)findViewById(R.id.content_layout);
    }

    /**
     * The request is sent on every resume rather than once in onCreate. Coming back from the
     * homework web page therefore refreshes the state, score and button.
     */
    @Override
    protected void onResume() {
        super.onResume();

        RequestSender requestSender = new RequestSender();
        HashMap<String, String> params = new HashMap<>();
        // The user comes from OBMainApp.currentUser and the step id from the launching intent's
        // "stepId" extra. With no extra, null is sent as stepId.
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
