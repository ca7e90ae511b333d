package com.ralvifen.framework.mobile.logservice.utils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class EncryptUtil {

	/**
	 * These caches are not used by the methods here.
	 */
	public static final Map md5Cache = new HashMap();
	
	public static final Map hexCache = new HashMap();

	/**
	 * MD5加密
	 */
	public static String md5(String data) {
		// Returns null for null input and "" if hashing fails. The bytes come from the platform
		// default charset.
		if (data == null) {
			return null;
		} 
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] re = md.digest(data.getBytes());
			if (re == null) {
				return "";
			}
			return toHex(re);
		} catch (Throwable e) {
			YdLog.logException(e);
		}
		return "";
	}

	/**
	 * <p>
	 * Converts an array of bytes into a string of characters representing the
	 * hexidecimal values of each byte in order. The returned string will be
	 * double the length of the passed array, as it takes two characters to
	 * represent any given byte.
	 * </p>
	 * 
	 * @param data
	 *            a byte[] to convert to Hex characters
	 * @return A String containing lower-case hexadecimal characters
	 */
	public static String toHex(byte[] data) {

		if (data == null) {
			throw new IllegalArgumentException("byte array must not be null");
		}

		// Each byte becomes two chars, so the capacity is length*2. Masking with 0xF0 before the
		// shift keeps negative bytes from sign-extending.
		StringBuilder sb = new StringBuilder(data.length << 1);
		int l = data.length;
		for (int i = 0; i < l; i++) {
			sb.append(Character.forDigit((0xF0 & data[i]) >> 4, 16));
			sb.append(Character.forDigit(0x0F & data[i], 16));
		}

		return sb.toString();
	}

}
