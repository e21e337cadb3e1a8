/*
 * Stores one string per logged-in user and request. The file name is FileUtils.hash of key joined
 * with the string form of params, and the entry key is the user's jPlatformId, so users sharing a
 * device do not overwrite each other.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.obdarix.tx.OBMainApp;

import java.util.Map;

public final class UserScopedPrefs {

	public static String getUserString(Context context, String key, Map<String, String> params)  {
		String value = "";
		if (OBMainApp.getInstance().getCurrentUser() == null) return "";
			
		// params count through toString, so equal entries must print in the same order to reach
		// the same file.
		String sharedPref = FileUtils.hash(key + params);
		String jid = OBMainApp.getInstance().getCurrentUser().jPlatformId;
		value = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE).getString(jid, "");
		
		return value;
	}

	public static void putUserString(Context context, String key, Map<String, String> params, String value) {
		// With no current user, reading jPlatformId throws and the exception is caught here, so
		// nothing is stored.
		try {
			String sharedPref = FileUtils.hash(key + params);
			String jid = OBMainApp.getInstance().getCurrentUser().jPlatformId;

			SharedPreferences sp = context.getSharedPreferences(sharedPref, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString(jid, value);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
