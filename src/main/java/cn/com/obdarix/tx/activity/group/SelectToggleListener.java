package cn.com.obdarix.tx.activity.group;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.image.utils.ImageInfo;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

/**
 * Toggles the selection of one album grid image when its check view is clicked. It keeps the
 * image's checked flag, the check and title visuals, the adapter's selectedCount, the listener and
 * the static AlbumDetailActivity.selectedPaths list all in step.
 */
final class SelectToggleListener implements View.OnClickListener {
    final AlbumGridAdapter adapter;
    final int position;
    final ImageInfo image;
    final AlbumViewHolder holder;

    SelectToggleListener(AlbumGridAdapter adapter, int position, ImageInfo image,
                         AlbumViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The path comes from the adapter list at the captured position, while the flag is changed
        // on the captured image; these are the same object unless the list has changed since the
        // bind.
        ImageInfo imageInfo = (ImageInfo) adapter.imageList.get(position);
        String pathName = imageInfo.thumbPath;
        // With maxSelectCount 6, a count of 5 lets a new check through and raises it to 6; after
        // that, a tap on an unchecked image falls to the branch below.
        if (adapter.selectedCount < adapter.maxSelectCount) {
            image.checked = !image.checked;
            if (image.checked) {
                holder.checkView.setSelected(true);
                holder.titleView.setBackgroundResource(R.drawable.image_bg_selected);
                adapter.selectedCount++;
                if (adapter.listener != null) {
                    // The listener is called after the count changes, so it receives the new
                    // total.
                    adapter.listener.onSelectionChanged(adapter.selectedCount);
                }
                // Selecting adds the path only to selectedPaths.
                AlbumDetailActivity.selectedPaths.add(pathName);
            } else if (!image.checked) {
                holder.checkView.setSelected(false);
                holder.titleView.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                if (adapter.listener != null) {
                    adapter.listener.onSelectionChanged(adapter.selectedCount);
                }
                AlbumDetailActivity.selectedPaths.remove(pathName);
                // Deselecting takes the path out of selectedPaths and also out of ImageUtils.
                ImageUtils.removePath(pathName);
            }
        } else {
            // At the limit only deselection is allowed; otherwise notify the user
            if (image.checked) {
                image.checked = false;
                holder.checkView.setSelected(false);
                holder.titleView.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                if (adapter.listener != null) {
                    adapter.listener.onSelectionChanged(adapter.selectedCount);
                }
                AlbumDetailActivity.selectedPaths.remove(pathName);
                ImageUtils.removePath(pathName);
            } else {
                // Message.obtain sets what to 0 with the handler as target, and sendToTarget
                // queues it on that handler's thread.
                Message.obtain(adapter.handler, 0).sendToTarget();
            }
        }
    }
}
