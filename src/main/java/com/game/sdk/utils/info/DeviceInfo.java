/*
 * Reports screen size, model, brand, manufacturer, serial and device id from Build constants and
 * system services, through static methods on a lazily created singleton. The Context those
 * services need sits in a static field set by initDeviceInfo. Without that call
 * getScreenResolution throws, while getIMEI catches the failure and returns an empty string. The
 * methods that read only Build need no setup.
 */
package com.game.sdk.utils.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {

	private static Context mContext = null;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DeviceInfo();
				}
			}
		}
		return instance;
	}

	private void DeviceInfo() {
	}

	public void initDeviceInfo(Context context) {
		mContext = context;
	}

	private static DeviceInfo instance = null;
	private static byte[] lock = new byte[0];

	public static String getScreenResolution() {
		WindowManager windowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (windowManager == null)
			return "";
		// From API 18 on, the real metrics include system decorations such as the navigation bar.
		// Older versions use getMetrics, which can report a smaller area. A width of 1080 and a
		// height of 2340 give "1080x2340".
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			windowManager.getDefaultDisplay().getRealMetrics(dm);
		} else {
			windowManager.getDefaultDisplay().getMetrics(dm);
		}
		String width = String.valueOf(dm.widthPixels);
		String height = String.valueOf(dm.heightPixels);
		return width + "x" + height;
	}

	public static String getPhoneModel() {
		// Spaces are stripped, so "Model A 1" becomes "ModelA1"; a null or empty model gives "".
		return TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", "");
	}

	public static String getPhoneBrand() {
		return Build.BRAND;
	}

	public static String getPhoneManufacturer() {
		return Build.MANUFACTURER;
	}

	@SuppressLint("HardwareIds")
	public static String getSimSerialNumber() {
		return Build.SERIAL;
	}

	@SuppressLint({ "MissingPermission", "HardwareIds" })
	public static String getIMEI() {
		String strDeviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any failure is swallowed and leaves the empty string. This covers a missing Context,
			// a missing permission, or no telephony service (a null manager).
			if (telephonyManager.getDeviceId() == null)
				strDeviceId = "";
			else
				strDeviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}

		return strDeviceId;
	}
}
