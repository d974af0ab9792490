/*
 * Shows a finished picture and offers three actions on it: a toast with its saved path, a share
 * chooser, and the app's store page. The file path arrives as the "path" extra of the launching
 * intent. onCreate fills the more-apps ad block, decodes a scaled bitmap into the image view,
 * wires the listeners and registers a broadcast receiver that onDestroy unregisters. Sharing
 * builds its intent on a worker thread while a non-cancelable progress dialog covers the screen;
 * the dialog is dismissed whether the share succeeds or throws. Entry and exit animations are set
 * in onCreate and onPause.
 */
package com.is.photoblender;

import ads.MyBaseActivityWithAds;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.plus.PlusOneButton;
import com.is.photoblender.adslibrary.Ads_init;
import com.is.photoblender.adslibrary.MoreAppAd;

import common_utils.DecodeIcon;

import java.io.File;

public class ShareActivity extends MyBaseActivityWithAds {
	/**
	 * Static, so it outlives a single instance of this screen; onResume clears it whenever it
	 * finds it set.
	 */
	static boolean show_dialog;
	TextView path_text, headertext;
	SharedPreferences pref;
	ImageView home, share, rate;
	RelativeLayout rel;
	Bitmap bitmap;
	String path, filename;
	String name;
	Typeface ttf;
	PlusOneButton mPlusOneButton;

	private static final String APPURL = "";
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Called right after super.onCreate so the entering animation pair replaces the default
		// transition.
		overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
		setContentView(R.layout.pb_activity_share);

		mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

		MoreAppAd moreappad = (MoreAppAd) findViewById(R.id.moreAppAds);

		// If Ads_init reports the more-apps data as already loaded, load is used; otherwise
		// requestandload is given this package name.
		if(Ads_init.isMoreAppsLoaded())
		{
			moreappad.load();
		}
		else
		{
			moreappad.requestandload(getPackageName());
		}

		// otherapps is a static view on MoreAppAd, styled here after the block is filled; its
		// height of 30 dp goes through dpToPx, giving 60 px at a density of 2.
		MoreAppAd.otherapps.setBackgroundResource(R.drawable.pb_header_shadow_background);
		MoreAppAd.otherapps.getLayoutParams().height = dpToPx(30);
		// Registration must stay paired with the unregisterReceiver call in onDestroy;
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(removewatermark_update, new IntentFilter("Remove_Watermark"));
		rel = (RelativeLayout) findViewById(R.id.rel);
		// The image field is declared lower in the class, next to SavedPathClickListener.
		image = (ImageView) findViewById(R.id.image);
		path_text = (TextView) findViewById(R.id.path_text);
		path_text.setVisibility(View.GONE);

		headertext = (TextView) findViewById(R.id.headertext);

