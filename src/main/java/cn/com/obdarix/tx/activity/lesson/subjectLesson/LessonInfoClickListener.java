/*
 * Handles taps on the lesson information area in the lesson tab's header. It checks login first,
 * then purchase, and only then opens the lesson information screen with the lesson passed as a
 * serializable "lessonInfo" extra. A user who is not logged in gets the login tip, and a logged-in
 * user without purchase gets the exchange dialog.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.TXLessonInformationActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class LessonInfoClickListener implements View.OnClickListener {
    final ResourceListPanel panel;
    
    LessonInfoClickListener(ResourceListPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v)
    {
        Intent intent;
        if (!CommonUiUtils.getInstance().isLoggedIn())
        {
            CommonUiUtils.getInstance().showLoadingDialog(this.panel.activity, this.panel.activity.getString(R.string.toastLoginTip));
        } else if (!this.panel.purchased)
        {
            this.panel.activity.showExchangeDialog();
        } else {
            intent = new Intent();
            intent.setClass(panel.activity, TXLessonInformationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("lessonInfo", this.panel.lessonInfo);
            intent.putExtras(bundle);
            panel.activity.startActivity(intent);
        }
    }
};
