/*
 * Checks runtime permissions against a given context, for one permission name or a whole list.
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils

import android.content.Context
import android.content.pm.PackageManager

import java.util.ArrayList

internal object PermissionUtils {

     fun hasPermissionGroup(permission: String?, context: Context): Boolean {
        // A null name throws here because of the non-null assertion.
        val permissionState = context.checkSelfPermission(permission!!)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * whether every permission in the list is granted
     */
    fun hasPermissionGroup(permission: ArrayList<String>?, context: Context): Boolean {
        // A null or empty list counts as granted; the loop stops at the first permission that is
        // denied.
        if (permission != null) {
            for (str in permission) {
                if (!hasPermissionGroup(str, context)) {
                    return false
                }
            }
        }
        return true
    }

}
