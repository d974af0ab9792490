/*
 * Adds nothing to the cropper library's view. Both constructors pass through, and the one taking
 * an AttributeSet is the one layout inflation calls.
 */
package com.is.photoblender.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's crop view: the cropper library's CropImageView under the app's own package.
 */
public class CropImageView extends com.edmodo.cropper.CropImageView {

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
