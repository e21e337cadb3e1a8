/*
 * Shows a list of image URLs in a grid with one full-width cell of fixed height per URL, loading
 * each through ImageLoader with cardImageOptions.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ImageGridAdapter2 extends BaseAdapter {
	private Context context;
	private List<String> urls;
	private AbsListView.LayoutParams layoutParams;

	public ImageGridAdapter2(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		// The cell height comes in pixels from the jiazhanghui_heart_picture_height dimension, and
		// all cells share one LayoutParams instance.
		int height = context.getResources().getDimensionPixelSize(R.dimen.jiazhanghui_heart_picture_height);
		layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, height);
	}

	public int getCount() {
		return urls.size();
	}

	public Object getItem(int position) {
		return urls.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;		
		if (view == null) {
			// The inflated root is cast to ImageView below, so item_jiazhanghui_gridview must have
			// an ImageView as its root. Layout params are set only on new views because recycled
			// ones keep theirs.
			view = View.inflate(context, R.layout.item_jiazhanghui_gridview, null);
			view.setLayoutParams(layoutParams);
		}
		
		ImageLoader.getInstance().displayImage(urls.get(position), (ImageView)view, AppConfig.cardImageOptions);
		return view;
	}

}
