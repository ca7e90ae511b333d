/*
 * Extension helpers that report whether an Activity is null, finishing, destroyed, or has no
 * window token.
 */
package com.ralvifen.common.utils

import android.app.Activity
import android.os.Build

fun Activity?.isBedToken(): Boolean {
    return this == null || this.window?.decorView?.windowToken == null
}


fun Activity?.isDestroy(): Boolean {
    // isDestroyed is checked only on API 17 and up, so older devices rely on isFinishing alone.
    return this == null || isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed)
}
fun Activity.isNotDestroyOrNull(): Activity? {
    return if (isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed)) {
        null
    } else {
        return this
    }

}
