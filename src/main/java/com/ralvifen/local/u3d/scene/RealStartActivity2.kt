/*
 * Passes the target intent to the activity's own realStartActivity and suspends until it returns.
 */
package com.ralvifen.local.u3d.scene

import android.content.Intent

import com.rallenia.obteto.common.base.BaseActivity

internal suspend fun realStartActivity2(activity: BaseActivity, targetIntent: Intent) {
    activity.realStartActivity(targetIntent)
}
