/*
 * Records a stat event and opens the web task screen for the question bank. It passes the comment
 * bean's URL as "params1" and the section's referrer string as "intentstring".
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class QuestionBankClickListener implements View.OnClickListener {
    final ExamExerciseSection section;
    
    QuestionBankClickListener(ExamExerciseSection section) {
        this.section = section;
    }
    
    @Override
    public final void onClick(View v) {
        CommonUiUtils.recordStatEvent(section.activity, "id_clik_qmtk_fd", "");
        Intent intent1 = new Intent(section.activity, TXMoreTaskWebActivity.class);
        Bundle bundle = new Bundle();
        // commentBean must be set on the section before this click, or calling getUrl throws
        // NullPointerException.
        bundle.putString("params1", section.commentBean.getUrl());
        bundle.putString("intentstring", section.intentString);
        intent1.putExtras(bundle);
        section.activity.startActivity(intent1);
    }
}
