// Stand-in for the Toutiao AppLog SDK (not served by any registry here): only what
// ThirdDataReportManager calls. It sends nothing anywhere; it logs what it is given under the tag
// "TeaAgent", so that a run shows what the app reported.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {
	public static final String TAG = "TeaAgent";

	public static void init(TeaConfig config) {
		Log.i(TAG, "init appName=" + config.appName + " channel=" + config.channel + " aid=" + config.aid);
	}

	public static void setDebug(boolean debug) {
		Log.i(TAG, "setDebug " + debug);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void setUserUniqueID(String uid) {
		Log.i(TAG, "setUserUniqueID " + uid);
	}
}
