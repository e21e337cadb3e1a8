/*
 * Opens the full-screen viewer at the first picture when a post's single picture is tapped,
 * passing the post's attachment list to BroadSpeakAdapter.showImages.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

import java.util.List;

final class ImageClickListener implements View.OnClickListener {
    private final BroadSpeakAdapter adapter;
    final List images;

    ImageClickListener(BroadSpeakAdapter adapter, List images) {
        this.adapter = adapter;
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        // Index 0, because this listener is used only when the post has exactly one picture.
        adapter.showImages(images, 0);
    }
}
