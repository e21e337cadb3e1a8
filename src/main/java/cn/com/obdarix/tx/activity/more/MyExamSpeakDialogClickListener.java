/*
 * Handles a dialog button. It always dismisses the dialog. If shareGroup is set, it opens
 * OBLSpeakListActivity with the group name as "intentstring", board id as "params1" and board type
 * as "params2". With no group, the dialog just closes.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;

final class MyExamSpeakDialogClickListener implements DialogInterface.OnClickListener {

    private final MyExamActiviity activity;

    MyExamSpeakDialogClickListener(MyExamActiviity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        if (activity.shareGroup != null) {
            Intent intent = new Intent(activity, OBLSpeakListActivity.class);
            intent.putExtra("intentstring", activity.shareGroup.name);
            intent.putExtra("params1", activity.shareGroup.getBoardId());
            intent.putExtra("params2", activity.shareGroup.getBoardType());
            activity.startActivity(intent);
        }
    }
}
