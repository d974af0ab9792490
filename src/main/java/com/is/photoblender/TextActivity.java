/*
 * Shows the picture held in PhotoEditor.edBitmap, scaled to fit the screen below a header, with a
 * touch-handled text image laid over it. The text button opens the Text screen through the ad
 * controller, and the done button captures the picture and overlay together as the new
 * PhotoEditor.edBitmap before closing. The static text fields hold the text, font and color
 * between screens, and both done and back put them back to empty, null and black.
 */
package com.is.photoblender;

import ads.MyAdmobController;
import ads.MyBaseActivityWithAds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvinor.frame.delegate.Idelegate;

public class TextActivity extends MyBaseActivityWithAds {
	RelativeLayout rel;
	ImageView image;
	/**
	 * Static, so it can be reached without an instance of this screen; it points at the view set
	 * by the latest onCreate.
	 */
	static ImageView text_image;
	ImageView text_button;
	ImageView done;
	RelativeLayout header;
	TextView headertext;

	Bitmap bitmap;
	static Typeface textttf;
	static int textcolor = Color.BLACK;
	static String textstring = "";
	Animation bottomUp, bottomDown;
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	Typeface ttf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate,
				R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_text);

		header = (RelativeLayout) findViewById(R.id.header);
		rel = (RelativeLayout) findViewById(R.id.rel);
		image = (ImageView) findViewById(R.id.image);
		text_image = (ImageView) findViewById(R.id.text_image);
		done = (ImageView) findViewById(R.id.done);
		text_button = (ImageView) findViewById(R.id.text_button);
		headertext = (TextView) findViewById(R.id.headertext);

		bitmap = PhotoEditor.edBitmap;
		// Header height in pixels from the launching intent, 102 when absent; it is taken off the
		// screen height left for the picture.
		int Header_height = getIntent().getIntExtra("forcal", 102);
		bitmap = resizeBitmap(bitmap, Header_height);
		image.setImageBitmap(bitmap);

		// The container is sized to the scaled bitmap so the capture in DoneClickListener covers
		// exactly the picture and whatever lies on it.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel.getLayoutParams();
		params.width = bitmap.getWidth();
		params.height = bitmap.getHeight();
		rel.setLayoutParams(params);
		text_image.setOnTouchListener(new MultiTouchListener());

		ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");

		text_button.setOnClickListener(new TextButtonClickListener());
		done.setOnClickListener(new DoneClickListener());
		setTextViewFont(R.id.headertext);
	}

	class DoneClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Resets the shared text state so the next visit starts blank.
			textstring = "";
			textttf = null;
			textcolor = Color.BLACK;

			rel.setDrawingCacheEnabled(true);
			// A copy is taken because turning the drawing cache off discards the cache bitmap.
			PhotoEditor.edBitmap = Bitmap.createBitmap(rel.getDrawingCache());
			rel.setDrawingCacheEnabled(false);
			finish();
		}

	}

	@Override
	protected void onPause() {

		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale,
				R.anim.pb_activity_close_translate);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		textstring = "";
		textttf = null;
		textcolor = Color.BLACK;
	}

	// scales the image to fit the screen below the header

	Bitmap resizeBitmap(Bitmap image, int Header_height) {
		// Every branch keeps the aspect ratio, and small pictures are scaled up as well as large
		// ones down.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		float Max_Width = displaymetrics.widthPixels;
		float Max_Height = displaymetrics.heightPixels - Header_height;
		float Widthin = 0;
		float Heightin = 0;
		float Ratiowidth = 0;
		float RatioHeight = 0;

		if (isNetworkAvailable()) {
			Widthin = image.getWidth();
			Heightin = image.getHeight();
			Ratiowidth = Widthin / Heightin;
			RatioHeight = Heightin / Widthin;
		} else {
			Widthin = image.getWidth();
			Heightin = image.getHeight();
			Ratiowidth = Widthin / Heightin;
			RatioHeight = Heightin / Widthin;
		}
		// With a 1080x1920 screen and header 102, the space is 1080x1818. A 2000x1500 picture fits
		// the width and becomes 1080x810. A 600x800 picture has ratio 0.75 and height ratio 1.33,
		// so it falls to the last branch and becomes 1080x1440. A 500x1000 picture has height
		// ratio 2, so it fits the height and becomes 909x1818.
		if (Widthin > Max_Width) {
			Widthin = Max_Width;// aya to max width ma j hase
			Heightin = RatioHeight * Max_Width;// value wadhe ghati thase
		} else if (Heightin > Max_Height) {
			Heightin = Max_Height;
			Widthin = Max_Height * Ratiowidth;
		} else if (Ratiowidth > .75) {
			Widthin = Max_Width;
			Heightin = Max_Width * RatioHeight;
		} else if (RatioHeight > 1.5) {
			Heightin = Max_Height;
			Widthin = Max_Height * Ratiowidth;
		} else {
			Widthin = Max_Width;
			Heightin = Max_Width * RatioHeight;
		}
		// A picture fitted to the width can still be taller than the space, so it is fitted to the
		// height then.
		if (Heightin > Max_Height) {
			Heightin = Max_Height;
			Widthin = Max_Height * Ratiowidth;
		}
		// A 700x2000 picture fits the height at 1818 with a width of 636.3, which the cast
		// truncates to 636.
		int width = (int) Widthin;
		int height = (int) Heightin;
		image = Bitmap.createScaledBitmap(image, width, height, false);
		return image;
	}

	// network connectivity check
	private boolean isNetworkAvailable() {
		// True only when there is an active network and it is connected; no active network gives
		// false.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	class TextButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The Text screen is started from the ad controller's callback, so it opens only once
			// that callback runs.
			MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {

				@Override
				public void callBack(Object obj, int i) {
					startActivity(new Intent(TextActivity.this, Text.class));
				}
			});

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
