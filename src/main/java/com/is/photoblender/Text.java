/*
 * Edits the text layer held in TextActivity's static fields. textstring and textcolor fill the
 * field on open, and the colour dialog writes textcolor at once. Done writes textstring and
 * textttf and puts the rendered bitmap into text_image before closing.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Types the text of TextActivity and picks its colour; done draws it in the app's font onto
 * TextActivity.text_image.
 */
public class Text extends MyBaseActivityWithAds {
	EditText edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_text_input);
		edit = (EditText) findViewById(R.id.edit_text);
		edit.setText(TextActivity.textstring);
		edit.setTextColor(TextActivity.textcolor);
		findViewById(R.id.color_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog starts at the current colour. OK updates both the shared colour and
				// the field's preview; cancel changes nothing.
				new AmbilWarnaDialog(Text.this, TextActivity.textcolor, new OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						TextActivity.textcolor = color;
						edit.setTextColor(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				}).show();
			}
		});
		findViewById(R.id.done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edit.getText().toString();
				// Blank or spaces-only text shows a toast and keeps the screen open with nothing
				// written; any other text is kept as typed, spaces included. An empty string would
				// measure 0 wide in drawText, and createBitmap rejects a zero width.
				if (text.trim().length() == 0) {
					Toast.makeText(getApplicationContext(), getString(R.string.pb_text_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				TextActivity.textstring = text;
				TextActivity.textttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
				TextActivity.text_image.setImageBitmap(drawText(text, TextActivity.textttf, TextActivity.textcolor));
				finish();
			}
		});
		setTextViewFont(R.id.headertext);
	}

	/**
	 * The text in one line, 40 dp high, on a transparent bitmap just its size.
	 */
	Bitmap drawText(String text, Typeface typeface, int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setColor(color);
		// 40 dp in pixels: at density 2 the text is 80 px high.
		paint.setTextSize(40 * getResources().getDisplayMetrics().density);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// ascent is negative, so descent minus ascent is the full line height: -74 and 19 give 93
		// px. ceil rounds up so that no glyph edge is cut off.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
				(int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
		// Putting the baseline at -ascent places the top of the tallest glyph at y 0.
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}
}
