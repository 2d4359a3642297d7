/*
 * Loads a java.util.Properties set from a file in the app's assets; any exception is logged
 * through Logger and turned into a null result.
 */
package com.game.sdk.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class SDKUtil {

	/**
	 * 读取 assets 下的配置文件；读不到时返回 null
	 */
	public static Properties readPropertites(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			Properties properties = new Properties();
			// Properties.load on a byte stream reads ISO-8859-1, so other characters need unicode
			// escapes in the file.
			properties.load(in);
			return properties;
		} catch (Exception e) {
			Logger.e("read " + fileName + " failed: " + e.getMessage());
			return null;
		}
	}
}