		// The font must exist in the assets folder; the same typeface is applied to the path text
		// and to the ad block's views.
		ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		path_text.setTypeface(ttf, Typeface.BOLD);
		MoreAppAd.otherapps.setTypeface(ttf, Typeface.BOLD);
		MoreAppAd.settypeface(ttf, Typeface.BOLD);
		Intent intent = getIntent();
		// path is read by the bitmap decode, the saved-path toast and the file handed to the share
		// intent.
		path = intent.getStringExtra("path");
		name = intent.getStringExtra("name");
		bitmap = DecodeIcon.decodeScaleBitmapFromPath(path);
		image.setImageBitmap(bitmap);

		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// The go_home button only shows the saved-path toast; it does not navigate anywhere.
		findViewById(R.id.go_home).setOnClickListener(new SavedPathClickListener());
		findViewById(R.id.go_share).setOnClickListener(new ShareClickListener());
		findViewById(R.id.go_rate).setOnClickListener(new RateClickListener());

		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		setTextViewFont(R.id.headertext);
	}

	class SavedPathClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The path is appended directly after the string resource with no separator; a null
			// path is printed as "null".
			Toast.makeText(ShareActivity.this, getString(R.string.saved_image_path) + path, Toast.LENGTH_SHORT).show();
		}
	}

	ImageView image;

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause, so the exit animation pair also plays when another screen, such as
		// the share chooser, covers this one.
		overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);
	}

	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Scales by the logical density against the 160 dpi baseline. For example, at 320 dpi a
		// 30 dp value gives 30 * 2 = 60 px.
		int px = Math.round(dp * displayMetrics.density);
		return px;
	}

	/**
	 * Returns true only when an active network exists and reports connected; with no active
	 * network, getActiveNetworkInfo gives null and the result is false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
			return true;
		}
		return false;
	}

	private BroadcastReceiver removewatermark_update = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};

	/**
	 * Inserts a MediaStore row whose DATA column holds the file's absolute path, so gallery apps
	 * can list the picture; the returned row URI is not kept.
	 */
	private void addImageGallery(File file) {

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	class RateClickListener implements View.OnClickListener {

		public void onClick(View v) {

			// Opens the store page for this app's own package name through a plain VIEW intent.
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="
					+ getPackageName()));
			startActivity(viewIntent);
		}

		class RatePlayStoreListener implements DialogInterface.OnClickListener {

			/**
			 * Opens the same store link from a dialog button, then cancels the dialog that was
			 * clicked.
			 */
			public void onClick(DialogInterface dialog, int which) {
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="
						+ getPackageName()));
				startActivity(viewIntent);
				dialog.cancel();
			}
		}

		class SuggestionDialogListener implements DialogInterface.OnClickListener {

			/**
			 * Opens a second dialog asking about a suggestion: the first button sends an email,
			 * the second only closes it. The first dialog is cancelled once the second is shown.
			 */
			public void onClick(DialogInterface dialog, int which) {

				AlertDialog alertDialog = new AlertDialog.Builder(ShareActivity.this).create();
				alertDialog.setMessage(getResources().getString(R.string.pb_sugg_msg));

				alertDialog.setButton(getResources().getString(R.string.pb_yes1), new SuggestionEmailListener()); 
				alertDialog.setButton2(getResources().getString(R.string.pb_no1), new SuggestionCancelListener());

				alertDialog.show();
				dialog.cancel();
			}

			class SuggestionCancelListener implements DialogInterface.OnClickListener {

				public void onClick(DialogInterface dialog, int which) {

					dialog.cancel();
				}
			}

			class SuggestionEmailListener implements DialogInterface.OnClickListener {

				public void onClick(DialogInterface dialog, int which) {

					// ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; the
					// recipient, subject and body are supplied as extras.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:"));
					String[] emailIDs = new String[] { "feedback@photo-app.example"};
					intent.putExtra(Intent.EXTRA_EMAIL, emailIDs);
					intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.pb_app_name));
					intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.pb_email_msg));

					try {
						startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(ShareActivity.this, getResources().getString(R.string.pb_email_error), Toast.LENGTH_SHORT).show();
					}
					dialog.cancel();

				}
			}
		}
	}

	class ShareClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// Indeterminate dialog with an empty title; with setCancelable(false), back cannot
			// close it while the worker thread runs.
			final ProgressDialog ringProgressDialog = ProgressDialog.show(ShareActivity.this, "", getString(R.string.pb_plzwait), true);
			ringProgressDialog.setCancelable(false);
			new Thread(new Runnable() {

				public void run() {
					try {

						// Other apps may only read the picture through a content link that this app
						// grants them; a plain file link throws when the intent is sent.
						Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", new File(path));

						Intent shareImage = new Intent(android.content.Intent.ACTION_SEND);
						shareImage.setType("image/*");
						shareImage.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.pb_app_name));
						// The text is sharetext, a space, the app name, ". ", sharetext1 and the
						// store URL. With sharetext "Made with" and app name "X", it begins "Made
						// with X. " and the URL follows sharetext1 with no space added.
						shareImage.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.pb_sharetext) + " " + getResources().getString(R.string.pb_app_name) + ". " + getResources().getString(R.string.pb_sharetext1) + "https://play.google.com/store/apps/details?id=" + getPackageName());
						shareImage.putExtra(Intent.EXTRA_STREAM, uri);
						// Lets the receiving app read the content URI that getUriForFile produced.
						shareImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(Intent.createChooser(shareImage, getString(R.string.pb_shareusing)));

					} catch (Exception e) {
					}
					ringProgressDialog.dismiss();
				}
			}).start();
			ringProgressDialog.setOnDismissListener(new ShareDismissListener());
		}

		class ShareDismissListener implements DialogInterface.OnDismissListener {

			public void onDismiss(DialogInterface arg0) {

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onCreate.
		unregisterReceiver(removewatermark_update);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The button is initialized again on each resume with the URL constant and request code 0.
		mPlusOneButton.initialize(APPURL, PLUS_ONE_REQUEST_CODE);
		if (show_dialog) {

			show_dialog = false;

		}

	}

	private void requestNewInterstitial() {

	}
}
