/*
 * Opens the review book from the footer's icon with no purchase check, unlike the footer row
 * itself.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.view.View;

final class ReviewBookClickListener implements View.OnClickListener {
    final KnowledgePanel panel;
    
    ReviewBookClickListener(KnowledgePanel panel) {
        this.panel = panel;
    }
    
    public final void onClick(View v)
    {
        KnowledgePanel.openReviewBook(panel);
    }
};
