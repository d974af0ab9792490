/*
 * Starts the app's flow through two activity results, told apart by request code. The pick result
 * opens CropActivity1 with the picture's file path, and the crop result copies
 * CropActivity1.bitmap into the static resultBitmap before PhotoEditor starts.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The launcher: the user picks a photo, CropActivity1 crops it, and PhotoEditor opens on the crop.
 */
public class PB_MainActivity extends MyBaseActivityWithAds {
	private static final int PICK_REQUEST_CODE = 1;
	private static final int CROP_REQUEST_CODE = 2;
	/**
	 * The cropped picture PhotoEditor opens with ACTION_MAIN.
	 */
	static Bitmap resultBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pb_activity_main);
		findViewById(R.id.pick).setOnClickListener(new PickClickListener());
		setTextViewFont(R.id.headertext);
	}

	class PickClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_REQUEST_CODE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or crop leaves the user here.
		if (resultCode != RESULT_OK)
			return;
		// data is read only past the RESULT_OK check, since a cancelled pick may bring none.
		if (requestCode == PICK_REQUEST_CODE) {
			Intent crop = new Intent(this, CropActivity1.class);
			// CropActivity1 gets a file path worked out by PhotoEditor.getRealPathFromURI, not the
			// picker's link, under the extra named uri.
			crop.putExtra("uri", PhotoEditor.getRealPathFromURI(this, data.getData()));
			startActivityForResult(crop, CROP_REQUEST_CODE);
		} else if (requestCode == CROP_REQUEST_CODE) {
			// Set before startActivity, so the picture is in place when the editor is created.
			resultBitmap = CropActivity1.bitmap;
			Intent editor = new Intent(this, PhotoEditor.class);
			editor.setAction(Intent.ACTION_MAIN);
			startActivity(editor);
		}
	}
}
