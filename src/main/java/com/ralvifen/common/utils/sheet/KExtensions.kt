/*
 * Small Context helpers: one resolves a theme attribute to its resource id, and others report
 * portrait orientation and the tablet flag. The versions that take a nullable receiver return
 * false for a null Context. A generic helper runs a block only when its receiver is not null.
 */
package com.ralvifen.common.utils.sheet

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import com.rallenia.obteto.yac.common.R

fun Context.getAttrId(attrId: Int) : Int {
    val typedValue = TypedValue()
    val wasSuccessful = this.theme.resolveAttribute(attrId, typedValue, true)
    // -1 means the attribute did not resolve in the current theme.
    return if (!wasSuccessful) {
        -1
    } else {
        typedValue.resourceId
    }
}

fun Context?.isInPortrait(): Boolean {
    if (this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
        return true
    }
    return false
}

fun Context?.isTablet(): Boolean {
    if (this?.resources?.getBoolean(R.bool.super_bottom_sheet_isTablet) == true)
        return true
    return false
}

/**
 * The result is null both when the receiver is null and when the block itself returns null.
 */
inline fun <reified T, R> T?.runIfNotNull(block: T.() -> R): R? {
    var result: R? = null
    if (this != null) {
        result = block()
    }
    return result
}
