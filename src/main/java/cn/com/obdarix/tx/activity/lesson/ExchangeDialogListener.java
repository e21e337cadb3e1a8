/*
 * Answers the confirm-exchange dialog. The positive button posts the user id, the exercise's
 * lesson id and its key id to the exchange endpoint with an ExchangeCallback, and both buttons
 * dismiss the dialog. The request runs asynchronously, so the dialog closes before the reply comes
 * back.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.http.RequestSender;

import java.util.HashMap;

final class ExchangeDialogListener implements DialogInterface.OnClickListener {

    final ExamExerciseSection section;
    ExamExerciseInfo info;
    
    public ExchangeDialogListener(ExamExerciseSection section, ExamExerciseInfo info) {
        this.section = section;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                RequestSender requestSender = new RequestSender();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userId", OBMainApp.currentUser.jPlatformId);
                // The empty-string prefix turns each id into the string value the parameter map
                // requires.
                params.put("courseId", "" + info.ExamExerciseLessonId);
                params.put("id", "" + info.keyId);
                requestSender.send("classmate/qbank/formal/copperExchage.json", params, null, 1, new ExchangeCallback(section, info));
                // falls through to dismiss the dialog
            case AlertDialog.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
        
    }
}
