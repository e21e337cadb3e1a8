package cn.com.obdarix.tx.db2;

import android.provider.BaseColumns;

/**
 * Table course of learnbar.db; created with the database, nothing reads or writes it.
 */
public interface CourseTable extends BaseColumns {
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS course (" + _ID
			+ " integer primary key autoincrement);";
}
