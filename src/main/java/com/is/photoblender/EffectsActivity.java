/*
 * Previews PhotoEditor.edBitmap in a GPUImageView with one filter at a time, chosen by the effect
 * buttons through GPUImageFilterTools. Done renders the preview with its filter into a new bitmap
 * and stores it in edBitmap. Leaving any other way keeps edBitmap unchanged.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Applies one colour effect to PhotoEditor.edBitmap; done writes the rendered picture back to it.
 */
public class EffectsActivity extends MyBaseActivityWithAds {
	GPUImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_effects);
		image = (GPUImageView) findViewById(R.id.gpuimage);
		Bitmap bitmap = PhotoEditor.edBitmap;
		// The float cast keeps the ratio fractional: 800x600 gives 1.333, where integer division
		// would give 1 and distort the preview.
		image.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
		image.setImage(bitmap);
		findViewById(R.id.effect_none).setOnClickListener(new EffectListener(GPUImageFilterTools.FilterType.NONE));
		findViewById(R.id.effect_grayscale).setOnClickListener(new EffectListener(GPUImageFilterTools.FilterType.GRAYSCALE));
		findViewById(R.id.effect_sepia).setOnClickListener(new EffectListener(GPUImageFilterTools.FilterType.SEPIA));
		findViewById(R.id.effect_invert).setOnClickListener(new EffectListener(GPUImageFilterTools.FilterType.INVERT));
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// capture waits for the render; if that wait is interrupted, the screen stays
					// open and edBitmap keeps its old picture.
					PhotoEditor.edBitmap = image.capture();
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		setTextViewFont(R.id.headertext);
	}

	class EffectListener implements OnClickListener {
		GPUImageFilterTools.FilterType type;

		EffectListener(GPUImageFilterTools.FilterType type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// A fresh filter replaces the current one instead of stacking on it, so NONE, the
			// plain base filter, shows the unfiltered picture again.
			image.setFilter(GPUImageFilterTools.createFilterForType(EffectsActivity.this, type));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
