/*
 * Collects feedback text of at most 200 characters and posts it together with the current user's
 * platform id. onClick validates the input, shows the loading progress and sends the request
 * through mService. receiveResponse cancels the progress, then toasts success and closes the
 * screen, or toasts failure. It does not check the request type, so every response delivered here
 * is treated as the feedback result.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

import com.analytics.PageTracker;
import com.umeng.a.a_2;

import java.util.HashMap;

@Deprecated
public class OBLMoreFeedbackActivity extends OBLServiceMainActivity implements
        View.OnClickListener {

    private EditText contentEdit;
    private Button submitButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);

        setTitleBarContentView(R.layout.more_feedback);
        setActionBarTitle(R.string.more_feedback);

        // 统计事件
        PageTracker.trackEvent(getApplicationContext(), "100560",
                "OBLMoreFeedbackActivity");

        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        submitButton = (Button) findViewById(R.id.bt_feedback_submit);
        cancelButton = (Button) findViewById(R.id.bt_feedback_cancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void receiveResponse(Intent intent, RequestType type,
                                String responseInfo, BusinessResponse responseData) {
        super.receiveResponse(intent, type, responseInfo, responseData);
        cancelLoadingProgress();
        // responseData is dereferenced without a null check, so the service must always deliver a
        // response object.
        if (responseData.getStatus()) {
            Toast.makeText(this, R.string.success_feedback, Toast.LENGTH_SHORT)
                    .show();
            finish();
        } else {
            Toast.makeText(this, R.string.failed_feedback, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        a_2.a(this);
        PageTracker.onPause(getApplicationContext());
        PageTracker.onPageEnd(getApplicationContext(), "OBLMoreFeedbackActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.b(this);
        PageTracker.onResume(getApplicationContext());
        PageTracker.onPageStart(getApplicationContext(), "OBLMoreFeedbackActivity");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_feedback_submit:
                String content = contentEdit.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces passes and is
                // sent.
                if ("".equals(content) || null == content) {
                    Toast.makeText(this, R.string.not_write_feedback,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The limit is inclusive: 200 characters are sent, 201 are refused.
                if (content.length() > 200) {
                    Toast.makeText(this, R.string.toolong_feedback,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // This progress indicator is cancelled in receiveResponse, which assumes a
                // response always arrives.
                showLoadingProgress(this, R.string.loading);
                HashMap<String, String> map = new HashMap<String, String>();
                mService.getApplicationContext();
                // The request body has exactly two keys, userId from OBMainApp.currentUser and the
                // feedback content.
                map.put("userId", OBMainApp.currentUser.jPlatformId);
                map.put("content", content);
                mService.sendRequest(
                        OBLMoreFeedbackActivity.class,
                        RequestType.Update_New_Content,
                        AttentionResponse.class,
                        R.string.learningbar_sdk_url_feedbackcontent,
                        map);
                break;
            case R.id.bt_feedback_cancel:
                finish();
                break;
        }

    }
}
