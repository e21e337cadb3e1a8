package cn.com.obdarix.tx.utils.image.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.group.AlbumActivity;
import cn.com.obdarix.tx.activity.group.ImagePagerActivity;
import cn.com.obdarix.tx.views.adapter_tx.ImageGridAdapter;

import java.io.IOException;

/**
 * Picture selection of a post or feedback screen: the screen's grid (R.id.gridview) shows the
 * chosen pictures plus an add tile; the add tile opens AlbumActivity, a picture opens
 * ImagePagerActivity. The selection itself lives in ImageUtils (paths, bitmaps, pathMap); the
 * screen forwards onActivityResult here and calls release when it is destroyed.
 */
public final class ImagePicker {

	/** 最多可选图片数 */
	public static int maxCount = 6;

	static final int REQUEST_ALBUM = 100;
	static final int REQUEST_PREVIEW = 101;

	final Activity activity;
	final GridView gridView;
	final ImageGridAdapter adapter;

	public ImagePicker(Activity activity, int maxCount) {
		this.activity = activity;
		ImagePicker.maxCount = maxCount;
		ImageUtils.clear();
		adapter = new ImageGridAdapter(activity, maxCount);
		gridView = (GridView) activity.findViewById(R.id.gridview);
		if (gridView != null) {
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position == ImageUtils.bitmaps.size()) {
						openAlbum();
					} else {
						openPreview(position);
					}
				}
			});
		}
	}

	void openAlbum() {
		if (ImageUtils.paths.size() >= maxCount) {
			return;
		}
		Intent intent = new Intent(activity, AlbumActivity.class);
		intent.putExtra("imagecount", maxCount);
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	void openPreview(int position) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("ID", position);
		activity.startActivityForResult(intent, REQUEST_PREVIEW);
	}

	/**
	 * Loads a compressed copy of every newly chosen picture (ImageUtils.pathMap records the copy)
	 * and redraws the grid.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_PREVIEW) {
			return;
		}
		for (int i = ImageUtils.bitmaps.size(); i < ImageUtils.paths.size(); i++) {
			try {
				Bitmap bitmap = ImageUtils.loadAndCompress(ImageUtils.paths.get(i), ImageUtils.sizeLimit);
				ImageUtils.bitmaps.add(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
				// keeps paths and bitmaps index-aligned
				ImageUtils.paths.remove(i);
				i--;
			}
		}
		ImageUtils.count = ImageUtils.paths.size();
		adapter.notifyDataSetChanged();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Redraws the grid after the selection was cleared (a post was sent).
	 */
	public void reset() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Drops the selection and the compressed copies.
	 */
	public void release() {
		ImageUtils.clear();
	}
}
