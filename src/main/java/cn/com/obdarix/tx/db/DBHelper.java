/*
 * Builds the address database on first creation: onCreate makes the province, city and town tables
 * and then fills each one from a tab-separated raw resource, in that order. The three loaders
 * follow one pattern. Each reads line by line, splits on tabs, skips short lines, inserts trimmed
 * fields with bound arguments, and closes the reader and stream in finally. Rows are linked only
 * by the proindex and cityindex text columns; no foreign keys are declared.
 */
package cn.com.obdarix.tx.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import cn.com.obdarix.tx.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Kept from the constructor because onCreate runs later, when the database is first opened,
	 * and the loaders need it to reach the raw resources.
	 */
	private Context mContext;
	 
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory,  version);
		mContext = context;
	}
	
	
	@Override
    public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not yet exist. Every table gets an autoincrement
		// _id, and the lookup queries sort on it, so rows come back in file order.
		db.execSQL("CREATE TABLE province(_id INTEGER PRIMARY KEY AUTOINCREMENT,proindex VARCHAR(50),proname  VARCHAR(50))");
		db.execSQL("CREATE TABLE city(_id INTEGER PRIMARY KEY AUTOINCREMENT,proindex VARCHAR(50),cityindex VARCHAR(50),cityname  VARCHAR(50))");
		db.execSQL("CREATE TABLE town(_id INTEGER PRIMARY KEY AUTOINCREMENT,proindex VARCHAR(50),cityindex VARCHAR(50),townindex VARCHAR(50),townname  VARCHAR(50));");		
		// Each loader catches its own errors, so a failure in one file stops only that file's
		// remaining lines and the next table is still filled.
		initProvinceTable(db);
		initCityTable(db);
		initTownTable(db);
	}

	/**
	 * Left empty, so a version change leaves the existing tables and rows as they are; changed
	 * resource files reach only freshly created databases.
	 */
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }
	
	
	private void initProvinceTable (SQLiteDatabase db) {
		InputStream inputStream = null;
		BufferedReader bufferReader = null;
		// An error on any read or insert jumps out of the while loop, so later lines of the file
		// are not loaded, while rows already inserted stay.
		try {
			inputStream =  mContext.getResources().openRawResource(R.raw.province);
			bufferReader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = bufferReader.readLine()) != null) {
				if (!TextUtils.isEmpty(line)) {
					String[] s = line.split("\t");
					// Lines with fewer than two tab-separated fields are skipped, and fields past
					// the second are ignored; for "a\t b " the row is proindex "a", proname "b".
					if (!(s.length < 2)) {
						String proindex = s[0].trim();
						String proname = s[1].trim();
						db.execSQL("INSERT INTO province(proindex,proname) VALUES (?,?)",new Object[]{proindex,proname});
					}
				}
				
			}
		}  catch (SQLException se) {
             Log.e("DD", "SQLException: " + se.getMessage());
		} catch (IOException ie) {
            Log.e("DD", "SQLException: " + ie.getMessage());
        } finally {
        	// Closing the reader also closes the stream it wraps; the separate close below covers
        	// a stream that was opened before the reader was built.
        	if (bufferReader != null) {
        		try {
					bufferReader.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}
        		
        	}
        	if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}			
			}
        }
	}
	
	private void initCityTable (SQLiteDatabase db) {
		InputStream inputStream = null;
		BufferedReader bufferReader = null;
		try {
			inputStream =  mContext.getResources().openRawResource(R.raw.city);
			bufferReader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = bufferReader.readLine()) != null) {
				if (!TextUtils.isEmpty(line)) {
					String[] s = line.split("\t");
					// City lines carry the city index first and the owning province index last, so
					// fields are reordered for the insert: "c\tname\tp" becomes proindex "p",
					// cityindex "c", cityname "name".
					if (!(s.length < 3)) {
						String cityindex = s[0].trim();
						String cityname = s[1].trim();
						String proindex = s[2].trim();
					    db.execSQL("INSERT INTO city(proindex,cityindex,cityname) VALUES (?,?,?)",new Object[]{proindex,cityindex,cityname});
					}										
				}				
			}
		}  catch (SQLException se) {
             Log.e("DD", "SQLException: " + se.getMessage());
		} catch (IOException ie) {
            Log.e("DD", "SQLException: " + ie.getMessage());
        } finally {
        	if (bufferReader != null) {
        		try {
					bufferReader.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}
        		
        	}
        	if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}			
			}
        }
	}
	
	private void initTownTable (SQLiteDatabase db) {
		InputStream inputStream = null;
		BufferedReader bufferReader = null;
		try {
			inputStream =  mContext.getResources().openRawResource(R.raw.town); 
			bufferReader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = bufferReader.readLine()) != null) {
				if (!TextUtils.isEmpty(line)) {
					String[] s = line.split("\t");
					// Town lines need four fields in the order town index, town name, city index,
					// province index; shorter lines are skipped and the order is rearranged for
					// the insert.
					if (!(s.length < 4)) {
						String townindex = s[0].trim();
						String townname = s[1].trim();
						String cityindex = s[2].trim();
						String proindex = s[3].trim();
					    db.execSQL("INSERT INTO town(proindex,cityindex,townindex,townname) VALUES (?,?,?,?)",new Object[]{proindex,cityindex,townindex,townname});
					}										
				}				
			}
		}  catch (SQLException se) {
             Log.e("DD", "SQLException: " + se.getMessage());
		} catch (IOException ie) {
            Log.e("DD", "SQLException: " + ie.getMessage());
        } finally {
        	if (bufferReader != null) {
        		try {
					bufferReader.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}        		
        	}
        	if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					 Log.e("DD", "SQLException: " + e.getMessage());
				}			
			}
        }
	}
	
}
