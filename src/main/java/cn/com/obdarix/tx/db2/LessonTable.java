package cn.com.obdarix.tx.db2;

import android.provider.BaseColumns;

/**
 * Table lesson of learnbar.db; created with the database, nothing reads or writes it.
 */
public interface LessonTable extends BaseColumns {
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS lesson (" + _ID
			+ " integer primary key autoincrement);";
}
