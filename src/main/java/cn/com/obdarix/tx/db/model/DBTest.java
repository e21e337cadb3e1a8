/*
 * Copies the raw resource test_db into the app's data directory as test.db the first time it is
 * needed, then opens it as a SQLite database. The copy is written to a .tmp file and renamed into
 * place, so the final name only appears for a complete copy. Later calls skip the copy and open
 * the existing file, and any failure is printed before null is returned.
 */
package cn.com.obdarix.tx.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.com.obdarix.tx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBTest {

	// 在手机里存放数据库的位置(/data/data（内部存储位置） + packagename(包名))
	public static final String PACKAGE_NAME = "cn.com.obdarix.tx";
	/**
	 * When getDataDirectory returns "/data", this gives "/data/data/cn.com.obdarix.tx".
	 */
	public static final String DATABASE_PATH = "/data"	+ Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
	public static final String DATABASE_FILENAME = "test.db";
	/**
	 * Holds the last database opened by openDatabase.
	 */
	private static SQLiteDatabase database ;//数据库


	public static SQLiteDatabase openDatabase(Context context){
		SQLiteDatabase db = null;
		try{
			String databaseFilename = DATABASE_PATH + "/"+ DATABASE_FILENAME;
			// 如果目录不存在，创建这个目录
			File dir = new File(DATABASE_PATH);
			// mkdir creates only the last directory, so the parent must already exist.
			if (!dir.exists())
				dir.mkdir();
			// 如果目录中不存在该文件，则将该文件从res的raw中读入到该目录下
			if (!(new File(databaseFilename)).exists()) {
				InputStream is = context.getResources().openRawResource(R.raw.test_db);// 欲导入的数据库
				File tmpFile = new File(databaseFilename + ".tmp");
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(tmpFile);
					byte[] buffer = new byte[8192];
					int count = 0;
					// 开始复制数据库文件
					while((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				} finally {
					// The nested finally closes the input stream even if closing the output
					// throws.
					try {
						if (fos != null) fos.close();
					} finally {
						is.close();
					}
				}
				// A failed rename becomes an IOException, which the outer catch prints before null
				// is returned.
				if (!tmpFile.renameTo(new File(databaseFilename))) {
					throw new IOException("Could not move database into place");
				}
			}
			db = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
			database = db ;
		}catch (Exception e){
			e.printStackTrace();
		}
		return db ;
	}

}
