/*
 * Resolves a Uri to a filesystem path. File URIs give their path directly; other URIs are queried
 * for the MediaStore DATA column, and the first row is used.
 */
package cn.com.obdarix.tx.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public final class UriPathResolver {

	public static String getPathFromUri(ContentResolver contentResolver, Uri uri) {

		Log.e("pdf-step", "uri  =  " + uri);

		String path = null;

		if (uri == null) {
			// A null uri, a null cursor and an empty result each throw RuntimeException instead of
			// returning null.
			throw new RuntimeException("Can't retrieve path from uri:  uri == null ");
		}

		if (uri.getScheme().equals("file")) {
			path = uri.getPath();

		} else {
			String[] cloumns = new String[] { MediaStore.Images.Media.DATA, };

			Cursor c = contentResolver.query(uri, cloumns, null, null, null);
			if (c == null) {
				throw new RuntimeException("Can't retrieve path from uri: " + uri.toString());
			}
			try {
				if (c.moveToFirst()) {
					path = c.getString(0);
				} else {
					throw new RuntimeException("Can't retrieve path from uri: " + uri.toString());
				}
			} finally {
				// Closes the cursor even when the empty-result exception is thrown.
				c.close();
			}
		}

		return path;

	}

}
