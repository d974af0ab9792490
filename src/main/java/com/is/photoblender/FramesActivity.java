/*
 * Lets the user try frames over PhotoEditor.edBitmap and keep one. Each frame button draws its
 * frame over the unframed source through drawOver, which OverlaysActivity also uses. Done stores
 * the last framed result in edBitmap.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Draws the chosen frame, scaled to the picture, over PhotoEditor.edBitmap; done writes the result
 * back to it.
 */
public class FramesActivity extends MyBaseActivityWithAds {
	ImageView image;
	/**
	 * bitmap is the unframed source; result the latest framed picture.
	 */
	Bitmap bitmap, result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_frames);
		image = (ImageView) findViewById(R.id.image);
		// Both start as the same object, so done before any frame is picked hands back the picture
		// unchanged.
		bitmap = result = PhotoEditor.edBitmap;
		image.setImageBitmap(result);
		findViewById(R.id.frame1).setOnClickListener(new FrameListener(R.drawable.frame1));
		findViewById(R.id.frame2).setOnClickListener(new FrameListener(R.drawable.frame2));
		findViewById(R.id.frame3).setOnClickListener(new FrameListener(R.drawable.frame3));
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoEditor.edBitmap = result;
				finish();
			}
		});
		setTextViewFont(R.id.headertext);
	}

	class FrameListener implements OnClickListener {
		int frame;

		FrameListener(int frame) {
			this.frame = frame;
		}

		@Override
		public void onClick(View v) {
			// Drawing over bitmap rather than result makes a new frame replace the old one instead
			// of piling on top of it; 255 draws it fully opaque.
			result = drawOver(getResources(), bitmap, frame, 255);
			image.setImageBitmap(result);
		}
	}

	/**
	 * A copy of picture with the drawable drawn over it, scaled to the picture's size, at opacity
	 * alpha (0 to 255).
	 */
	static Bitmap drawOver(Resources res, Bitmap picture, int drawableId, int alpha) {
		// The mutable copy lets the canvas draw without touching picture, which stays the clean
		// source for the next call.
		Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(alpha);
		// A null source rect takes the whole frame image, and the destination is the whole
		// picture, so the frame is stretched to fit with its aspect ignored: a 500x500 frame on a
		// 1000x500 photo is doubled in width only. FILTER_BITMAP_FLAG smooths that scaling.
		new Canvas(out).drawBitmap(BitmapFactory.decodeResource(res, drawableId), null,
				new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
		return out;
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
