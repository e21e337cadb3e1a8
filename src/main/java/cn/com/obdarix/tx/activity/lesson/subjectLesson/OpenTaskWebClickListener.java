/*
 * Opens the task web page when the statistics header's help icon is tapped. That icon is hidden
 * right after it is created, so this runs only if it is shown again.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

final class OpenTaskWebClickListener implements View.OnClickListener {
    final KnowledgePanel panel;
    
    OpenTaskWebClickListener(KnowledgePanel panel) {
        this.panel = panel;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(this.panel.activity, TXMoreTaskWebActivity.class);
        this.panel.activity.startActivity(intent);
    }
};
