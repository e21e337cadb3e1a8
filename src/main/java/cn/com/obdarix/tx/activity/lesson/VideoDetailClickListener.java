package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

/**
 * Each click fetches the reference info again through getRefInfo.
 */
final class VideoDetailClickListener implements View.OnClickListener {
    VideoDetailClickListener(TXLessonVideoDetailActivity txLessonVideoDetailActivity) {
        activity = txLessonVideoDetailActivity;
    }

    public final void onClick(View view) {
        TXLessonVideoDetailActivity.playVideo(activity);
    }

    final TXLessonVideoDetailActivity activity;
}
