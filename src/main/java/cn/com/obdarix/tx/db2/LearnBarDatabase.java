/*
 * Wraps one writable SQLite database, opened through LearnBarOpenHelper, and offers table-level
 * update, delete, insert and whole-table query calls. The database is opened in the constructor,
 * so each call goes straight to it. If the handle were null, each method returns 0 or null
 * instead.
 */
package cn.com.obdarix.tx.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LearnBarDatabase {

	private LearnBarOpenHelper helper;
	private SQLiteDatabase database;
	private Context context;

	public LearnBarDatabase(Context context) {
		this.context = context;
		helper = new LearnBarOpenHelper(this, context, "learnbar.db");
		database = helper.getWritableDatabase();
	}

	/**
	 * The caller's text is used as the WHERE clause with no bind arguments. The return value is
	 * the count of rows that SQLiteDatabase reports as changed.
	 */
	public final int update(String tableName, ContentValues values, String notify) {
		int ret = 0;

		if (database != null) {
			return database.update(tableName, values, notify, null);
		}

		return ret;
	}

	public final int delete(String tableName, String notify) {
		int ret = 0;

		if (database != null) {
			return database.delete(tableName, notify, null);
		}

		return ret;
	}

	/**
	 * SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails; the 0 fallback
	 * applies only to a null handle.
	 */
	public final long insert(String tableName, ContentValues values) {
		long ret = 0;

		if (database != null) {
			return database.insert(tableName, null, values);
		}

		return ret;
	}

	/**
	 * Selects every column and every row of the table, with no ordering. The caller owns the
	 * returned cursor and must close it.
	 */
	public final Cursor query(String tableName) {
		Cursor ret = null;

		if (database != null) {
			return database.query(tableName, null, null, null, null, null, null);
		}
		return ret;
	}
}
