/*
 * Reports the Android ID, OS release, API level, locale parts and time zone. Only getAndroidID,
 * the one instance method, reads the static Context that initSystemInfo stores. The static methods
 * read Build, Locale and TimeZone directly and need no setup.
 */
package com.game.sdk.utils.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.game.sdk.utils.Logger;

import java.util.Locale;
import java.util.TimeZone;

public class SystemInfo {

	private static Context mContext = null;

	public static SystemInfo getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new SystemInfo();
				}
			}
		}
		return instance;
	}

	private void SystemInfo() {
	}

	public void initSystemInfo(Context context) {
		mContext = context;
	}

	private static SystemInfo instance = null;
	private static byte[] lock = new byte[0];

	@SuppressLint("HardwareIds")
	public String getAndroidID() {
		String ANDROID_ID = "";
		// Any exception, including one from a Context that was never set, is logged and gives an
		// empty string.
		try {
			ANDROID_ID = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			Logger.d("---getAndroidID--------Exception------" + e.getMessage());
			ANDROID_ID = "";
		}
		return ANDROID_ID;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getOSApiLevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getSystemLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * This method and getSystemLanguage both read the default locale, for example "US" and "en".
	 * Each returns an empty string when the locale lacks that part.
	 */
	public static String getSystemCountry() {
		return Locale.getDefault().getCountry();
	}

	public static String getTimeZone() {
		TimeZone tz = TimeZone.getDefault();
		// Returns the long name in the default locale, such as "Central European Standard Time",
		// rather than an id or an offset.
		return tz.getDisplayName();
	}

	
}
