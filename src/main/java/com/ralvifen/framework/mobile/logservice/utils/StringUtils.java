/*
 * Left-pads a string with zeros to three characters: "7" becomes "007", "1234" stays unchanged,
 * and a null argument throws.
 */
package com.ralvifen.framework.mobile.logservice.utils;

public class StringUtils {

	/**
	 * 补0，不够3的补齐，超过3的不截取
	 */
	public static String padWithZeros(String param) {
		if (param.length() >= 3) {
			return param;
		}
		int count = 3 - param.length();
		StringBuffer stringBuffer2 = new StringBuffer();
		for (int i = 0; i < count; i++) {
			stringBuffer2.append(0);
		}
		stringBuffer2.append(param);
		return stringBuffer2.toString();
	}
}
