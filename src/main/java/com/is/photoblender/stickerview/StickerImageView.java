/*
 * Stacks a sticker's picture and its border view in one FrameLayout, a 150 dp square, adding the
 * border last so it draws on top. Only one sticker shows its border at a time, tracked in the
 * static currentSticker that all instances share.
 */
package com.is.photoblender.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.is.photoblender.R;

import java.io.InputStream;
import java.net.URL;

/**
 * A sticker picture with its control items (a frame around it) that show while it is the current
 * sticker.
 */
public class StickerImageView extends FrameLayout {
	static StickerImageView currentSticker;
	ImageView image;
	View controlItems;

	public StickerImageView(Context context) {
		super(context);
		int size = Math.round(150 * context.getResources().getDisplayMetrics().density);
		setLayoutParams(new LayoutParams(size, size));
		image = new ImageView(context);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		controlItems = new View(context);
		controlItems.setBackgroundResource(R.drawable.pb_sticker_border);
		addView(controlItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Loads the picture at url off the main thread and shows it when it arrives.
	 */
	public void setImageFromUrl(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// post hands the bitmap to the UI thread, where views may be changed; if
					// decoding fails, the bitmap is null and the picture is cleared.
					post(new Runnable() {
						@Override
						public void run() {
							image.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// A failed download is only printed, and the view keeps its previous picture.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Makes sticker the current one: its control items show and the previous one's hide.
	 */
	public void setCurrentSticker(StickerImageView sticker) {
		// Picking the current sticker again skips the hiding step, so its border simply stays
		// shown. The method acts on its argument, not on the instance it is called on.
		if (currentSticker != null && currentSticker != sticker)
			currentSticker.setControlItemsHidden(true);
		currentSticker = sticker;
		sticker.setControlItemsHidden(false);
	}

	public boolean getControlItemsHidden() {
		// Both INVISIBLE and GONE count as hidden here.
		return controlItems.getVisibility() != View.VISIBLE;
	}

	public void setControlItemsHidden(boolean hidden) {
		// INVISIBLE rather than GONE keeps the border's place in the layout.
		controlItems.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
	}
}
