/*
 * Previews an overlay over PhotoEditor.edBitmap. Picking an overlay and moving the seek bar both
 * call redraw, which draws the chosen overlay over the untouched source through
 * FramesActivity.drawOver.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

/**
 * Lays the chosen overlay over PhotoEditor.edBitmap at the seek bar's opacity; done writes the
 * result back to it.
 */
public class OverlaysActivity extends MyBaseActivityWithAds {
	ImageView image;
	SeekBar seek;
	Bitmap bitmap, result;
	/**
	 * The chosen overlay's drawable, 0 before one is chosen.
	 */
	int overlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_overlays);
		image = (ImageView) findViewById(R.id.image);
		seek = (SeekBar) findViewById(R.id.seek);
		// result starts as the source itself, so done before any overlay is picked returns the
		// picture unchanged.
		bitmap = result = PhotoEditor.edBitmap;
		image.setImageBitmap(result);
		findViewById(R.id.overlay1).setOnClickListener(new OverlayListener(R.drawable.overlay1));
		findViewById(R.id.overlay2).setOnClickListener(new OverlayListener(R.drawable.overlay2));
		findViewById(R.id.overlay3).setOnClickListener(new OverlayListener(R.drawable.overlay3));
		seek.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Every change redraws at once, whether the user made it or code did.
				redraw();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoEditor.edBitmap = result;
				finish();
			}
		});
		setTextViewFont(R.id.headertext);
	}

	class OverlayListener implements OnClickListener {
		int drawable;

		OverlayListener(int drawable) {
			this.drawable = drawable;
		}

		@Override
		public void onClick(View v) {
			overlay = drawable;
			redraw();
		}
	}

	void redraw() {
		// This guard keeps a move of the bar before any overlay is picked from drawing anything.
		if (overlay != 0) {
			// The bar's progress goes straight in as the paint alpha, which runs from 0 to 255, so
			// 128 draws the overlay at about half opacity. Starting from bitmap each time makes
			// the new preview replace the last one instead of stacking on it.
			result = FramesActivity.drawOver(getResources(), bitmap, overlay, seek.getProgress());
			image.setImageBitmap(result);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
