/*
 * Declares the one-column islogin table that stores login state.
 */
package cn.com.obdarix.tx.db2;

import android.provider.BaseColumns;

public interface LoginStateTable extends BaseColumns {
	public static final String CREATE_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (%s text);", "islogin",
			"load");

}
