/*
 * Thin static wrappers over android.util.Log at debug, info and error levels, all tagged GameSDK.
 */
package com.game.sdk.utils;

import android.util.Log;

/**
 * SDK 日志，统一使用一个 tag
 */
public class Logger {
	private static final String TAG = "GameSDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
