/*
 * Adjusts contrast, brightness, saturation and sharpness of PhotoEditor.edBitmap with GPUImage
 * filters. A GPUImageView holds one filter at a time, so the adjustments are stacked by baking.
 * When a drag starts on a different seek bar from the last one used, the current rendered output
 * is captured, the view is replaced by a new GPUImageView loaded with that capture, and the new
 * filter is applied to it. The stop-tracking handlers set the flags so that dragging the same bar
 * again keeps tuning the live filter without baking. image1 holds the unfiltered source for
 * comparison, and Done saves a capture of the rendered view.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CBSSActivity extends MyBaseActivityWithAds {
	
	SeekBar coseek,brseek,saseek,shseek;
	RelativeLayout rel;
	GPUImageView image;
	ImageView done,compare,image1;
	Bitmap bitmap;
	TextView headertext,cotext,brtext,satext,shtext;
	Typeface ttf;
	/**
	 * mFilter is the filter currently on image, and mFilterAdjuster turns seek bar progress into
	 * that filter's setting; both are replaced together in switchFilterTo.
	 */
	private GPUImageFilter mFilter;
	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	// true when the next drag on that seek bar must first bake the current result into a fresh view
	Boolean brbool=true,cobool=true,sabool=true,shbool=true;
	
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate,R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_contrast_control);		
		
		image = (GPUImageView) findViewById(R.id.gpuimage);
		rel = (RelativeLayout) findViewById(R.id.rel);
		coseek = (SeekBar) findViewById(R.id.coseek);
		brseek = (SeekBar) findViewById(R.id.brseek);
		saseek = (SeekBar) findViewById(R.id.saseek);
		shseek = (SeekBar) findViewById(R.id.shseek);
		done = (ImageView) findViewById(R.id.done);
		compare = (ImageView) findViewById(R.id.compare);
		image1 = (ImageView) findViewById(R.id.image1);
		
		// All four bars start at 50. No change listeners are attached yet, so no filter is created
		// here.
		coseek.setProgress(50);
		brseek.setProgress(50);
		saseek.setProgress(50);
		shseek.setProgress(50);
		
		headertext = (TextView) findViewById(R.id.headertext);
		cotext = (TextView) findViewById(R.id.cotext);
		brtext = (TextView) findViewById(R.id.brtext);
		satext = (TextView) findViewById(R.id.satext);
		shtext = (TextView) findViewById(R.id.shtext);
		
		ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		
		cotext.setTypeface(ttf, Typeface.BOLD);
		brtext.setTypeface(ttf, Typeface.BOLD);
		satext.setTypeface(ttf, Typeface.BOLD);
		shtext.setTypeface(ttf, Typeface.BOLD);
		
		// finish() does not end onCreate, so with a null bitmap the code keeps running, and the
		// exception from bitmap.getWidth() below is caught by the catch block.
		bitmap=PhotoEditor.edBitmap;
		if(bitmap == null){
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.pb_check_import), Toast.LENGTH_SHORT).show();
			finish();
		}
		
		try{
			// The aspect ratio is width divided by height, so an 800x600 image gives 1.333.
			image.setRatio((float)bitmap.getWidth() / bitmap.getHeight());
			image.setImage(bitmap);
			image1.setImageBitmap(bitmap);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// The unfiltered copy stays hidden until the compare button is pressed.
		image1.setVisibility(View.INVISIBLE);
		
		coseek.setOnSeekBarChangeListener( new CBSSContrastSeekListener());
		brseek.setOnSeekBarChangeListener(new CBSSBrightnessSeekListener());
		saseek.setOnSeekBarChangeListener(new CBSSSaturationSeekListener());
		shseek.setOnSeekBarChangeListener(new CBSSSharpenSeekListener());
		
		
		done.setOnClickListener(new CBSSDoneClickListener());
		compare.setOnTouchListener(new CBSSCompareTouchListener());

		
		setTextViewFont(R.id.headertext);
		}	
	
	class CBSSDoneClickListener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			try {
				// capture() can throw InterruptedException; if that happens, the activity stays
				// open and edBitmap is not changed.
				PhotoEditor.edBitmap = image.capture();
				finish();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
				
				
		}
		
	};
	
	class CBSSCompareTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch(event.getAction())
	    	{
	    	case MotionEvent.ACTION_DOWN:
	    		image1.setVisibility(View.VISIBLE);
	    		break;
	        
	        case MotionEvent.ACTION_UP:
	        	image1.setVisibility(View.INVISIBLE);
	    		break;
	    	}
			return true;
		}
		
	}

	class CBSSContrastSeekListener implements OnSeekBarChangeListener{

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Only the bar that was just released is marked as live. Each other bar's next drag
			// will bake the current result before switching filters.
			cobool = false;
			brbool = true;
			sabool = true;
			shbool = true;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Example: the user releases contrast, so cobool is false and brbool is true. A later
			// brightness drag captures the contrast-filtered output, so brightness applies on top
			// of it and the contrast change is not lost.
			if(cobool){

				Bitmap newbitmap = null;
				try {
					newbitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The old view is dropped and the image field is pointed at the new one, so later
				// capture, filter and render calls all act on the baked view.
				rel.removeAllViews();
				image = new GPUImageView(getApplicationContext());

				image.setRatio((float)newbitmap.getWidth() / newbitmap.getHeight());
				image.setImage(newbitmap);
				image.requestRender();
				
				rel.addView(image);
			}
			// switchFilterTo does nothing if the same filter class is already set. This lets
			// repeated drags on one bar keep adjusting the existing filter.
			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.CONTRAST));
			image.requestRender();
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			// The adjuster is null only until the first switchFilterTo call. The guard covers
			// progress events that arrive before any filter exists.
			if (mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}	
			image.requestRender();
			
		}

		};


	
	class CBSSBrightnessSeekListener implements OnSeekBarChangeListener{

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			cobool = true;
			brbool = false;
			sabool = true;
			shbool = true;
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if(brbool){

				Bitmap newbitmap = null;
				try {
					newbitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				rel.removeAllViews();
				image = new GPUImageView(getApplicationContext());

				image.setRatio((float)newbitmap.getWidth() / newbitmap.getHeight());
				image.setImage(newbitmap);
				image.requestRender();
				
				rel.addView(image);
			}
			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.BRIGHTNESS));
			image.requestRender();
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			if (mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}
			image.requestRender();
			
		}

		};


	
	class CBSSSaturationSeekListener implements OnSeekBarChangeListener{

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			cobool = true;
			brbool = true;
			sabool = false;
			shbool = true;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if(sabool){

				Bitmap newbitmap = null;
				try {
					newbitmap = image.capture();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				rel.removeAllViews();
				image = new GPUImageView(getApplicationContext());

				image.setRatio((float)newbitmap.getWidth() / newbitmap.getHeight());
				image.setImage(newbitmap);
				image.requestRender();
				
				rel.addView(image);
				
			}
			switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.SATURATION));
			image.requestRender();
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			if (mFilterAdjuster != null) {
				mFilterAdjuster.adjust(progress);
			}
			image.requestRender();
		}

		};
	
		class CBSSSharpenSeekListener implements OnSeekBarChangeListener{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				cobool = true;
				brbool = true;
				sabool = true;
				shbool = false;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if(shbool){

					Bitmap newbitmap = null;
					try {
						newbitmap = image.capture();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					rel.removeAllViews();
					image = new GPUImageView(getApplicationContext());

					image.setRatio((float)newbitmap.getWidth() / newbitmap.getHeight());
					image.setImage(newbitmap);
					image.requestRender();
					
					rel.addView(image);
					
				}
				switchFilterTo(GPUImageFilterTools.createFilterForType(CBSSActivity.this, GPUImageFilterTools.FilterType.SHARPEN));
				image.requestRender();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				if (mFilterAdjuster != null) {
					mFilterAdjuster.adjust(progress);
				}
				image.requestRender();
			}

			};

	private void switchFilterTo(final GPUImageFilter filter) {
		// Replaces the filter only when none is set yet, or when the new one is non-null and of a
		// different class. A filter of the same type is ignored, so its current setting is kept.
		if (mFilter == null || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
			mFilter = filter;

			image.setFilter(mFilter);
			// The new adjuster is bound to the new filter, so later progress values tune the
			// filter that is now on the view.
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale,R.anim.pb_activity_close_translate);
	}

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
