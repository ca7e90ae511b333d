/*
 * Checks runtime permissions against the given context, either for one permission or for a list
 * whose members must all be granted.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {

    /**
     * 判断单个权限
     */
    fun hasPermissionGroup(permission: String?, context: Context): Boolean {
        return (context.checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 判断多个权限
     */
    fun hasPermissionGroup(permission: ArrayList<String>?, context: Context): Boolean {
        // A null or empty list counts as granted and returns true.
        if (permission != null) {
            for (item in permission) {
                if (!hasPermissionGroup(item, context)) {
                    return false
                }
            }
        }
        return true
    }
}
