// Stand-in for the Toutiao AppLog SDK's events (not served by any registry here): only what
// ThirdDataReportManager calls. It sends nothing anywhere; it logs under TeaAgent's tag.
package com.ss.android.common.lib;

import android.util.Log;

import com.ss.android.common.applog.TeaAgent;

public class EventUtils {

	public static void setRegister(String method, boolean isSuccess) {
		Log.i(TeaAgent.TAG, "register method=" + method + " success=" + isSuccess);
	}

	public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
			String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
		Log.i(TeaAgent.TAG, "purchase count=" + contentNumber + " success=" + isSuccess + " amount=" + currencyAmount);
	}
}
