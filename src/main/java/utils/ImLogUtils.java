/*
 * Info-level logging gated by one shared static flag that starts false; while it is false, both
 * log methods do nothing.
 */
package utils;

import com.rallenia.obteto.common.utils.LogUtils;

public class ImLogUtils {

	public static boolean enabled = false;

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	public static void logInfo(String info) {
		if (enabled) {
			// Uses a fixed tag when the caller gives none.
			LogUtils.i("im_lgs", info);
		}
	}


	public static void logWithTag(String tag, String info) {
		if (enabled) {
			LogUtils.i(tag, info);
		}
	}
}
