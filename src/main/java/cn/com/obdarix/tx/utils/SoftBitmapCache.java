/*
 * Caches bitmaps by key through soft references, so the garbage collector can reclaim them under
 * memory pressure. Lookups return null for missing, reclaimed or recycled entries. clear and
 * remove recycle the bitmaps they drop.
 */
package cn.com.obdarix.tx.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache {

	private HashMap<String, SoftReference<Bitmap>> cache = null;

	public SoftBitmapCache() {
		cache = new HashMap<String, SoftReference<Bitmap>>();
	}

	public Bitmap get(String key) {
		Bitmap value = null;

		SoftReference<Bitmap> softRef = cache.get(key);

		if (softRef != null) {
			value = softRef.get();
			if (value == null || value.isRecycled()) {
				value = null;
			}
		}

		return value;
	}

	public void clear() {
		Object[] obj = cache.keySet().toArray();
		for (int i = 0; i < obj.length; i++) {
			SoftReference<Bitmap> sf = cache.get(obj[i]);
			Bitmap bmp = sf.get();
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}
		cache.clear();
	}

	/**
	 * Replacing a key does not recycle the bitmap it held before.
	 */
	public void put(String key, Bitmap bitmap) {
		SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(bitmap);
		this.cache.put(key, softRef);
	}

	public void remove(String key) {

		SoftReference<Bitmap> sf = cache.get(key);
		// An entry whose bitmap is already reclaimed or recycled stays in the map, but get still
		// reports it as null.
		if (sf != null) {
			Bitmap bmp = sf.get();
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
				cache.remove(key);
			}
		}
	}

}
