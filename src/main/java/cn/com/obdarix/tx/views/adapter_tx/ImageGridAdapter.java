/*
 * Shows the bitmaps held in the shared ImageUtils.bitmaps list as a grid, followed by one extra
 * cell for adding a picture. Each bitmap cell gets a delete overlay wired to a
 * DeleteItemClickListener for its position. The trailing cell shows the add icon until the list
 * reaches maxCount, and then it is hidden.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

public final class ImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int defaultIndex = -1;
    private int maxCount = 6;
    
    public ImageGridAdapter(Context context, int maxCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
    }
	
    @Override
    public final int getCount() {
        // One more than the bitmap count, for the trailing add cell; three bitmaps give four
        // cells.
        return ImageUtils.bitmaps.size()+1;
    }
    
    @Override
    public final Object getItem(int position) {
        return null;
    }
    
    @Override
    public final long getItemId(int position) {
        return 0;
    }
    
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        PicHolder holder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.tx_message_indi_cegrid_item, parent, false);
            holder = new PicHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.message_image_iv);
            holder.overlayView = (ImageView) convertView.findViewById(R.id.discussImage_delete);
            convertView.setTag(holder);
        } else {
            holder = (PicHolder) convertView.getTag();
        }
		// Reset on every bind because a recycled cell may have been hidden earlier as a full add
		// cell.
		holder.imageView.setVisibility(View.VISIBLE);
		if (position == ImageUtils.bitmaps.size()) {
			holder.overlayView.setVisibility(View.GONE);
			// With maxCount 6 and six bitmaps, position 6 is the trailing cell and equals
			// maxCount, so it is hidden and no more pictures can be added.
			if (position == maxCount) {
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_add));
			}
		} else {
			holder.imageView.setImageBitmap(ImageUtils.bitmaps.get(position));
			holder.overlayView.setVisibility(View.VISIBLE);
			// A new listener is attached on each bind so the overlay always refers to the position
			// this recycled cell now shows.
			holder.overlayView.setOnClickListener(new DeleteItemClickListener(this, position));
		}
        return convertView;
    }
}
