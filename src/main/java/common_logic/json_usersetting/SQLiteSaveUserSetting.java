/*
 * Keeps one text value in a one-column table of a private SQLite database. Each public method
 * opens the database through connectTables, which also creates the table when it is missing, then
 * runs its statement and closes the database. The static database field holds the handle between
 * those steps, so the no-argument checkIsHasRecord works only after connectTables. getSaveModels
 * returns "0" when no row exists.
 */
package common_logic.json_usersetting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteSaveUserSetting {
	public static String KHONGCO_dulieu_savemodels = "0";
	static SQLiteDatabase database;
	static String Database = "savemodel2";
	static String TABLE = "savemodel2";

	static public String getSaveModels(Context context) {
		String savemodels = new String();
		connectTables(context);
		String select = "Select * from " + TABLE;
		Cursor cursor = database.rawQuery(select, null);
		// Only the first row is read; save keeps the table to a single row.
		if (cursor.moveToFirst())
			savemodels = cursor.getString(0);
		else
			savemodels = KHONGCO_dulieu_savemodels;
		cursor.close();
		database.close();
		return savemodels;
	}
	
	public static boolean checkIsHasRecord(Context context) { // check
																// xem trong db
																// da co gi chua
		connectTables(context);
		String query = "Select * from " + TABLE;
		Cursor cursor = database.rawQuery(query, null);
		boolean isExists = cursor.moveToFirst();
		cursor.close();
		database.close();
		return isExists;
	}
	
	static void connectTables(Context context) {
		database = context.openOrCreateDatabase(Database, Context.MODE_PRIVATE,
				null);
		String createTable = "CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (" + "data NVARCHAR(3000) )";
		database.execSQL(createTable);
	}

	/**
	 * Uses the handle already opened by the caller and leaves it open for the caller's next
	 * statement.
	 */
	static boolean checkIsHasRecord() { // check xem trong db da co gi chua
		String query = "Select * from " + TABLE;
		Cursor cursor = database.rawQuery(query, null);
		boolean isExists = cursor.moveToFirst();
		cursor.close();
		return isExists;
	}

	public static void save(Context context, String data) {
		connectTables(context);
		data = formatInputSQL(data);
		// Update rewrites every row, so once a row exists later saves replace it instead of adding
		// one.
		String query = checkIsHasRecord() ? // check xem trong db da co gi chua
		"Update " + TABLE + " Set data = '" + data + "'" :
				"Insert into " + TABLE + " Values ('" + data + "')";// neu chua
		database.execSQL(query);
		database.close();
	}

	public static void deleteSaveModel(Context context) {
		connectTables(context);
		String query = "Delete from " + TABLE;
		database.execSQL(query);
		database.close();
	}

	/**
	 * Doubles each single quote so the value fits inside the '...' literal, e.g. it's becomes
	 * it''s; text with no quote comes back unchanged.
	 */
	public static String formatInputSQL(String sInput) {
		if (sInput.contains("'") == false)
			return sInput;
		String ret = new String();
		char[] tmp = sInput.toCharArray();
		for (char cTmp : tmp) {
			if (cTmp == '\'')
				ret += '\'';
			ret += cTmp;
		}
		return ret;
	}
}
