/*
 * Loads a picture from the file path in the "uri" extra, scales it to the screen, and shows it for
 * cropping in a CropImageView with a fixed aspect ratio. The flip buttons mirror bm and reload it
 * into the crop view. Done stores the cropped result in the static field bitmap and returns
 * RESULT_OK with an empty intent, so the image travels through that field rather than the intent.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.is.photoblender.crop.CropImageView;

public class CropActivity1 extends MyBaseActivityWithAds {

	ImageView horizontalflip,verticalflip,done;
	CropImageView cropimage;
	/**
	 * Being static, the cropped result stays available after this activity finishes.
	 */
	static Bitmap bitmap;
	Bitmap bm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.pb_activity_open_translate,R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_crop1_layout);
		// decodeFile returns null if the path cannot be decoded; in that case the screen shows a
		// toast and returns before any view is set up.
		bm = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		if(bm == null){
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.pb_check_import), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		bm = resizeBitmap(bm);
		cropimage = (CropImageView) findViewById(R.id.cropimage);
		cropimage.setFixedAspectRatio(true);
		
		cropimage.setImageBitmap(bm);		
		verticalflip = (ImageView) findViewById(R.id.verticalflip);
		horizontalflip = (ImageView) findViewById(R.id.horizontalflip);
		done = (ImageView) findViewById(R.id.done);
		
		verticalflip.setOnClickListener(new CropVerticalFlipListener());
		horizontalflip.setOnClickListener(new CropHorizontalFlipListener());
		done.setOnClickListener(new CropDoneClickListener());		
		setTextViewFont(R.id.appname);
	}
	
	class CropDoneClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {

			bitmap = cropimage.getCroppedImage();
			Intent intent = new Intent();
			// When embedded in a parent activity, the result must be set on the parent for the
			// caller to receive it.
			if (getParent() == null) {
			    setResult(RESULT_OK, intent);
			} else {
			    getParent().setResult(RESULT_OK, intent);
			}
			finish();		
		}
		
	}
	
	class CropVerticalFlipListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			 Matrix m = new Matrix();
		        m.preScale(1, -1);
		        
		        // Replacing bm makes flips add up, so two vertical flips bring back the original
		        // orientation. The crop selection is reset because the image is set again.
		        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
		        cropimage.setImageBitmap(bm);					

		}
	};
	
	class CropHorizontalFlipListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			Matrix m = new Matrix();
	        m.preScale(-1, 1);
	        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
	        cropimage.setImageBitmap(bm);					
		}   	
    };

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pb_activity_open_scale,R.anim.pb_activity_close_translate);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	}
	
	Bitmap resizeBitmap(Bitmap bitmap){
			try{

				DisplayMetrics metrics = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				float fwidth = metrics.widthPixels;
				float fheight = metrics.heightPixels;
				if(isNetworkAvailable()){
					float ffwidth = bitmap.getWidth();
					float ffheight = bitmap.getHeight();
					float ratio1 = ffwidth/ffheight;
					float ratio2 = ffheight/ffwidth;
					// Sizing starts from the screen size. An image wider than the screen is fitted
					// to the screen width; otherwise one taller than the screen is fitted to its
					// height. For example, on a 1080x1920 screen a 2160x1440 image becomes
					// 1080x720.
					if(ffwidth > fwidth){
						fheight = ratio2*fwidth;
					}
					else if(ffheight > fheight){
						fwidth = ratio1*fheight;
					}
					else{
					
						// An image that fits inside the screen is scaled up. If width/height is
						// above 0.75 it is fitted to the width, so 600x400 becomes 1080x720. A
						// 300x800 image (height/width 2.67) is fitted to the height and becomes
						// 720x1920.
						if(ratio1 > 3f/4){
							fheight = ratio2*fwidth;
						}
						else if(ratio2 > 3f/2){
							fwidth = ratio1*fheight;
						}
						else{
							fheight = ratio2*fwidth;
						}
					}
				}

				else{
					float ffwidth = bitmap.getWidth();
					float ffheight = bitmap.getHeight();
					float ratio1 = ffwidth/ffheight;
					float ratio2 = ffheight/ffwidth;
					if(ffwidth > fwidth){
						fheight = ratio2*fwidth;
					}
					else if(ffheight > fheight){
						fwidth = ratio1*fheight;
					}
					else{
					
						if(ratio1 > 3f/4){
							fheight = ratio2*fwidth;
						}
						else if(ratio2 > 3f/2){
							fwidth = ratio1*fheight;
						}
						else{
							fheight = ratio2*fwidth;
						}
					}
				}
				
				// The float sizes are cut down to whole pixels, and with filtering off the scaling
				// uses nearest-neighbour sampling. If any exception occurs, the original unscaled
				// bitmap is returned.
				bitmap = Bitmap.createScaledBitmap(bitmap, (int)fwidth, (int)fheight, false);
				}
			catch(Exception e){
				e.printStackTrace();
			}
			return bitmap;
	}
	
	/**
	 * The result picks which sizing branch resizeBitmap takes. It is true only for an active
	 * network that reports it is connected.
	 */
	@SuppressWarnings("deprecation")
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

}
