package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts ShowAllImgActivtiy for a result when an album grid image is tapped, sending the
 * activity's image list, the adapter's current selected count and the tapped position.
 */
final class ImagePreviewClickListener implements AdapterView.OnItemClickListener {
    final AlbumDetailActivity activity;

    ImagePreviewClickListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShowAllImgActivtiy.class);
        intent.putExtra("imageList", activity.imageList);
        intent.putExtra("params1", activity.adapter.getSelectedCount());
        intent.putExtra("position", position);
        // Request code 6173 marks this result when it comes back to AlbumDetailActivity.
        activity.startActivityForResult(intent, 6173);
    }
}
