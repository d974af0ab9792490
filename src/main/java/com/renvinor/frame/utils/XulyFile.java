/*
 * Copies an asset into a file in 8 KB chunks until read returns -1 at the end of the asset.
 */
package com.renvinor.frame.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class XulyFile {

	/**
	 * Copies the app's asset named assetName to file, making its folder if missing.
	 */
	public static void copyFileFromAsset(Context context, String assetName, File file) throws IOException {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists())
			parent.mkdirs();
		// try-with-resources closes both streams even when the copy throws; an existing file is
		// truncated and overwritten.
		try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
		}
	}
}
