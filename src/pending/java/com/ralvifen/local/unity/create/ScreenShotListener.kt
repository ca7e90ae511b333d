/*
 * Screenshot listener that forwards a screenshot path to the activity only when it is debounced by
 * activity.timestampMs and the app is in the foreground, full screen, and not registering.
 */
package com.ralvifen.local.unity.create

import unnamed.ScreenShotDetector

class ScreenShotListener(private val activity: CreateUnityAvatarActivity) : ScreenShotDetector.Listener {

    override fun onScreenShotUpdate(path: String?) {
    }

    override fun onScreenShot(path: String?) {
        val diffMs = System.currentTimeMillis() - activity.timestampMs
        // The timestamp is updated before the checks, so every screenshot, even a rejected one,
        // restarts the one-second window.
        activity.timestampMs = System.currentTimeMillis()
        // ignore screenshots taken within a second of the previous one
        if (diffMs < 1000) {
            return
        }
        if (!activity.isAppInForeground || !activity.isFullScreen || activity.isRegister) {
            return
        }
        activity.dispatchScreenShot(path)
    }
}
