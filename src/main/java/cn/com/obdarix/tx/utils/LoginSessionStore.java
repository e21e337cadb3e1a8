/*
 * Persists login session data through static calls on one preferences file reached through the
 * OBMainApp instance; mode 0 is private access. User objects are stored as Gson JSON strings and
 * read back the same way, and a separate boolean tracks the login state. A few helpers work on a
 * caller-named file instead.
 */
package cn.com.obdarix.tx.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.PersonInfo;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginSessionStore {

	public static String getThirdPlatform() {

		// Returns null until saveThirdPlatform has stored a value.
		SharedPreferences preferences = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		String string = preferences.getString("LoginThridPlatfrom", null);
		return string;
	}

	public static void saveUser(OBBarUser user) {

		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		if (user != null) {
			String userInfo = new Gson().toJson(user);
			editor.putString("userInfo", userInfo);
			// setLoginState commits through its own editor, so the flag is written before this
			// editor's userInfo commit below.
			setLoginState(true);
		} else {
			// A null user blanks the stored JSON, so getUser later returns null, and it clears the
			// login flag.
			editor.putString("userInfo", "");
			setLoginState(false);
		}

		editor.commit();
	}

	public static void savePersonInfo(PersonInfo info) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		// A null info leaves any earlier detail in place, and the commit below then writes nothing
		// new.
		if (info != null) {
			String personInfo = new Gson().toJson(info);
			editor.putString("userinfo_detail", personInfo);
		}
		editor.commit();

	}

	public static void saveThirdPlatform(String platform) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		editor.putString("LoginThridPlatfrom", platform);
		editor.commit();

	}

	public static void saveRememberedLogin(String name, String pwd) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		editor.putString("remember_name", name);
		// Only the name is remembered; the password is not kept on the device.
		editor.remove("remember_pwd");
		editor.commit();
	}

	public static void saveInt(String file, String key, int value) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences(file, 0);
		Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();

	}

	/**
	 * Reads 0 when the file or key has never been written.
	 */
	public static int getIntFrom(String file, String key) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences(file, 0);
		return sp.getInt(key, 0);
	}

	public static void setLoginState(boolean state) {

		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		editor.putBoolean("loginstate", state);
		editor.commit();
	}

	/**
	 * The array needs at least two elements; only the first two are stored.
	 */
	public static void saveImages(String imagePath[]) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		Editor editor = sp.edit();
		editor.putString("key_image1", imagePath[0]);
		editor.putString("key_image2", imagePath[1]);
		editor.commit();

	}

	/**
	 * Writes to the file named by the argument, not to the session file the other methods use.
	 */
	public static void setAvatarUploaded(String fileName) {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences(fileName, 0);
		Editor editor = sp.edit();
		editor.putBoolean("isupload_avatar", true);
		editor.commit();
	}

	public static boolean isLoggedIn() {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		return sp.getBoolean("loginstate", false);
	}

	/**
	 * 获取登录用户详细资料
	 */
	public static PersonInfo getPersonInfo() {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		PersonInfo pi = null;
		String info = sp.getString("userinfo_detail", "");
		// With nothing saved, the empty default makes Gson return null, so callers must handle a
		// null result.
		pi = new Gson().fromJson(info, PersonInfo.class);
		return pi;
	}

	/**
	 * 获取登录用户 基本资料
	 */
	public static OBBarUser getUser() {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		OBBarUser user = null;
		String userInfo = sp.getString("userInfo", "");
		user = new Gson().fromJson(userInfo, OBBarUser.class);
		return user;
	}

	/**
	 * 获取常用地址
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap getAddressMap() {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		JSONObject addressJSON = null;
		try {
			// The {} default gives an empty map when no address has been saved; each value goes
			// through optString, so non-string values are kept in their string form.
			addressJSON = new JSONObject(sp.getString("userful_address", "{}"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		@SuppressWarnings("unchecked")
		Iterator<String> iteratorr = addressJSON.keys();
		Map<String, String> map = new HashMap<String, String>();
		while (iteratorr.hasNext()) {
			String key = (String) iteratorr.next();
			map.put(key, addressJSON.optString(key));

		}
		return (HashMap) map;
	}

	/**
	 * An element is empty when that image was never saved.
	 */
	public static String[] getImages() {
		SharedPreferences sp = OBMainApp.getInstance().getSharedPreferences("ONION2015720", 0);
		String image1 = sp.getString("key_image1", "");
		String image2 = sp.getString("key_image2", "");
		return new String[] { image1, image2 };

	}

}
