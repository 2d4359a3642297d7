/*
 * Reads the host app's package name, version code, version name and label through PackageManager,
 * using static methods on a lazily created singleton. Every method uses the static Context that
 * initPackagesInfo stores, so that call must come first. When the version lookups cannot find the
 * package, they return "0" instead of throwing.
 */
package com.game.sdk.utils.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackagesInfo {

	private static Context mContext = null;

	public static PackagesInfo getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new PackagesInfo();
				}
			}
		}
		return instance;
	}

	private void PackagesInfo() {
	}

	public void initPackagesInfo(Context context) {
		mContext = context;
	}

	private static PackagesInfo instance = null;
	private static byte[] lock = new byte[0];


    public static String getPackageName(){
		return mContext.getPackageName();
	}

	public static String getVersionCode() {
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			// Returned as a decimal string, so versionCode 12 gives "12".
			int version_code = pi.versionCode;
			return String.valueOf(version_code);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return String.valueOf(0);
		}
	}

	public static String getVersionName() {
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			String version_name = pi.versionName;
			// String.valueOf turns a null versionName into the text "null", not an empty string.
			return String.valueOf(version_name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// The fallback is "0", the same as in getVersionCode, even though a version name is
			// expected here.
			return String.valueOf(0);
		}
	}

	public static String getAppName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = mContext.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException ignored) {
		} catch (Exception e) {

		}
		// When no PackageManager was obtained, for example because getApplicationContext failed,
		// the result is an empty string.
		return (String) (packageManager != null ? packageManager
				.getApplicationLabel(applicationInfo) : "");

	}
}
