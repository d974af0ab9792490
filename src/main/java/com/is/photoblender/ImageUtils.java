/*
 * Shrinks a picture file to a size limit and saves it as PNG in two steps: a cheap power-of-two
 * sample while decoding, then an exact scale of the decoded bitmap.
 */
package com.is.photoblender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Decodes the picture at path with a sample size, scales it so its longer side is at most
	 * maxSide and writes it to output as a PNG.
	 */
	public static void resampleImageAndSaveToNewLocation(String path, String output, int maxSide) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Only the bounds were read, so no pixels are in memory yet; a file that can't be decoded
		// leaves the size at -1, which the check below turns into an IOException.
		int longer = Math.max(options.outWidth, options.outHeight);
		if (longer <= 0)
			throw new IOException("Can't decode " + path);
		// The largest power of two that still leaves the longer side at least maxSide.
		int sample = 1;
		// With a 4000x3000 photo and maxSide 1024, sample becomes 2, since 4000 / 4 = 1000 would
		// fall under 1024. That decodes 2000x1500, which a scale of 0.512 brings to 1024x768.
		while (longer / (sample * 2) >= maxSide)
			sample *= 2;
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longer > maxSide) {
			float scale = (float) maxSide / longer;
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		FileOutputStream out = new FileOutputStream(output);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
