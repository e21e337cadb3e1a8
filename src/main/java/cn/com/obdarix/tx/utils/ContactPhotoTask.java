/*
 * Loads a contact's photo off the UI thread for a RoundImageView, trying the loader's file cache
 * first and falling back to the contacts provider. A fetched photo is written back to the file
 * cache. On success it is also put in the loader's memory cache and shown. File reads and writes
 * lock on ImageLoader2.class, the same lock UrlBitmapTask uses for the shared cache directory.
 */
package cn.com.obdarix.tx.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import cn.com.obdarix.tx.views.RoundImageView;

import java.io.File;

final class ContactPhotoTask extends
		AsyncTask<String, Void, Bitmap> {

	final ImageLoader2 loader;
	final long contactId;
	final ContentResolver resolver;
	final RoundImageView imageView;
	
	ContactPhotoTask(final ImageLoader2 loader,
			final long contactId, ContentResolver resolver2, final RoundImageView imageView) {
		this.loader = loader;
		this.contactId = contactId;
		this.resolver = resolver2;
		this.imageView = imageView;
	}

	// Decode image in background.
	@Override
	protected Bitmap doInBackground(String... params) {
		// The cache file name is the hash of the id's decimal text: contactId 42 gives
		// "42".hashCode() = 1662, so the file is "1662". The provider query below uses params[0]
		// instead, so both should carry the same id.
		String fileName = String.valueOf(String.valueOf(contactId).hashCode());
		File f = new File(loader.cacheDir, fileName);
		// Is the bitmap in our file cache?
		Bitmap bitmap = null;
		
		synchronized (ImageLoader2.class) {
			bitmap = BitmapFactory.decodeFile(f.getPath());
		}

		if (bitmap == null) {
			try {
				Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,Long.valueOf(params[0]));
				bitmap = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri));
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

	// Cache and show the image on the UI thread
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			loader.memoryCache.put(String.valueOf(contactId), bitmap);
			imageView.setImageDrawable(new BitmapDrawable(bitmap));
		}
	}
}
