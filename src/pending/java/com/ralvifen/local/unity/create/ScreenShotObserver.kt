/*
 * Screenshot callback whose isEnabled requires the app to be in the foreground, full screen, and
 * not registering; onScreenShot forwards the image path unless it arrives within a second of the
 * previous one. It shares activity.timestampMs with ScreenShotListener.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.common.utils.LogUtils

import unnamed.ScreenShotCallback

class ScreenShotObserver(private val activity: CreateUnityAvatarActivity) : ScreenShotCallback {

    override fun isEnabled(): Boolean {
        return activity.isAppInForeground && activity.isFullScreen && !activity.isRegister
    }

    override fun onScreenShot(imagePath: String) {
        val diffMs = System.currentTimeMillis() - activity.timestampMs
        // Example: shots at 5000 and 5600 ms give a diff of 600, so the second is dropped, but the
        // timestamp still moves to 5600.
        activity.timestampMs = System.currentTimeMillis()
        // ignore screenshots taken within a second of the previous one
        if (diffMs < 1000) {
            return
        }
        activity.dispatchScreenShot(imagePath)
        LogUtils.d("jdoe", "CreateUnityAvatarActivity ===> screenShotObserver() called with: imagePath = $imagePath,$this")
    }
}
