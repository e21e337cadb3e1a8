/*
 * Wraps one private SharedPreferences file in a process-wide singleton. The typed setters write
 * through an editor and commit synchronously. The getters fall back to an empty string, false or 0
 * when a key is absent.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class AppPreferences {

	private static AppPreferences instance = null;
	private SharedPreferences prefs;

	private AppPreferences(Context mContext) {
		this.prefs = mContext.getSharedPreferences("OBSharedPreferences", Context.MODE_PRIVATE);
	}

	/**
	 * The context passed on the first call opens the file; contexts passed later are ignored
	 * because the cached instance is returned.
	 */
	public static AppPreferences getInstance(Context mContext) {

		if (instance == null) instance = new AppPreferences(mContext);
		return instance;
	}

	public void clear() {
		Editor editor = this.prefs.edit();
		editor.clear();
		editor.commit();
	}

	public void setInt(String key, int value) {
		Editor editor = this.prefs.edit();
		editor.remove(key);
		editor.putInt(key, value);
		editor.commit();
	}

	public void setString(String key, String value) {
		Editor editor = this.prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void setLong(String key, long value) {
		Editor editor = this.prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public String getString(String key) {
		return this.prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return this.prefs.getBoolean(key, false);
	}

	public Long getLong(String key) {
		return this.prefs.getLong(key, 0);
	}

	/**
	 * Booleans can only be written as true here; an unset key reads back as false through
	 * getBoolean.
	 */
	public void setTrue(String key) {
		Editor editor = this.prefs.edit();
		editor.putBoolean(key, true);
		editor.commit();
	}

	public int getInt(String key) {
		return this.prefs.getInt(key, 0);
	}

}
