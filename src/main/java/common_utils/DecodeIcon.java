/*
 * Decodes a picture file at a reduced power-of-two sample size, reading its size first and then
 * its pixels with the same options object.
 */
package common_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DecodeIcon {
	static int MAX_SIDE = 1024;

	/**
	 * Decodes the picture at path, halved as often as needed to keep its longer side at most
	 * 1024 pixels. Returns null when the file can't be decoded.
	 */
	public static Bitmap decodeScaleBitmapFromPath(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// For 3000x2000, both 3000 and 1500 exceed 1024, so sample becomes 4 and the result is
		// about 750x500. A file that can't be decoded reports -1, which leaves sample at 1.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE)
			sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
