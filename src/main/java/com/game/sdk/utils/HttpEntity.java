/*
 * Builds the parameter map for an HTTP request: device, package, config and ad-channel values
 * taken from UserInformation, overlaid with the caller's Bundle. Because the Bundle entries are
 * written last, a caller key such as "GAME_ID" replaces the built-in value. toString() renders the
 * map as a JSON object, and createJson() builds JSON from alternating key/value arguments.
 */
package com.game.sdk.utils;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keys and values are both strings; HashMap keeps no order, so JSON key order is arbitrary.
 */
public class HttpEntity extends HashMap<String, String> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * @param args		  传递参数
	 */
	public HttpEntity(Bundle args) {

		// 设备信息
		put("PACKAGE_NAME", UserInformation.getInstance().getPackageName());
		// Each getter is called fresh on construction, so values reflect UserInformation at that
		// moment; the device code may fall back to a stored UUID.
		put("MAC", UserInformation.getInstance().getMacAddress());
		put("PACKAGE_VERSION", UserInformation.getInstance().getVersionCode());
		put("PUBLISH_PLATFORM", UserInformation.getInstance().getPublishPlatform());
		put("PHONE_MODEL", UserInformation.getInstance().getPhoneModel());
		put("PHONEBRAND", UserInformation.getInstance().getPhoneBrand());
		put("PHONEMF", UserInformation.getInstance().getPhoneManufacturer());
		put("ANDROIDID", UserInformation.getInstance().getAndroidID());
		put("UEANDROIDID", UserInformation.getInstance().getUeAndroidID());

		put("IMEI", UserInformation.getInstance().getImei());
		// IDFA and BROWSER are always empty strings on this platform.
		put("IDFA", "");
		put("NET_TYPE", UserInformation.getInstance().getNetWorkType());
		put("THIRD_PLATFORM", UserInformation.getInstance().getThirdPlatform());
		put("LANGUAGE", UserInformation.getInstance().getSystemLanguage());
		put("OS_VERSION", UserInformation.getInstance().getOSVersion());
		put("SDK_VERSION", UserInformation.getInstance().getOSApiLevel());
		put("DEVICEFORM", UserInformation.getInstance().getDevicePlate());
		put("BROWSER", "");
		put("GAME_ID", UserInformation.getInstance().getGameId());
		put("PLAT_FORM", UserInformation.getInstance().getPlatform());
		put("PT_CODE", UserInformation.getInstance().getPTCode());
		put("REFERER_TYPE", UserInformation.getInstance().getRefererType());
		put("REFERER", UserInformation.getInstance().getReferer());
		put("REFERER_PARAM", UserInformation.getInstance().getRefererParam());
		put("AD_PARAM", UserInformation.getInstance().getAdparam());
		put("AD_TYPE", UserInformation.getInstance().getAdtype());
		put("BID", UserInformation.getInstance().getAdbid());
		put("LID", UserInformation.getInstance().getAdlid());
		put("ACTIVATION_CODE", UserInformation.getInstance().getGuid());
		put("DEVICE_CODE", UserInformation.getInstance().getDeviceCode());
		put("ACTIVATION_TIME", UserInformation.getInstance().getActivationTime());
		// LAUNCH_TIME is the construction time, not the app start time.
		put("LAUNCH_TIME", CommonUtils.getTimeSecond());
		put("RESOLUTION", UserInformation.getInstance().getScreenResolut());
		// getIsFirstLaunch() may write today's date to preferences, so building an entity has a
		// side effect.
		put("IS_FIRSTLAUNCH", UserInformation.getInstance().getIsFirstLaunch());
		put("SERIAL_NUMBER",UserInformation.getInstance().getSimSerialNumber());
		put("SUB_GAME_ID",UserInformation.getInstance().getCgameId());
		put("DEVICE_TOKEN", UserInformation.getInstance().getUmengDeviceToken());

		// args must be non-null. Bundle.getString returns null for a missing or non-String value,
		// so such keys are stored as "" rather than dropped.
		Set<String> set = args.keySet();
		for (String key : set) {
			String value = args.getString(key);
			if (value == null || value.isEmpty()) {
				put(key, "");
			} else {
				put(key, value);
			}
		}
	}

	@Override
	public String toString() {
		// An empty map short-cuts to "{}"; the constructor fills many keys, so this only applies
		// after the map has been cleared.
		if (isEmpty()) {
			return "{}";
		}
		JSONObject jsonObject = new JSONObject();
		for (Map.Entry<String, String> entry : entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			try {
				// org.json's put with a null value removes the key, so entries whose getter
				// returned null are left out of the JSON.
				jsonObject.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}

	protected static String createJson(Object... keyvalues) {
		int len = keyvalues.length;
		JSONObject jsonObject = new JSONObject();
		// An odd argument count gives "{}" instead of dropping the unpaired item.
		if ((len % 2) != 0) {
			return jsonObject.toString();
		}
		try {

			for (int i = 0; i < len / 2; i++) {
				// Keys go through String.valueOf, so a null key becomes "null". putOpt skips null
				// values, so createJson("a", 1, "b", null) yields {"a":1}.
				jsonObject.putOpt(String.valueOf(keyvalues[2 * i]), keyvalues[2 * i + 1]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
}
