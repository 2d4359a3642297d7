/*
 * Keeps one device UUID per install. The lazily built singleton reads it from the device_id
 * preferences file, or generates and saves a random one on first run, then hands out the same
 * parsed value.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备 UUID：第一次生成后保存在 device_id 配置中
 */
public class DeviceUUIDFactory {
	private static final String PREFS_FILE = "device_id";
	private static final String PREFS_DEVICE_ID = "device_id";
	private static DeviceUUIDFactory instance;
	private final UUID uuid;

	private DeviceUUIDFactory(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
		}
		// A stored value that is not UUID text makes UUID.fromString throw
		// IllegalArgumentException here.
		uuid = UUID.fromString(id);
	}

	/**
	 * Synchronized so that concurrent first calls build one instance; the context passed on later
	 * calls is ignored.
	 */
	public static synchronized DeviceUUIDFactory getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceUUIDFactory(context);
		}
		return instance;
	}

	public UUID getDeviceUUID() {
		return uuid;
	}
}
