/*
 * Reads the address tables built by DBHelper and, separately, question rows from another database.
 * Each address lookup takes the database from the helper, runs one query ordered by _id, and
 * closes the cursor and database through closeDB before returning, so no connection is held
 * between calls. The sqliteDB field only carries the handle within one call. Name lookups return
 * an empty string when no row matches, and the list methods return parallel index and name arrays
 * keyed by column name.
 */
package cn.com.obdarix.tx.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.AddressBean;
import cn.com.obdarix.tx.db.model.Topic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBHelperManager {
	       
    private DBHelper dbHelper;
    private SQLiteDatabase sqliteDB;
    
    /**
     * Passed as the schema version; DBHelper.onUpgrade does nothing, so raising it keeps the
     * existing rows rather than rebuilding them.
     */
    public static int CITY_LIST_VER = 10;
    public final static String CITY_LIST_DB = "adresslist.db";
    
	public DBHelperManager(Context context) {
		dbHelper = new DBHelper(context,CITY_LIST_DB, null, CITY_LIST_VER);
	}
	
	/**
	 * Closes the cursor when it is still open, then the database if it is open; the database is
	 * closed in both branches, so a null cursor still releases it.
	 */
	private void closeDB(SQLiteDatabase db,Cursor cursor) {
		
		if (cursor == null || cursor.isClosed()) {			
			if (db != null && db.isOpen()) {
				db.close();
			}
		} else {
			cursor.close();
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		
	}
	
	
	public void updateAddress(AddressBean Address) {
	}
	
	
	/**
	 * Uses the id column as the default sort order.
	 */
	public static List<Topic> selectTopicbyArgs(String selection,String[] args) {
		return selectTopicbyArgs( selection, args,"id") ;
	}
	
	/**
	 * 关键字查询题目
	 * @param selection
	 * @param args
	 * @param sort
	 * @return
	 */
	public static List<Topic> selectTopicbyArgs(String selection,String[] args,String sort) {
		List<Topic> result = new ArrayList<Topic>() ;
		// Opens through the openDatabase of the model package's DBTest, with the application
		// instance as context.
		SQLiteDatabase db = cn.com.obdarix.tx.db.model.DBTest.openDatabase(OBMainApp.getInstance());
		// The cursor is created before the try, so a failing query leaves nothing to close; once
		// it exists, the finally closes it and the database even if reading a row throws.
		Cursor cursor  = db.query("tk_question", Topic.filesName, selection, args, null, null, sort) ;	
		try {
		while(cursor.moveToNext()){
			final Topic t = new Topic();
			// Column positions are looked up by name from Topic.filesName; only entries 0 to 4 and
			// 7 are copied, so other Topic fields keep their defaults.
			t.setId( cursor.getInt(cursor.getColumnIndex( Topic.filesName[0] ) ));	
			t.setCourseId( cursor.getInt(cursor.getColumnIndex( Topic.filesName[1] ) ));	
			t.setTypeId( cursor.getInt(cursor.getColumnIndex( Topic.filesName[2] ) ));	
			t.setContent( cursor.getString(cursor.getColumnIndex( Topic.filesName[3] ) ));	
			t.setAnswers( cursor.getString(cursor.getColumnIndex( Topic.filesName[4] ) ));	
			t.setCreateTime(cursor.getString(cursor.getColumnIndex( Topic.filesName[7] ) ));
			Log.i("onion", "topic"+t.toString());
			result.add(t);
		}
		} finally {
			cursor.close();
			db.close();
		}
		return result ;
	}
	

	/**
	 * Concatenates the three names with no separator, and a level with no match adds an empty
	 * string: province "A", city "B" and no matching town yield "AB". Each lookup opens and closes
	 * the database on its own.
	 */
	public String getAddressInfo(String proindex,String cityindex,String townindex){
		StringBuffer sb =  new StringBuffer();
		sb.append(getAddressName(proindex));
		sb.append(getAddressName(proindex,cityindex));
		sb.append(getAddressName(proindex,cityindex,townindex));
		return sb.toString();
	}
	
	public String getAddressName(String proindex) {
		String proname = "";
		sqliteDB = dbHelper.getWritableDatabase();
		
		Cursor cursor = sqliteDB.query("province", new String[] { "proname"},"proindex = ?",new String[] {proindex}, null, null, "_id");
		
		// Only the first row by _id is used when several rows share the index.
		if (cursor.moveToNext()) {
			proname = cursor.getString(cursor.getColumnIndex("proname"));
			closeDB(sqliteDB,cursor);
		} else {
			closeDB(sqliteDB,cursor);
			return proname;
		}		

		return proname;
	}
	
	public String getAddressName (String proindex ,String cityindex ) {
		String cityname = "";
		sqliteDB = dbHelper.getWritableDatabase();
		
		// Both indexes must match; a city row whose proindex differs is not found even if its
		// cityindex matches.
		Cursor cursor = sqliteDB.query("city", new String[] { "cityname"},"proindex = ? and cityindex = ?",new String[] {proindex,cityindex}, null, null, "_id");
		
		if ( cursor.moveToNext()){
			cityname= cursor.getString(cursor.getColumnIndex("cityname"));
			closeDB(sqliteDB,cursor);
		}else {
			closeDB(sqliteDB,cursor);
			return cityname;
		}		
		
		return cityname;
	}
	
	public String getAddressName (String proindex ,String cityindex,String townindex) {
		String townname = "";
		sqliteDB = dbHelper.getWritableDatabase();
		
		Cursor cursor = sqliteDB.query("town", new String[] { "townname"},"proindex = ? and cityindex = ? and townindex = ?",new String[] {proindex,cityindex,townindex}, null, null, "_id");
		
		if (cursor.moveToNext()){
			townname= cursor.getString(cursor.getColumnIndex("townname"));
			closeDB(sqliteDB,cursor);
		}else {
			closeDB(sqliteDB,cursor);
			return townname;
		}		

		return townname;
	}
	
	public HashMap<String,String[]> getProStringArray () {
		ArrayList<String> pronamelist = new ArrayList<String>();
		ArrayList<String> proindexlist = new ArrayList<String>();
		HashMap<String,String[]> result = new HashMap<String,String[]>();
		sqliteDB = dbHelper.getWritableDatabase();
		
		// The projection is one string naming both columns; it reaches SQL as a comma list, so
		// both columns come back.
		Cursor cursor = sqliteDB.query("province", new String[] { "proindex,proname"},null, null, null, null, "_id");
		while (cursor.moveToNext()){
			String proindex= cursor.getString(cursor.getColumnIndex("proindex"));
			pronamelist.add(cursor.getString(cursor.getColumnIndex("proname")));
			proindexlist.add(proindex);
		}
		// Copies the lists into arrays of equal length, so position i in "proindex" and "proname"
		// describes the same row; an empty table gives two empty arrays, not null.
		String propronamelist[] = new String[pronamelist.size()];
		String propindexlist[] = new String[proindexlist.size()];
		for(int i=0;i<pronamelist.size();i++){
			propronamelist[i] = pronamelist.get(i);
			propindexlist[i] = proindexlist.get(i);
		}	
		result.put("proindex", propindexlist);
		result.put("proname", propronamelist);
		closeDB(sqliteDB,cursor);
		return result;
	}
	
	public HashMap<String,String[]> getCityStringArray (String proindex) {
		ArrayList<String> citynamelist = new ArrayList<String>();
		ArrayList<String> cityindexlist = new ArrayList<String>();
		HashMap<String,String[]> result = new HashMap<String,String[]>();
		sqliteDB = dbHelper.getWritableDatabase();
		
		// Only cities whose proindex equals the argument are returned, in _id order, under the
		// keys "cityindex" and "cityname".
		Cursor cursor = sqliteDB.query("city", new String[] { "cityindex,cityname"},"proindex = ?", new String[]{proindex}, null, null, "_id");
		while ( cursor.moveToNext()){
			String cityindex= cursor.getString(cursor.getColumnIndex("cityindex"));
			citynamelist.add(cursor.getString(cursor.getColumnIndex("cityname")));
			cityindexlist.add(cityindex);
		}		
		String pcitynamelist[] = new String[citynamelist.size()];
		String pcityindexlist[] = new String[cityindexlist.size()];
		for(int i=0;i<citynamelist.size();i++){
			pcitynamelist[i] = citynamelist.get(i);
			pcityindexlist[i] = cityindexlist.get(i);
		}	
		result.put("cityindex", pcityindexlist);
		result.put("cityname", pcitynamelist);
		closeDB(sqliteDB,cursor);
		return result;
	}
	
	public HashMap<String,String[]> getTwonStringArray (String proindex,String cityindex) {
		ArrayList<String> townnamelist = new ArrayList<String>();
		ArrayList<String> townindexlist = new ArrayList<String>();
		HashMap<String,String[]> result = new HashMap<String,String[]>();
		sqliteDB = dbHelper.getWritableDatabase();
		
		// Towns must match both parent indexes; the result keys are "townindex" and "townname",
		// paired by position.
		Cursor cursor = sqliteDB.query("town", new String[] { "townindex,townname"},"proindex = ? and cityindex = ?", new String[]{proindex,cityindex}, null, null, "_id");
		while ( cursor.moveToNext()){
			String townindex= cursor.getString(cursor.getColumnIndex("townindex"));
			townnamelist.add(cursor.getString(cursor.getColumnIndex("townname")));
			townindexlist.add(townindex);
		}
		String ptownnamelist[] = new String[townnamelist.size()];
		String ptownindexlist[] = new String[townindexlist.size()];
		for(int i=0;i<townnamelist.size();i++){
			ptownnamelist[i] = townnamelist.get(i);
			ptownindexlist[i] = townindexlist.get(i);
		}	
		result.put("townindex", ptownindexlist);
		result.put("townname", ptownnamelist);
		closeDB(sqliteDB,cursor);
		return result;
	}

	
}
