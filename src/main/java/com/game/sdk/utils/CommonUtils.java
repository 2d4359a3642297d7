/*
 * Static helpers that return a random UUID string and the current Unix time in whole seconds, both
 * as strings.
 */
package com.game.sdk.utils;

import java.util.UUID;

public class CommonUtils {

	/**
	 * 生成一个新的随机 id
	 */
	public static String getGUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 当前时间，单位秒
	 */
	public static String getTimeSecond() {
		return String.valueOf(System.currentTimeMillis() / 1000L);
	}
}
