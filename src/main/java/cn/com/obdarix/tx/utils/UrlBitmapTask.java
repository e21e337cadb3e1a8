/*
 * Downloads an image URL off the UI thread into an ImageView, reusing a copy in the loader's file
 * cache when one decodes. Downloaded images are saved back under the ImageLoader2.class lock
 * shared with ContactPhotoTask; unlike that task, this one does not fill the memory cache.
 */
package cn.com.obdarix.tx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

final class UrlBitmapTask extends AsyncTask<String, Void, Bitmap> {
	
	final ImageLoader2 loader;
	final String url;
 	final ImageView imageView;

	 UrlBitmapTask(final ImageLoader2 loader, final String url, final ImageView imageView) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
	}

	// Decode image in background.
	@Override
	protected Bitmap doInBackground(String... params) {
		// The file is named from the url field's hash while the download uses params[0], so
		// callers should pass the same URL for both.
		String fileName = String.valueOf(url.hashCode());
		File f = new File(loader.cacheDir, fileName);
		// Is the bitmap in our cache?
		Bitmap bitmap = null;
		
		synchronized (ImageLoader2.class) {
			bitmap = BitmapFactory.decodeFile(f.getPath());
		}
		if (bitmap == null) {
			try {
				InputStream in = new URL(params[0]).openConnection().getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					// Closing in finally releases the connection stream even when decoding throws.
					in.close();
				}
				synchronized (ImageLoader2.class) {
					ImageLoader2.saveBitmap(bitmap , f);
					
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("ImageUtil", new StringBuilder("getBitmap() ")
						.append(ex.getMessage()).toString(), ex);
				bitmap = null;
			}
		}
		return bitmap;
	}

	// Show the image on the UI thread
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
