/*
 * Extension functions that show and dismiss a DialogFragment without throwing when the host is
 * gone or its state is saved, and report success as a Boolean. The activity overload rejects a
 * null, finishing or destroyed activity, then defers to the FragmentManager overload.
 */
package com.rallenia.obteto.common.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun DialogFragment.safeShow(activity: FragmentActivity?, tag: String): Boolean {
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
        return false
    }
    val fm = activity.supportFragmentManager

    return this.safeShow(fm, tag)
}

fun DialogFragment.safeShow(manager: FragmentManager, tag: String): Boolean {
    return try {
        // After state is saved, show() would throw, so in that case the fragment is added through
        // a transaction committed with state loss allowed.
        if (!manager.isStateSaved) {
            show(manager, tag)
        } else {
            manager.beginTransaction()
                    .run {
                        add(this@safeShow, tag)
                        commitAllowingStateLoss()
                    }
        }
        true
    } catch (e: IllegalStateException) {
        false
    }
}

fun DialogFragment.safeDismiss(): Boolean {
    try {
        // A dialog is dismissed only while it is attached to a manager; otherwise the result is
        // false.
        return if (isAdded && fragmentManager != null) {
            dismissAllowingStateLoss()
            true
        } else {
            false
        }
    } catch (e: IllegalStateException) {
        return false
    }
}
