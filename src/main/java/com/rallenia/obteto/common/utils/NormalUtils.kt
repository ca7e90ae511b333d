/*
 * Extension helpers that let callers check an Activity's lifecycle and window state before
 * touching it. The function forms just forward to the isDestroy property.
 */
package com.rallenia.obteto.common.utils

import android.app.Activity

val Activity?.isDestroy: Boolean
    get() {
        if (this == null || this.isFinishing) {
            return true
        }
        if (this.isDestroyed) {
            return true
        }
        return false
    }

/**
 * Same as the [isDestroy] property, for callers that call it as a function.
 */
@JvmName("isDestroyCall")
fun Activity?.isDestroy(): Boolean = this.isDestroy

@JvmName("isDestroyOf")
fun isDestroy(activity: Activity?): Boolean = activity.isDestroy

/**
 * Returns the activity only while it is not finishing; any finishing activity yields null.
 */
val Activity.isNotDestroyOrNull: Activity?
    get() {
        if (!this.isFinishing) {
            return this
        }
        if (this.isDestroyed) {
            return null
        }
        return null
    }

val Activity?.isBedToken: Boolean
    get() {
        return this?.window?.decorView?.windowToken == null
    }
