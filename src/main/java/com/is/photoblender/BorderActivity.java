/*
 * Adds a solid-color border around the shared edited image in PhotoEditor.edBitmap and previews it
 * live. The seek bar sets the border width and the color dialog sets its color, and each change
 * rebuilds the preview through addBorder from the untouched source, so borders never stack.
 * Holding the compare button shows the source without a border. Done writes the bordered result
 * back to PhotoEditor.edBitmap and closes the screen.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class BorderActivity extends MyBaseActivityWithAds {

	Button color_button;
	ImageView image, done,compare;
	/**
	 * bitmap is the borderless source that every redraw starts from; bit is the latest bordered
	 * result, and it is what gets shown and saved.
	 */
	Bitmap bit,bitmap;
	RelativeLayout header,rel;
	TextView headertext;
	Typeface ttf;
	/**
	 * Defaults are a white border 5 pixels wide; both values are read by every addBorder call, so
	 * each listener updates its own field before redrawing.
	 */
	int color=Color.WHITE, size=5;
	Animation bottomUp, bottomDown;
	
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	
	SeekBar seek;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate,R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_borber);

		header = (RelativeLayout) findViewById(R.id.header);
		rel = (RelativeLayout) findViewById(R.id.rel);
		image = (ImageView) findViewById(R.id.image);
		done = (ImageView) findViewById(R.id.done);
		color_button = (Button) findViewById(R.id.color_button);
		seek = (SeekBar) findViewById(R.id.seek);
		headertext = (TextView) findViewById(R.id.headertext);
		compare = (ImageView) findViewById(R.id.compare);
		
		bitmap = PhotoEditor.edBitmap;
		bit = PhotoEditor.edBitmap;
		// The first preview already has the default border: a 400x300 source becomes a 410x310
		// bit.
		bit = addBorder(bitmap, size, color);	
		
		
		image.setImageBitmap(bit);
		seek.setMax(100);
		// The listener is attached only after this call, so setting the start position triggers no
		// extra redraw.
		seek.setProgress(size);

		
	
		ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		
		
		color_button.setOnClickListener(new BorderColorButtonListener());
		seek.setOnSeekBarChangeListener(new BorderSizeSeekListener());
		
		done.setOnClickListener(new BorderDoneClickListener());
		compare.setOnTouchListener(new BorderCompareTouchListener());
		
		
		setTextViewFont(R.id.headertext);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale,R.anim.pb_activity_close_translate);
	}

	/**
	 * Fills the whole enlarged canvas with the color and then draws the source on top, offset by
	 * borderWidth, so only a borderWidth-wide strip stays visible on each side. For example,
	 * 100x50 with width 5 gives 110x60 with the source at (5,5); width 0 gives a same-size copy.
	 */
	private Bitmap addBorder(Bitmap src, int borderWidth, int color) {
        
		int dstWidth = src.getWidth() + borderWidth * 2;
        int dstHeight = src.getHeight() + borderWidth * 2;
        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight,
                src.getConfig());
        Canvas canvas = new Canvas(dst);
        canvas.drawColor(color);
        canvas.drawBitmap(src, borderWidth, borderWidth, null);
        return dst;
    }
	
	class BorderColorButtonListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(BorderActivity.this, color, new BorderColorPickerListener());
			dialog.show();
		}
		
		class BorderColorPickerListener implements OnAmbilWarnaListener{

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color1) {
				// Storing the color first lets later seek bar moves keep the chosen color.
				color = color1;
				bit=addBorder(bitmap, size, color);		
				image.setImageBitmap(bit);
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
				
				
			}			
		}
	}
	

	class BorderSizeSeekListener implements  OnSeekBarChangeListener{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			// Progress runs from 0 to 100 because of setMax in onCreate, and each callback
			// allocates a new bitmap.
			size = progress;
			bit=addBorder(bitmap, size, color);
			image.setImageBitmap(bit);			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
			
		}
		
		
	};	
	
	class BorderDoneClickListener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			
				// If nothing was changed, bit still holds the default 5-pixel white border from
				// onCreate, so that is what gets saved.
				PhotoEditor.edBitmap = bit;
				finish();
				
		}
		
	};
	
	class BorderCompareTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch(event.getAction())
	    	{
	    	case MotionEvent.ACTION_DOWN:
	    		image.setImageBitmap(bitmap);
	    		break;
	        
	        case MotionEvent.ACTION_UP:
	        	image.setImageBitmap(bit);
	    		break;
	    	}
			// Returning true consumes ACTION_DOWN, which is needed for the matching ACTION_UP to
			// reach this listener and restore the preview.
			return true;
		}
		
	}
	
	/**
	 * True only when there is an active network that reports it is connected; a null active
	 * network gives false.
	 */
	@SuppressWarnings("deprecation")
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}


	@Override
	protected void onResume() {
	    super.onResume();
	    
	}

	
}
