/*
 * Handles taps on the review-book footer of the question bank list. Without purchase it asks the
 * activity for the exchange dialog; otherwise it opens the review book.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.view.View;

final class KnowledgeFooterClickListener implements View.OnClickListener {
    final KnowledgePanel panel;
    
    KnowledgeFooterClickListener(KnowledgePanel panel) {
        this.panel = panel;
    }
    
    public final void onClick(View v)
    {
        if (!this.panel.purchased) {
            this.panel.activity.showExchangeDialog();
        } else {
            KnowledgePanel.openReviewBook(panel);
        }
    }
};
