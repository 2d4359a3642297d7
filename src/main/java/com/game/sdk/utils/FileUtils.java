/*
 * Reads a whole file from the app's private files directory into a UTF-8 string, copying it in 1
 * KB chunks through an in-memory buffer.
 */
package com.game.sdk.utils;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 读取应用 files 目录下的文件内容；文件不存在或读取失败时返回 null
	 */
	public static String readFile(Activity activity, String fileName) {
		try (InputStream in = activity.openFileInput(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, and n can be smaller than the buffer, so only the
			// first n bytes are copied.
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
