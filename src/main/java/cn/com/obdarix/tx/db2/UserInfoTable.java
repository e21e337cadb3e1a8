package cn.com.obdarix.tx.db2;

import android.provider.BaseColumns;

/**
 * The saved login (table logininfo, read and written by LoginInfoStore).
 */
public interface UserInfoTable extends BaseColumns {
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS logininfo (" + _ID
			+ " integer primary key autoincrement, u_name text, u_pwd text, u_id text, u_base_id text, u_role text,"
			+ " u_icon text, u_nick text, u_token text, u_professionName text, u_professionState text,"
			+ " u_studentcode text);";
}
