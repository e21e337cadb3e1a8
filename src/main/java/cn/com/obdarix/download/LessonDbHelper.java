/*
 * Single process-wide SQLiteOpenHelper for lesson.db at schema version 3. The instance is made
 * lazily under the class lock and opens a writable database at once, so onCreate or onUpgrade runs
 * during construction. onUpgrade drops download_info and localdown_info but not download_list1,
 * then reruns onCreate, so stored download rows survive an upgrade.
 */
package cn.com.obdarix.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class LessonDbHelper extends SQLiteOpenHelper {
	private static LessonDbHelper instance;
	private Context context;

	/**
	 * Synchronized so that concurrent first calls build just one instance; once built, later calls
	 * ignore their context argument.
	 */
	public static synchronized LessonDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LessonDbHelper(context);
		}
		return instance;
	}

	private LessonDbHelper(Context context) {
		super(context, "lesson.db", null, 3);
		Log.d("DBHelper", "Creating OpenHelper");
		this.context = context;
		this.context = context;
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// If any statement throws, the catch prints the error and the transaction is never marked
		// successful, so endTransaction rolls back all three tables.
		try {
			db.beginTransaction();
			db.execSQL("create table download_info(" + "_id integer PRIMARY KEY AUTOINCREMENT, "
					+ "thread_id integer," + "start_pos integer, "
					+ "end_pos integer, " + "compelete_size integer,"
					+ "url varchar(50))");
			db.execSQL("create table localdown_info(" + "_id integer PRIMARY KEY AUTOINCREMENT," + "music_name varchar(30),"
					+ "url varchar(50)," + "completeSize integer,"+ "fileSize integer,"+ "state integer,"+ "events_id integer," + "courseware_id ,"
					+ "course_download_id integer," + "local_url TEXT)");
			// onUpgrade keeps download_list1 and its rows, so it may exist already.
			db.execSQL("create table if not exists download_list1(" + "_id integer PRIMARY KEY AUTOINCREMENT, " + "url varchar(50),"
					+ "name varchar(30), "+"title varchar,"+"fileSize integer)");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly()) {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists download_info");
		db.execSQL("drop table if exists localdown_info");
			onCreate(db);
	}
}
