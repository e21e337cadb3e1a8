package cn.com.obdarix.tx.activity.group;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the image preview for a clicked grid item, passing the image list captured at construction
 * and the clicked position to showImagePreview.
 */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final TXSpeakDetailActivity activity;
    final ArrayList images;

    ImageItemClickListener(TXSpeakDetailActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showImagePreview(images, position);
    }
}
