/*
 * Wraps private SharedPreferences reads and writes, and builds first-use records on top of them.
 * getOrSet returns a stored value, or stores and returns the value passed in when the key holds
 * nothing, so the activation time and GUID are fixed by their first call. Most keys live in the
 * 37DATA file, but getActivationTime takes the file name from the caller. getIsFristLoginToday
 * only compares today's date with LASTLAUNCH and does not write it.
 */
package com.game.sdk.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SharedPreferences 读写，用户数据保存在 37DATA
 */
public class ApplicationPrefUtils {
	private static final String PREFS_NAME = "37DATA";

	public static String getString(Context context, String prefsName, String key, String defValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void setString(Context context, String prefsName, String key, String value) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	/**
	 * 激活时间：第一次调用时记录当前时间（秒），之后返回记录的值
	 */
	public static String getActivationTime(Context context, String prefsName) {
		// The current time is computed on every call, even when a stored value wins; it is saved
		// only when the key is empty.
		return getOrSet(context, prefsName, "ACTIVATION_TIME", CommonUtils.getTimeSecond());
	}

	/**
	 * 激活码：第一次调用时生成，之后保持不变
	 */
	public static String getGuid(Context context) {
		return getOrSet(context, PREFS_NAME, "GUID", CommonUtils.getGUID());
	}

	private static String getOrSet(Context context, String prefsName, String key, String firstValue) {
		String value = getString(context, prefsName, key, "");
		// An empty string counts as absent, so a value stored as "" is replaced on the next call.
		if (value.isEmpty()) {
			value = firstValue;
			setString(context, prefsName, key, value);
		}
		return value;
	}

	/**
	 * 今天是否第一次启动：LASTLAUNCH 不是今天的日期（yyyy-MM-dd）时为 true
	 */
	public static boolean getIsFristLoginToday(Context context) {
		// SimpleDateFormat uses the default time zone here, so the day changes at local midnight.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return !today.equals(getString(context, PREFS_NAME, "LASTLAUNCH", ""));
	}

	public static void setActiveTime(Context context, String activeTime) {
		setString(context, PREFS_NAME, "ACTIVE_TIME", activeTime);
	}
}
