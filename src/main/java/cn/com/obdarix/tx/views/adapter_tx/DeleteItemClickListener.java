/*
 * Removes one image from the list kept by ImageUtils when its delete control is clicked, then
 * refreshes the grid adapter.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

final class DeleteItemClickListener implements View.OnClickListener {

    private final ImageGridAdapter adapter;
    private final int position;
    DeleteItemClickListener(ImageGridAdapter imageGridAdapter, int position) {
        this.adapter = imageGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Uses the position captured when this listener was created, not one read from the clicked
        // view.
        ImageUtils.removeAt(position);
        adapter.notifyDataSetChanged();
    }

}
