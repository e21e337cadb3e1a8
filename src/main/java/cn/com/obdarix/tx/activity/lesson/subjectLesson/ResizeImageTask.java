/*
 * Runnable that shrinks KnowledgePanel's help button to a quarter of its height and swaps in a
 * small coin image.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.view.ViewGroup;
import cn.com.obdarix.tx.R;

/**
 * 修改按钮大小任务
 */
final class ResizeImageTask implements Runnable {

    final KnowledgePanel activity;

    ResizeImageTask(KnowledgePanel activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams = activity.helpButton.getLayoutParams();
        // Integer division, so a fixed height of 202 px becomes 50. The height must be a concrete
        // pixel size for the result to be meaningful.
        layoutParams.height = layoutParams.height / 4;
        activity.helpButton.setImageResource(R.drawable.tx_coin_adv_small);
        activity.helpButton.setLayoutParams(layoutParams);
    }
    
}
