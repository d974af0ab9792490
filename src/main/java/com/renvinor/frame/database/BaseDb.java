/*
 * Wraps one SQLite database file whose tables hold only TEXT columns. The constructor copies a
 * bundled asset file into place when the path does not exist yet, opens a writable connection, and
 * creates any missing tables from parallel arrays of table names and column lists. Every later
 * call goes through the shared mSqliteDatabase connection, which openDB opens once. Rows move in
 * and out as BaseObject instances: their ContentValues are inserted or updated directly, and
 * rawQuery and selectRow turn each result row back into a new BaseObject.
 */
package com.renvinor.frame.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.renvinor.frame.utils.Mlog;
import com.renvinor.frame.utils.XulyFile;

import java.io.File;
import java.util.ArrayList;

public class BaseDb extends SQLiteOpenHelper {

	/**
	 * Passed to SQLiteOpenHelper; since onCreate and onUpgrade do nothing, the schema comes only
	 * from createTablesIfNotExists.
	 */
	protected static int dbVersion=1;
	protected   boolean tableCreated=false;
	public SQLiteDatabase mSqliteDatabase = null;
	public    String tables[] = null;
	/**
	 * keys[i] lists the columns of tables[i]; a column written as primarykey_name joins the
	 * primary key as name.
	 */
	protected String[][] keys = null;

	public BaseDb(Context context,String DATABASE_PATH,String namedb,String tables[],
			String[][] keys) {
		// DATABASE_PATH serves as the helper's database name, so the opened file is the one the
		// asset copy writes to.
		super(context, DATABASE_PATH, null, dbVersion);
		try {
			File file = new File(DATABASE_PATH);
			if (!file.exists())
				XulyFile.copyFileFromAsset(context, namedb, file);
		} catch (Exception e) {
		}
		// Both arrays must be set before createTablesIfNotExists runs, because it reads them.
		this.tables = tables;
		this.keys = keys;
		openDB();
		createTablesIfNotExists();
	}

