/*
 * Shows the shared PhotoEditor.edBitmap in a crop view and lets the user flip it; on done it
 * stores the cropped area back into that static field and closes. Flips change only the local copy
 * bm, so leaving without done keeps edBitmap as it was.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.is.photoblender.crop.CropImageView;

/**
 * Crops PhotoEditor.edBitmap, with the flips of CropActivity1, and writes the crop back to it.
 */
public class CropActivity extends MyBaseActivityWithAds {
	CropImageView cropimage;
	Bitmap bm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_crop1_layout);
		cropimage = (CropImageView) findViewById(R.id.cropimage);
		bm = PhotoEditor.edBitmap;
		cropimage.setImageBitmap(bm);
		// Scale (1, -1) mirrors top to bottom and (-1, 1) mirrors left to right.
		findViewById(R.id.verticalflip).setOnClickListener(new FlipListener(1, -1));
		findViewById(R.id.horizontalflip).setOnClickListener(new FlipListener(-1, 1));
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The crop comes from whatever bm the view shows, flips included.
				PhotoEditor.edBitmap = cropimage.getCroppedImage();
				finish();
			}
		});
		setTextViewFont(R.id.appname);
	}

	class FlipListener implements OnClickListener {
		float sx, sy;

		FlipListener(float sx, float sy) {
			this.sx = sx;
			this.sy = sy;
		}

		@Override
		public void onClick(View v) {
			Matrix m = new Matrix();
			m.preScale(sx, sy);
			// Each flip builds a new bitmap from the previous bm, so flips add up and two of the
			// same cancel out; the size never changes.
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
			cropimage.setImageBitmap(bm);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
