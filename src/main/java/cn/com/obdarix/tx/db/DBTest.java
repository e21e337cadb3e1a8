/*
 * Opens a prebuilt SQLite database that ships as a raw resource, copying it into the app's data
 * directory the first time and opening that copy on every call.
 */
package cn.com.obdarix.tx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.com.obdarix.tx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBTest {
	/**
	 * Overwritten by each openDatabase call; callers also receive it as the return value.
	 */
	private static SQLiteDatabase database;
	public static final String PACKAGE_NAME = "cn.com.obdarix.tx";  
	/**
	 * Environment.getDataDirectory() is normally "/data", which gives "/data/data/cn.com.obdarix.tx".
	 */
	public static final String DATABASE_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;  // 在手机里存放的路径
    public static final String DATABASE_FILENAME = "test.db";   
    
    public static SQLiteDatabase openDatabase(Context context) {  
    	try{
	        String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;  
	        File dir = new File(DATABASE_PATH);  
	        if (!dir.exists()){//判断文件 夹是否存在，不存在 创建文件    
	            // mkdir creates only the last directory and its result is unchecked; a failure
	            // shows up later when the copy is written.
	            dir.mkdir();  
	        }  
	          
	        if (!(new File(databaseFilename)).exists()) {//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库   
	            InputStream is = context.getResources().openRawResource(R.raw.test);//欲导入的数据库  
	            // Copying into a .tmp file and renaming afterwards means the final name appears
	            // only after a full copy; if the copy fails, the next call sees no file and copies
	            // again.
	            File tmpFile = new File(databaseFilename + ".tmp");
	            FileOutputStream fos = null;
	            try {
	            fos = new FileOutputStream(tmpFile);  
	            byte[] buffer = new byte[8192]; 
	            int count = 0;  
	          // read returns -1 at the end of the stream; the > 0 test also stops on a zero-length
	          // read.
	          while ( (count = is.read(buffer)) > 0) {  
	             fos.write(buffer, 0, count);  
	          }  
	            } finally {
	              try {
	                if (fos != null) fos.close();  
	              } finally {
	                is.close();  
	              }
	            }
	            if (!tmpFile.renameTo(new File(databaseFilename))) {
	                throw new IOException("Could not move database into place");
	            }
	        }         
	        database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);                        
	        return database;  
	    }catch(Exception  e){
	    	// Any failure, including a failed rename, is printed and null is returned, so callers
	    	// must check for null.
	    	e.printStackTrace();        
	    }
    	return null;
    }    
    
}
