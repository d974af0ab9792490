package com.is.photoblender.adslibrary;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Ad state is kept in static fields, so every caller shares it. A null field means no response has
 * been stored.
 */
public class Ads_init {

	static String interstitial_response, moreapps_response;

	public static void showInterstitialAd(Context context) {
	}

	/*
	 * Returns true if an interstitial response has been set, false otherwise.
	 */
	public static boolean isLoaded() {
		// Any non-null value counts as loaded, including an empty string.
		if (interstitial_response != null) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Returns true if a more apps response has been set, false otherwise.
	 */
	public static boolean isMoreAppsLoaded() {
		if (moreapps_response != null) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Returns the stored interstitial response string.
	 */
	public static String getInterstitial_response() {
		return interstitial_response;
	}

	/*
	 * Returns the stored more apps response string.
	 */
	public static String getMoreapps_response() {
		return moreapps_response;
	}

	public static void setMoreapps_response(String sr) {
		moreapps_response = sr;
	}

	public void setInterstitial_response(String sr) {
		interstitial_response = sr;
	}

	public void loadInterstitialAds(final String access_key) {

	}

	/**
	 * This is an inner, non-static task because onPostExecute calls setInterstitial_response,
	 * which needs an Ads_init instance.
	 */
	class InterstitialAsyncTask extends AsyncTask<String, String, Void> {

		String response = null;

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			setInterstitial_response(response);

		}
	}

	public void loadMoreAppsAds(final String access_key) {

	}

	class MoreAppsAsyncTask extends AsyncTask<String, String, Void> {

		String response = null;

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Ads_init.setMoreapps_response(response);

		}

	}

}
