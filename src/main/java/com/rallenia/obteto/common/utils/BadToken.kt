package com.rallenia.obteto.common.utils

import android.app.Activity

/**
 * True when [activity] can no longer host a window (null, finishing, destroyed or without a
 * window), so showing a popup or dialog on it would fail with a bad-token error.
 */
fun isBedToken(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed || activity.window == null
