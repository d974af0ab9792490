/*
 * Turns PhotoEditor.edBitmap in 90-degree steps and flips it, each button applying one matrix to
 * the current result. Done stores the result back in edBitmap; leaving any other way keeps the old
 * picture.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Rotates and flips PhotoEditor.edBitmap; done writes the turned picture back to it.
 */
public class OrientationActivity extends MyBaseActivityWithAds {
	ImageView image;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_orientation);
		image = (ImageView) findViewById(R.id.image);
		bitmap = PhotoEditor.edBitmap;
		image.setImageBitmap(bitmap);
		// Each listener holds either a rotation with unit scale or a flip with no rotation, so the
		// order of the two matrix steps makes no difference for these buttons.
		findViewById(R.id.rotate_left).setOnClickListener(new TurnListener(-90, 1, 1));
		findViewById(R.id.rotate_right).setOnClickListener(new TurnListener(90, 1, 1));
		findViewById(R.id.horizontalflip).setOnClickListener(new TurnListener(0, -1, 1));
		findViewById(R.id.verticalflip).setOnClickListener(new TurnListener(0, 1, -1));
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoEditor.edBitmap = bitmap;
				finish();
			}
		});
		setTextViewFont(R.id.headertext);
	}

	class TurnListener implements OnClickListener {
		float degrees, sx, sy;

		TurnListener(float degrees, float sx, float sy) {
			this.degrees = degrees;
			this.sx = sx;
			this.sy = sy;
		}

		@Override
		public void onClick(View v) {
			Matrix m = new Matrix();
			m.preRotate(degrees);
			m.preScale(sx, sy);
			// The new bitmap is built from the previous result, so turns add up and two right
			// turns give 180 degrees. A 90-degree turn swaps the sides, so 400x300 becomes
			// 300x400.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			image.setImageBitmap(bitmap);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
