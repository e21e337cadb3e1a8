/*
 * Supplies the cells of an album image grid from a list of ImageInfo, reusing rows through an
 * AlbumViewHolder stored in each row's tag. Each bind starts a thumbnail load through a
 * BitmapCache that reports to AdapterImageCallback, restores the check state, and attaches a
 * SelectToggleListener. That listener reads and changes selectedCount against maxSelectCount,
 * calls the SelectionListener, and posts to the handler when the limit blocks a new selection.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.image.utils.BitmapCache;
import cn.com.obdarix.tx.utils.image.utils.ImageInfo;
import cn.com.obdarix.tx.utils.image.utils.LoadCallback;

import java.util.List;

public final class AlbumGridAdapter extends BaseAdapter {
    /**
     * Stays null until setListener is called; SelectToggleListener checks it for null before each
     * notification.
     */
    SelectionListener listener = null;
    final String tag = getClass().getSimpleName();
    /**
     * SelectToggleListener changes this count in place; setSelectedCount lets the owner reset it.
     */
    int selectedCount = 0;
    /**
     * The constructor always overwrites this default with its argument.
     */
    int maxSelectCount = 6;
    LoadCallback imageCallback = new AdapterImageCallback(this);
    private Context context;
    private BitmapCache bitmapCache;
    List<ImageInfo> imageList;
    Handler handler;

    public AlbumGridAdapter(Context context, int maxSelectCount,
                            List<ImageInfo> imageInfos, Handler handler) {
        this.context = context;
        this.imageList = imageInfos;
        this.bitmapCache = new BitmapCache();
        this.handler = handler;
        this.maxSelectCount = maxSelectCount;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // A null list gives zero cells, so getView is never asked for a position.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for every position; callers read imageList directly instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup group) {
        AlbumViewHolder holder;
        if (row == null) {
            holder = new AlbumViewHolder(this);
            row = View.inflate(context, R.layout.bucket_grid_item, null);
            holder.imageView = (ImageView) row.findViewById(R.id.img_album_item);
            holder.checkView = (ImageView) row.findViewById(R.id.chk_album_item);
            holder.titleView = (TextView) row.findViewById(R.id.txtInfo);
            row.setTag(holder);
        } else {
            holder = (AlbumViewHolder) row.getTag();
        }
        ImageInfo imageInfo = (ImageInfo) imageList.get(position);
        // The tag is set before the load starts so that AdapterImageCallback can compare it with
        // the path it was asked for.
        holder.imageView.setTag(imageInfo.thumbPath);
        bitmapCache.display(holder.imageView, imageInfo.name, imageInfo.thumbPath, imageCallback);

        // A reused row keeps the look of its last image, so both the selected and the cleared
        // state are set on every bind.
        if (imageInfo.checked) {
            holder.checkView.setSelected(true);
            holder.titleView.setBackgroundResource(R.drawable.image_bg_selected);
        } else {
            holder.checkView.setSelected(false);
            holder.titleView.setBackgroundColor(Color.TRANSPARENT);
        }
        // A new listener on each bind captures this position, image and holder, replacing the one
        // a reused row had before.
        holder.checkView.setOnClickListener(new SelectToggleListener(this, position, imageInfo, holder));
        return row;
    }
}
