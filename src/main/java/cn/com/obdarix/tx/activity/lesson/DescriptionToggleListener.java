/*
 * Switches the lesson detail activity's description between the full formatted text and a
 * shortened one. Each click flips the activity's descriptionCollapsed flag, so the next click does
 * the opposite.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

import cn.com.obdarix.tx.utils.FileUtils;

final class DescriptionToggleListener implements View.OnClickListener {
    final TXLessonDetialActivity activity;

    DescriptionToggleListener(TXLessonDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A collapsed description is expanded and an expanded one is collapsed. The flag is
        // updated before the text so the next click reads the new state.
        if (activity.descriptionCollapsed) {
            activity.descriptionCollapsed = false;
            activity.descriptionText.setText(FileUtils.formatDescription(activity.detailText, activity));
        } else {
            activity.descriptionCollapsed = true;
            // shorten the text to fit the screen width minus 16dp
            activity.descriptionText.setText(FileUtils.ellipsizeDescription(activity.detailText, activity.descriptionText.getPaint(),
                    activity.getWindowManager().getDefaultDisplay().getWidth() - FileUtils.dip2px(activity, 16f), activity));
        }
    }
}
