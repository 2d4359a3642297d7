package com.game.sdk.utils;

import java.security.MessageDigest;

public class MD5Util {

	/**
	 * Lowercase 32-digit hex MD5 of the UTF-8 text; "" for a null text or when no digest can be made.
	 */
	public static String getMd5(String text) {
		if (text == null) {
			return "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking to 0..255 keeps each byte at two hex digits; byte -1 gives "ff", not a
				// sign-extended value.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
