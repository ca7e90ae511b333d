/*
 * Checks a runtime permission by calling Context.checkSelfPermission through reflection. A missing
 * method or a failed call is caught, printed, and reported as not granted.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class PermissionUtils {

	/**
	 * 检测权限，true代表已同意，false代表拒绝
	 * 
	 * @param premission 手机权限常量
	 */
	public static boolean checkPermission(final Context context,
			final String premission) {

		boolean isHave = false;
		try {
			Class clazz = Class.forName("android.content.Context");
			Method method = clazz.getMethod("checkSelfPermission",
					new Class[] { String.class });
			Object result = method.invoke(context,
					premission);
			// Zero is PackageManager.PERMISSION_GRANTED. A denial returns -1, which leaves the
			// result false.
			if ((result instanceof Integer)
					&& Integer.valueOf(String.valueOf(result)) == 0) {
				isHave = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isHave;
	}

}