	public void openDB() { 
		// Opens at most once; later calls reuse the same connection.
		if (mSqliteDatabase == null) {
			mSqliteDatabase = getWritableDatabase(); 
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	protected boolean createTablesIfNotExists() {
		try {
			
			mSqliteDatabase.execSQL("PRAGMA encoding = 'UTF-8'");
			String query = "";
			for (int i = 0; i < tables.length; i++) {
				query = "CREATE TABLE IF NOT EXISTS " + tables[i] + "(";
				String pr = "";
	
				for (   String key : keys[i]) {
					// keys prefixed with "primarykey_" form the table's primary key
					if (key.indexOf("primarykey_")!=-1) {
						// Drops the first 11 characters, the length of "primarykey_", so the
						// prefix must start the key.
						key=key.substring(11);
						pr += " " + key + ",";
					}
					query += key + " TEXT,";
				}
				if (pr.length() > 0) {
					pr = "PRIMARY KEY (" + pr.substring(0, pr.length() - 1)+ ")";
					query += pr + ")";
				}
				// For keys {primarykey_id, name} the text is "t(id TEXT,name TEXT,PRIMARY KEY (
				// id))", and cutting the last ")" and adding one back leaves it unchanged. Without
				// a primary key it is "t(id TEXT,name TEXT,", and the trailing comma becomes ")".
				query = query.substring(0, query.length() - 1) + ")";
				mSqliteDatabase.execSQL(query);
	
			}
			
			// Only the last table's statement is still held in query here.
			Mlog.D("createTable - query = " + query);
			tableCreated = true;
	
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Mlog.E("-createTable=542734="+e);
			return false;
		}
 
    }

	public synchronized boolean insertListIntoTable(ArrayList<BaseObject> listObj,String nameTable) {
			if(listObj==null)
				return false;
			try {
	            int i=0;
	            
	            // Inserts stop at the first failure; rows inserted before it stay in the table.
	            while (i < listObj.size()) {
	            	BaseObject object=listObj.get(i);
	        		long resultInsertDb = mSqliteDatabase.insert(nameTable, null, object.getParams());
	        		Mlog.D("DBSuppost - resultInsertDb"+":"+resultInsertDb);
	        		if(resultInsertDb==-1)
	        			return (false);
	                i++;
	            }
            return true;
        } catch (Exception e) {
            return false;
        }
	}

	/**
	 * Returns an open cursor that the caller must close, or null when SQLite throws.
	 */
	protected  Cursor query(String table, String whereClause, String[] whereArgs, String[] columns, String order) {
		Cursor c = null;
		try {
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
			queryBuilder.setTables(table);
			c = queryBuilder.query(mSqliteDatabase, columns, whereClause,
					whereArgs, null, null, order);
		} catch (SQLiteException e) {
			Mlog.E(" query - query - SQLiteException = " + e.getMessage());
			return null;
		}
		if (c == null)
			return null;
		return c;
	}

	protected int delete(String table, String colRef, String[] values) {
		try {
			// The single ? placeholder binds values[0], so values should hold one element; a null
			// colRef clears the whole table.
			if (colRef != null)
				return mSqliteDatabase.delete(table, colRef + " IN (?)", values);
			else
				return mSqliteDatabase.delete(table, null, null);
		} catch (SQLiteException e) {
			Mlog.E("delete - query - SQLiteException = " + e.getMessage());
		}
		return 0;
	}

	public synchronized int count(String table, String whereClause, String[] whereArgs) {
		try {
			String sql = "SELECT count(*) FROM "
					+ table + " WHERE " + whereClause;
			// whereClause is required, since it always follows WHERE; count(*) always yields one
			// row, read from column 0.
			Cursor cursor = mSqliteDatabase.rawQuery(sql, whereArgs);
			cursor.moveToFirst();
			int count = cursor.getInt(0);
			cursor.close();
			return count;
		} catch (SQLiteException e) {
			return 0;
		}
	}

	public synchronized ArrayList<BaseObject> rawQuery(String sqlRawQuery) {
		// A query with an odd number of single quotes returns an empty list instead of reaching
		// SQLite.
		if (!SQLiteUtils.isInputRawQueryValidated(sqlRawQuery))
			return new ArrayList<BaseObject>();
		Cursor c = null;
		try {
			c = mSqliteDatabase.rawQuery(sqlRawQuery, new String[] {});
		} catch (Exception e) {
			return new ArrayList<BaseObject>();
		}
		ArrayList<BaseObject> arrBaseObject = new ArrayList<BaseObject>();
		try {
			if (c != null) {
				// Each row is copied into its own ContentValues, so the returned objects stay
				// valid after the cursor is closed.
				while (c.moveToNext()) { 
					ContentValues values = new ContentValues();
					DatabaseUtils.cursorRowToContentValues(c, values);
					BaseObject object=new BaseObject();
					object.setParams(values);
					arrBaseObject.add(object);
				}
				c.close();
			}
		} catch (Exception e) {
		}
		return arrBaseObject;
	}

	public synchronized Boolean update(
			BaseObject object,String nameTable, String nameIdKey) {
		// The row is matched by the object's own value for nameIdKey, and every entry in its
		// params is written; false means no row matched.
		if (mSqliteDatabase.update(nameTable, object.getParams(), nameIdKey+"=?",new String[]{String.valueOf(object.get(nameIdKey))}) == 0)
			return false;
		return true;

	}

	public synchronized boolean deleteRowInTable(String tableName,String primaryKeyName,String value) {
		int res = delete(tableName, primaryKeyName, new String[] { value });
		return res > 0 ? true : false;
	}

	public synchronized ArrayList<BaseObject> selectRow(String tableName,String primaryKeyName,String value){ 
		// escape single quotes so the value stays inside the string literal
		String escapedValue = String.valueOf(value).replace("'", "''");
		// Goes through rawQuery, whose quote check passes because the two wrapping quotes plus the
		// doubled quotes in the value keep the count even.
		String sql="select * from " +tableName+
	            " where "+primaryKeyName+"=\'"+escapedValue+"\'" ;
		 return rawQuery(sql);
	}
	
}
