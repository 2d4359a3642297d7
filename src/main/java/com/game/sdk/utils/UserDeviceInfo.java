/*
 * Collects a fixed set of device, package and channel values under short keys and encodes them as
 * one Base64 string. The LinkedHashMap keeps insertion order, so getDeviceInfo() emits the keys in
 * the order the constructor adds them. Values are read from UserInformation once, at construction.
 */
package com.game.sdk.utils;

import android.util.Base64;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are Objects, turned to text by StringBuilder.append in getDeviceInfo().
 */
public class UserDeviceInfo extends LinkedHashMap<String, Object> implements Serializable {
	public static final long serialVersionUID = 1L;

	public UserDeviceInfo() {
		super();
		// IC is always "1" and DF is always "android", whatever the device reports.
		put(KEY_IS_CLIENT, "1");
		put(KEY_DEVICEFORM, "android");//设备形式
		put(KEY_OS_VERSION, UserInformation.getInstance().getOSVersion());// 系统版本
		put(KEY_ACTIVATION_TIME, UserInformation.getInstance().getActivationTime());//激活时间
		put(KEY_DEVICE_CODE, UserInformation.getInstance().getDeviceCode());//设备码
		put(KEY_PHONE_MODEL, UserInformation.getInstance().getPhoneModel());//设备型号
		// H5游戏需要浏览器信息是否可以获取
		put(KEY_BROWSER, "");//浏览器
		put(KEY_ACTIVATION_CODE, UserInformation.getInstance().getGuid());//激活码
		put(KEY_RESOLUTION, UserInformation.getInstance().getScreenResolut());//分辨率
		put(KEY_PACKAGE_NAME, UserInformation.getInstance().getPackageName());//包名
		put(KEY_PACKAGE_VERSION, UserInformation.getInstance().getVersionCode());//包版本号
		// SDKV holds the package version name, while PV holds the version code.
		put(KEY_SDK_VERSION, UserInformation.getInstance().getVersionName());//sdk版本号
		put(KEY_IDFA, "");
		// ANDROIDID
		put(KEY_ANDROIDID, UserInformation.getInstance().getAndroidID());
		// 真实的ANDROIDID
		put(KEY_UEANDROIDID, UserInformation.getInstance().getUeAndroidID());

		// 渠道推广字段
		put(KEY_SDK_RF, UserInformation.getInstance().getReferer());//渠道来源
		put(KEY_SDK_RFP, UserInformation.getInstance().getRefererParam());//渠道开发计划
		put(KEY_SDK_ADP, UserInformation.getInstance().getAdparam());//广告来源
	}

	// 是否是客户端
	public static final String KEY_IS_CLIENT = "IC";
	// 设备形式
	public static final String KEY_DEVICEFORM = "DF";
	// 系统版本
	public static final String KEY_OS_VERSION = "OS";
	// IMEI
	public static final String KEY_IMEI = "IMEI";
	// 激活时间
	public static final String KEY_ACTIVATION_TIME = "AT";
	// 设备码
	public static final String KEY_DEVICE_CODE = "DC";
	// 设备型号
	public static final String KEY_PHONE_MODEL = "PM";
	// 浏览器
	public static final String KEY_BROWSER = "BW";
	// 激活码
	public static final String KEY_ACTIVATION_CODE = "AC";
	// 分辨率
	public static final String KEY_RESOLUTION = "RL";
	// 包名
	public static final String KEY_PACKAGE_NAME = "PN";
	// 包版本号
	public static final String KEY_PACKAGE_VERSION = "PV";
	// sdk版本号
	public static final String KEY_SDK_VERSION = "SDKV";
	// IDFA
	public static final String KEY_IDFA = "IDFA";
	// ANDROIDID
	public static final String KEY_ANDROIDID = "ADID";
	// UEANDROIDID
	public static final String KEY_UEANDROIDID = "UEADID";
	// 渠道来源
	public static final String KEY_SDK_RF = "SDK_RF";
	// 渠道开发计划
	public static final String KEY_SDK_RFP = "SDK_RFP";
	// 广告来源
	public static final String KEY_SDK_ADP = "SDK_ADP";

	/**
	 * Joins entries as key=value with "|" between them, e.g. "IC=1|DF=android|OS=...". A null
	 * value is written as an empty string rather than "null".
	 */
	public String getDeviceInfo() {
		StringBuilder stringBuilder = new StringBuilder();
		for (Map.Entry<String, Object> entry : entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value == null) {
				value = "";
			}
			stringBuilder.append(key).append("=").append(value).append("|");
		}

		// Removes the trailing "|"; this relies on the map holding at least one entry, which the
		// constructor ensures.
		String deviceInfo = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

		// Uses the default charset; NO_WRAP keeps the output on one line without newline breaks.
		return Base64.encodeToString(deviceInfo.getBytes(), Base64.NO_WRAP);

	}

}
