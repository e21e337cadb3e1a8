/*
 * Creates and versions the learnbar SQLite file at schema version 5. A fresh install runs every
 * CREATE_TABLE statement in onCreate. A file stored at a version below 5 only gets ExamTable added
 * in onUpgrade, so the other tables are not created on that path.
 */
package cn.com.obdarix.tx.db2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class LearnBarOpenHelper extends SQLiteOpenHelper {
	final LearnBarDatabase owner;

	public LearnBarOpenHelper(LearnBarDatabase owner, Context context, String name) {
		// The null cursor factory gives default cursors. The version 5 here is what onUpgrade
		// receives as nVer.
		super(context, name, null, 5);
		this.owner = owner;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(UserInfoTable.CREATE_TABLE);
		db.execSQL(MessageTable.CREATE_TABLE);
		db.execSQL(LessonTable.CREATE_TABLE);
		db.execSQL(CourseTable.CREATE_TABLE);
		db.execSQL(ExamTable.CREATE_TABLE);
		db.execSQL(DownloadTable.CREATE_TABLE);

		// Creates the one-column islogin table that LoginInfoStore reads and writes for login
		// state.
		db.execSQL(LoginStateTable.CREATE_TABLE);
	}

	@Override
	public final void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int aVer, int nVer) {
		// An upgrade from any version below 5 to 5 or later creates ExamTable. Any other
		// version pair leaves the schema unchanged.
		if (aVer < 5 && nVer >= 5) {
			db.execSQL(ExamTable.CREATE_TABLE);
		}
	}

}
