/*
 * Passes screenshot detections from ScreenShotDetector on as a single screenshot event through
 * XEventService. Bursts are throttled using the fragment's startTime, which this class reads and
 * also rewrites.
 */
package com.ralvifen.local.profile

import com.ralvifen.common.utils.LogUtils
import unnamed.EventMessage
import unnamed.ScreenShotDetector
import zap.XEventService

internal class ScreenShotListener(private val fragment: ProfileDetailFragment) : ScreenShotDetector.Listener {
    override fun onScreenShot(path: String) {
        LogUtils.i("ProfileDetailFragment ScreenShot", "onScreenShot path:$path")
        // An event is sent only if more than 1000 ms have passed since startTime. Resetting
        // startTime after sending means shots at 0 ms, 400 ms and 1200 ms produce events only at 0
        // and 1200.
        if (System.currentTimeMillis() - fragment.startTime > 1000L) {
            LogUtils.i("ProfileDetailFragment ScreenShot send to unity", "onScreenShot imagePath:$path")
            XEventService.instance.sendEvent(EventMessage("UserDidTakeScreenshotNotification", ""))
            fragment.startTime = System.currentTimeMillis()
        }
    }

    override fun onScreenShotRemoved(path: String) {
    }
}
