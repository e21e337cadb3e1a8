/*
 * Click handler for one row of the class task list, built with the whole ClazzTaskData and the row
 * position and looking the task up again on each click. getTarget chooses the action: 0 records a
 * "sign" stat event and sends requestClazzInterface, 1 opens TXMoreTaskWebActivity with the task's
 * title and address, 2 opens a local screen chosen by getPageName, and any other value does
 * nothing. Every opened screen uses activity.REQUEST_CODE so its result returns to
 * ClassIntegralExplainActivity.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.bean.netbean.ClazzTaskData;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class TaskItemClickListener implements View.OnClickListener {
    final ClassIntegralExplainActivity activity;
    final ClazzTaskData data;
    final int position;
    TaskItemClickListener(ClassIntegralExplainActivity activity, ClazzTaskData data, int position) {
        this.activity = activity;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (data.getTaskList().get(position).getTarget()) {
            case 0://签到
                CommonUiUtils.recordStatEvent(activity, "id_taskclass", "sign");
                // Keeps the part of getInterfaceX before the first "?", e.g. "sign?day=1" gives
                // "sign"; without a "?" the whole string is used.
                String clazzId = data.getTaskList().get(position).getInterfaceX().split("\\?")[0];
                ClassIntegralExplainActivity.requestClazzInterface(activity, clazzId);
                break;
            case 1://链接跳转
                Intent intent1 = new Intent(activity, TXMoreTaskWebActivity.class);
                // Prefixing "" turns a null title or address into the text "null" instead of a
                // null extra.
                intent1.putExtra("intentstring", "" + data.getTaskList().get(position).getTitle());
                intent1.putExtra("params1", "" + data.getTaskList().get(position).getInterfaceX());
                activity.startActivityForResult(intent1, activity.REQUEST_CODE);
                break;
            case 2://跳转本地页面
                // A String switch needs a non-null page name; names other than the three below do
                // nothing.
                switch (data.getTaskList().get(position).getPageName()) {
                    case "clazzspeak"://班级说说
                        CommonUiUtils.recordStatEvent(activity, "id_taskclass", "fatie");
                        Intent intent = new Intent(activity, OBLGroupSpeakActivity.class);
                        // The boardId is forwarded from this activity's own intent, so
                        // ClassIntegralExplainActivity must have been started with that extra;
                        // speakType 1 is sent with it.
                        intent.putExtra("boardId", activity.getIntent().getStringExtra("boardId"));
                        intent.putExtra("speakType", 1);
                        activity.startActivityForResult(intent, activity.REQUEST_CODE);
                        break;
                    case "faceupload"://上传头像
                        CommonUiUtils.recordStatEvent(activity, "id_taskclass", "icon");
                        Intent intent2 = new Intent(activity, TXMoreUserInfoActivity.class);
                        // TXMoreUserInfoActivity is opened with "intentboolean" set to true.
                        intent2.putExtra("intentboolean", true);
                        activity.startActivityForResult(intent2, activity.REQUEST_CODE);
                        break;
                    case "invite": //邀请同学
                        CommonUiUtils.recordStatEvent(activity, "id_taskclass", "invitation");
                        // The invite screen is opened with no extras.
                        activity.startActivityForResult(new Intent(activity,
                                InviteClassmateActivity.class), activity.REQUEST_CODE);
                        break;
                }
                break;
            default:
                break;
        }
    }
}
