/*
 * Queries the media store for every picture, newest first. It groups the pictures by bucket id
 * into AlbumInfo entries, gives each picture a thumbnail path from a second query keyed by image
 * id, and sorts the albums with AlbumSizeComparator. init must be called before getAlbums, because
 * the resolver is only set there.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped into albums (buckets) with their
 * thumbnails, for the album picker.
 */
public final class ImageSelector {

	private static ImageSelector instance;

	private ContentResolver resolver;

	private ImageSelector() {
	}

	public static synchronized ImageSelector getInstance() {
		if (instance == null) {
			instance = new ImageSelector();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * Every album with its pictures, the largest album first.
	 */
	@SuppressWarnings("unchecked")
	public List<AlbumInfo> getAlbums() {
		// Read first so each picture row can be matched to its thumbnail by image id.
		HashMap<String, String> thumbnails = readThumbnails();
		// Keyed by bucket id. Because the rows come newest first, insertion order lists albums by
		// their newest picture, and albums that compare equal keep that order through the stable
		// Collections.sort.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// A null cursor leaves the map empty, so the result is an empty list.
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String id = cursor.getString(0);
					String bucketId = cursor.getString(3);
					AlbumInfo album = albums.get(bucketId);
					if (album == null) {
						album = new AlbumInfo();
						// The album's name is taken from the first row seen for that bucket.
						album.name = cursor.getString(4);
						album.images = new ArrayList<ImageInfo>();
						albums.put(bucketId, album);
					}
					ImageInfo image = new ImageInfo();
					image.path = cursor.getString(1);
					image.name = cursor.getString(2);
					// A picture without a thumbnail row falls back to its full-size path.
					image.thumbPath = thumbnails.containsKey(id) ? thumbnails.get(id) : image.path;
					album.images.add(image);
					// Updated after every add, so size always equals the number of pictures listed
					// so far.
					album.size = album.images.size();
				}
			} finally {
				cursor.close();
			}
		}
		List<AlbumInfo> result = new ArrayList<AlbumInfo>(albums.values());
		Collections.sort(result, new AlbumSizeComparator(this));
		return result;
	}

	// image id -> thumbnail path
	private HashMap<String, String> readThumbnails() {
		HashMap<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null,
				null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// If one image has several thumbnail rows, the last one read wins.
					thumbnails.put(cursor.getString(0), cursor.getString(1));
				}
			} finally {
				cursor.close();
			}
		}
		return thumbnails;
	}
}
