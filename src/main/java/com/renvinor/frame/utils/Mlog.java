/*
 * Wraps android.util.Log so every debug and error message carries the tag held in TAG.
 */
package com.renvinor.frame.utils;

import android.util.Log;

/**
 * Debug and error logs under one tag.
 */
public class Mlog {
	static String TAG = "Mlog";

	public static void D(String msg) {
		Log.d(TAG, msg);
	}

	public static void E(String msg) {
		Log.e(TAG, msg);
	}
}
