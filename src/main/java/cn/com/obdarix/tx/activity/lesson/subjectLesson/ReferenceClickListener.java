/*
 * Opens the reference detail list for the panel's fixed resource, passed as a serializable
 * "resContent" extra. Unlike the other header taps, it checks neither login nor purchase. For
 * lessons other than the two that ResourceListPanel fills in, it passes whatever a new ResPEInfo
 * holds.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.lesson.TXLessonReferenceDetailListActivity;

final class ReferenceClickListener implements View.OnClickListener {
    final ResourceListPanel panel;
    
    ReferenceClickListener(ResourceListPanel panel) {
        this.panel = panel;
    }
    
    public final void onClick(View v)
    {
        Intent intent = new Intent(this.panel.activity,
                TXLessonReferenceDetailListActivity.class);

        Bundle bundle = new Bundle();
        
        bundle.putSerializable("resContent", panel.resource);
        
        intent.putExtras(bundle);
        panel.activity.startActivity(intent);
    }
};
