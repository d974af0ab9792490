/*
 * Returns the app's own folder on external storage, as a File or as an absolute path; both go
 * through the same make-if-missing step.
 */
package com.renvinor.frame.database;

import android.content.Context;

import java.io.File;

public class DbUtils {

	/**
	 * The app's folder on external storage, made if missing.
	 */
	public static File getLocalStorageDir(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	public static String getLocalStorageDirPath(Context context) {
		return getLocalStorageDir(context).getAbsolutePath();
	}
}
