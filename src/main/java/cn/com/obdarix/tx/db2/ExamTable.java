package cn.com.obdarix.tx.db2;

import android.provider.BaseColumns;

/**
 * Table exam of learnbar.db; created with the database, nothing reads or writes it.
 */
public interface ExamTable extends BaseColumns {
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS exam (" + _ID
			+ " integer primary key autoincrement);";
}
