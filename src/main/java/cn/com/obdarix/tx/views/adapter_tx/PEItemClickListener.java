/*
 * Handles a click on an assessment row's button. Tourists get the login prompt. Some course codes
 * get a tracking event or a not-supported toast. Otherwise an exam URL is built from the adapter's
 * base URL and paths and opened in TXWebBrowserActivity. The adapter's context, courseCode, items
 * and path fields are read directly, so that context must be an OBLServiceMainActivity and
 * courseCode must be set before a click.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.TXWebBrowserActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.bean.message.PEInfo;

import com.analytics.PageTracker;

/**
 * 为课程考试按钮设置监听器
 */
final class PEItemClickListener implements View.OnClickListener {

    private final LessonDetailPEAdapter adapter;
    private final int position;
    PEItemClickListener(LessonDetailPEAdapter lessonDetailPEAdapter,
                        int position) {
        this.adapter = lessonDetailPEAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 游客提示登陆或注册
        if(((OBLServiceMainActivity)adapter.context).isTourist()){
            ((OBLServiceMainActivity)adapter.context).touristWarning();
        }else{
            // The row index for the URL comes from the button's tag, which LessonDetailPEAdapter
            // sets on each bind; the captured field is used only for the tracked title below.
            int position = Integer.valueOf(v.getTag().toString()).intValue();

            String courseCode = adapter.courseCode;
            // Each of three course codes records its own tracking event. This runs apart from the
            // support check below, so a code can be tracked and then refused.
            if ("02970".equals(courseCode)) {
                PageTracker.trackEvent(adapter.context, "100327", "TXLessonDetailPEAdapter");
            }
            if ("open0001".equals(courseCode)) {
                PageTracker.trackEvent(adapter.context, "100337", "TXLessonDetailPEAdapter");
            }
            if ("01810".equals(courseCode)) {
                PageTracker.trackEvent(adapter.context, "100347", "TXLessonDetailPEAdapter");
            }

            // These four course codes stop here with a toast and open nothing.
            if (adapter.courseCode.equalsIgnoreCase("01810")
                    || adapter.courseCode.equalsIgnoreCase("01819")
                    || adapter.courseCode.equalsIgnoreCase("01813")
                    || adapter.courseCode.equalsIgnoreCase("00340")) {
                Toast.makeText(adapter.context, "移动端不支持本课程形考", Toast.LENGTH_SHORT).show();
            }else {
                //构造URL
                String url = null;
                PEInfo peInfo = adapter.items.get(position);
                final String peId = peInfo.jPEId;
                final String periodId = peInfo.jPeriodId;
                adapter.context.getApplicationContext();
                final String stuCode = OBMainApp.currentUser.jStuCode;
                // Task types 1 and 3 each choose between a plain path and an Sxk path, and an
                // empty jSxkName chooses the plain one. Example: type 3 with a non-empty jSxkName
                // gives webBaseUrl + pathType3Sxk + "?taskId=…&periodId=…&username=…", filled from
                // the task and the current user.
                if(peInfo.jTaskType == 1){

                    String pathUsed = peInfo.jSxkName.equalsIgnoreCase("") ? adapter.pathType1 : adapter.pathType1Sxk;

                    url = adapter.webBaseUrl + pathUsed + "?taskId=" + peId + "&periodId=" + periodId + "&username=" + stuCode;
                }else if(peInfo.jTaskType == 3){

                    String pathUsed = peInfo.jSxkName.equalsIgnoreCase("") ? adapter.pathType3 : adapter.pathType3Sxk;

                    url = adapter.webBaseUrl + pathUsed + "?taskId=" + peId + "&periodId=" + periodId + "&username=" + stuCode;
                }else{
                    // Any other task type shows a toast and returns before an Intent is built.
                    Toast.makeText(adapter.context, "移动端不支持此形考类型，请访问网页版", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(adapter.context, TXWebBrowserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("WebType", 1);
                bundle.putString("Url", url);
                intent.putExtras(bundle);

                // The title is recorded only when the context is a TXLessonDetialActivity. Any
                // exception, including a failed cast, is ignored so the browser still opens.
                try {
                    ((TXLessonDetialActivity)adapter.context).trackXkClick(adapter.items.get(this.position).jPETitle);
                }catch (Exception e){

                }

                ((Activity) adapter.context).startActivityForResult(intent, 2201);
            }
        }

    }

}
