// Stand-in for ActiveAndroid (ORM, not served): opens the app's SQLite database (android.database.sqlite);
// each model's table is created on first use (TableInfo).
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {
	private static SQLiteDatabase database;

	public static synchronized void initialize(Context context) {
		dispose();
		database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
	}

	public static synchronized void dispose() {
		TableInfo.clear();
		if (database != null) {
			database.close();
			database = null;
		}
	}

	public static synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			throw new IllegalStateException("ActiveAndroid.initialize(context) has not been called");
		}
		return database;
	}
}
