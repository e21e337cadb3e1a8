/*
 * Reads and changes the download_list1 table in lesson.db. A static method copies every row into
 * string maps, and instance methods delete a row by name or check whether a name is already
 * stored. The instance methods go through the shared LessonDbHelper, while queryAll opens
 * lesson.db directly through the Context without the helper.
 */
package cn.com.obdarix.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and updates the download list table.
 *
 */
public final class DownloadDao {
	/**
	 * 数据库锁
	 */
	public static String dbLockName = "dblock";
	/**
	 * 文件锁
	 */
	public static String fileLockName = "fileLock";

	private LessonDbHelper dbHelper;

	public DownloadDao(Context context) {
		// Returns the single helper for the process, so every DownloadDao shares one open-helper.
		dbHelper = LessonDbHelper.getInstance(context);
	}
	/**
	 * 查询所有
	 * @param context 上下文
	 */
	public static void queryAll(final Context context,final List<Map<String, String>> list) {
		
		// Opens the same file the helper manages, by name and in private mode.
		SQLiteDatabase db = context.openOrCreateDatabase("lesson.db",
				Context.MODE_PRIVATE, null);
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM download_list1", null);
			// An empty table leaves the list as it was; rows are appended to what the caller
			// passed in, not swapped in for it.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Map<String, String> map = new HashMap<String, String>();
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String mTitle = cursor.getString(cursor.getColumnIndex("title"));                   
					String url = cursor.getString(cursor.getColumnIndex("url"));
					String fileSize = cursor.getString(cursor.getColumnIndex("fileSize"));
					map.put("name", name);
					// The title column is stored under the key "mTitle", and fileSize is kept as a
					// string even though the column is an integer.
					map.put("mTitle", mTitle);
					map.put("url", url);
					map.put("fileSize", fileSize);                                                                                  
					list.add(map);
					
				}
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除下载链表
	 * @param name 课件唯一标识
	 */
	public final void deleteByName(String name) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "delete  from download_list1 where  name=?;";
		db.execSQL(sql, new Object[] { name });
		db.close();
	}

	/**
	 * 判断数据表是否存在此条课件
	 * @param name 课件唯一标识
	 * @return true 表中没此但课件 false 表中已存在此课件
	 */
	public final boolean isNameAvailable(String name) {
		int count = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			String sql = "select count(*)  from download_list1 where name=?";
			cursor = db.rawQuery(sql, new String[] { name });
		} catch (Exception e) {
			// If the query throws, the name counts as available. Otherwise one matching row gives
			// count 1, so the method returns false.
			return true;
		}
		cursor.moveToFirst();
		count = cursor.getInt(0);
		cursor.close();
		db.close();
		return count == 0;
	}
}
