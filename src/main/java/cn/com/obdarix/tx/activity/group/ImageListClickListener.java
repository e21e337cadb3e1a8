package cn.com.obdarix.tx.activity.group;

import android.view.View;

import java.util.ArrayList;

/**
 * Opens the image preview at index 0 of the captured image list; ImageItemClickListener passes the
 * clicked position instead.
 */
final class ImageListClickListener implements View.OnClickListener {
    final TXSpeakDetailActivity activity;
    final ArrayList images;

    ImageListClickListener(TXSpeakDetailActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void onClick(View view) {
        activity.showImagePreview(images, 0);
    }
}
