/*
 * Reaches MediaPlayer.getMetadata and Metadata's has and getBoolean through reflection, so callers
 * hold the metadata as a plain Object. Every failure, including a missing method or a null
 * argument, is printed and turned into null or false.
 */
package cn.com.obdarix.tx.utils;

import android.media.MediaPlayer;

import java.lang.reflect.Method;

public final class MediaMetadataUtils {
	
	public static Object getMetadata(MediaPlayer player){
	
		Object metadata = null;
		try {
			Class<?> mClass = Class.forName("android.media.MediaPlayer");
			Method metaMethod = mClass.getMethod("getMetadata",
					new Class[] { boolean.class, boolean.class });
			metadata = metaMethod.invoke(player, new Object[] { false, false });

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return metadata;
	}
	
	/**
	 * Pass the object from getMetadata; a null metadata makes invoke throw, which ends in false.
	 */
	public static boolean hasMetadataKey(Object metadata, int key){
		boolean hasKey = false;
		try
		{
			Class<?> mClass = Class.forName("android.media.Metadata");
			Method hasMethod = mClass.getMethod("has", new Class[] {int.class});
			hasKey = (boolean) hasMethod.invoke(metadata, key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return hasKey;
	}
	
	public static boolean getMetadataBoolean(Object metadata, int key){
		
		boolean result = false;
		
		try
		{
			Class<?> mClass = Class.forName("android.media.Metadata");
			Method getMethod = mClass.getMethod("getBoolean", new Class[] {int.class});
			// false is returned both for a stored false and for any failure, so check
			// hasMetadataKey first to tell them apart.
			result = (boolean) getMethod.invoke(metadata, key);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}

}
