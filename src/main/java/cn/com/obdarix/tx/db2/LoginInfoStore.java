/*
 * Keeps the signed-in user's record and a login-state flag in the learnbar database through one
 * shared LearnBarDatabase. getUser reads the first row of logininfo into an OBBarUser, and
 * updateToken rewrites the token for one user name. The islogin table holds the state text that
 * saveLoginState inserts and getLoginState parses as an integer. The two clear methods delete rows
 * from those tables.
 */
package cn.com.obdarix.tx.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.OBUserProfessionItem;

public final class LoginInfoStore {
	private static LoginInfoStore instance = null;
	private LearnBarDatabase database;

	public String primaryValue = "";
	public String secondaryValue = "";
	public String tertiaryValue = "";

	private LoginInfoStore(Context context) {
		database = new LearnBarDatabase(context);
	}

	/**
	 * The first caller's Context builds the single instance and its database; later calls ignore
	 * their argument.
	 */
	public static LoginInfoStore getInstance(Context context) {
		if (instance == null) {
			instance = new LoginInfoStore(context);
		}
		return instance;
	}

	public final OBBarUser getUser() {

		OBBarUser userinfo = null;
		Cursor cu = null;

		cu = database.query("logininfo");
		String userName, pwd, cfid, cfbase, role, faceImage, jStuName, token;

		if (cu != null) {

			// Only the first row is read, so if logininfo holds several rows the rest are ignored
			// and the cursor is still closed.
			if (cu.moveToFirst()) {

				userinfo = new OBBarUser();

				// jStuName is set from u_name here and then overwritten from u_nick below, so the
				// nickname is what the caller sees.
				userName = cu.getString(cu.getColumnIndex("u_name"));
				userinfo.jStuName = userName;
				Log.d("loginstore", "jStuName :" + userinfo.jStuName);

				pwd = cu.getString(cu.getColumnIndex("u_pwd"));
				userinfo.password = pwd;

				cfid = cu.getString(cu.getColumnIndex("u_id"));
				userinfo.studentCode = cfid;

				cfbase = cu.getString(cu.getColumnIndex("u_base_id"));
				userinfo.userBaseID = cfbase;

				role = cu.getString(cu.getColumnIndex("u_role"));
				userinfo.jProType = role;

				faceImage = cu.getString(cu.getColumnIndex("u_icon"));
				userinfo.jFaceUrl = faceImage;
				jStuName = cu.getString(cu.getColumnIndex("u_nick"));
				userinfo.jStuName = jStuName;

				token = cu.getString(cu.getColumnIndex("u_token"));
				userinfo.token = token;

				OBUserProfessionItem currentProfess = new OBUserProfessionItem();
				currentProfess.jProfessionName = cu.getString(cu.getColumnIndex("u_professionName"));
				currentProfess.jProfessionStatus = cu.getString(cu.getColumnIndex("u_professionState"));
				currentProfess.jStudentCode = cu.getString(cu.getColumnIndex("u_studentcode"));

				// The profession is attached only when u_studentcode is not null; otherwise the
				// user has no current profession set.
				if (currentProfess.jStudentCode != null)
					userinfo.setProfession(currentProfess);
			}

			cu.close();

		}
		return userinfo;
	}

	public final void saveLoginState(String loginState) {
		ContentValues values = new ContentValues();
		values.put("load", loginState);

		// Each call appends a row rather than replacing one, and getLoginState reads whichever row
		// the cursor yields first. Call clearLoginState before saving a new value.
		database.insert("islogin", values);
	}

	public final void updateToken(String token, String userName) {
		StringBuffer conditionBuf = new StringBuffer();
		// sqlEscapeString wraps the name in single quotes and doubles any embedded quote, so ab'c
		// becomes u_name='ab''c'. A null name becomes the text null through String.valueOf.
		conditionBuf.append("u_name").append("=").append(DatabaseUtils.sqlEscapeString(String.valueOf(userName)));
		String condition = conditionBuf.toString();

		ContentValues values = new ContentValues();
		values.put("u_token", token);

		database.update("logininfo", values, condition);
	}

	public final void clearLoginInfo() {
		database.delete("logininfo", "");
	}

	public final int getLoginState() {

		int loginState = 0;
		Cursor cu = database.query("islogin");

		if (cu != null) {

			if (cu.moveToFirst()) {
				// Returns 0 when islogin is empty. Stored text that is not a decimal integer makes
				// Integer.parseInt throw NumberFormatException, and this method does not catch it.
				loginState = Integer.parseInt(cu.getString(cu.getColumnIndex("load")));
			}
			cu.close();
		}
		return loginState;
	}

	public final void clearLoginState() {
		database.delete("islogin", "");
	}
}
