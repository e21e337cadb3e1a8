/*
 * Handles taps on a post's picture grid by passing the tapped cell's index and the post's
 * attachment list to BroadSpeakAdapter.showImages, so the viewer opens on that picture.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class ImageItemClickListener implements
        AdapterView.OnItemClickListener {
    private final BroadSpeakAdapter adapter;
    final List images;

    ImageItemClickListener(BroadSpeakAdapter adapter, List images) {
        this.adapter = adapter;
        this.images = images;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
        // The grid position i matches the attachment index because the grid's thumbnails were
        // built from the same list in the same order.
        adapter.showImages(images, i);
    }
}
