/*
 * Does the same job as ScreenShotListener for the ScreenShotWatcher interface. Each screenshot
 * path is logged and forwarded as one screenshot event, throttled through the fragment's shared
 * startTime field.
 */
package com.ralvifen.local.profile

import com.ralvifen.common.utils.LogUtils
import unnamed.EventMessage
import unnamed.ScreenShotWatcher
import zap.XEventService

internal class ScreenShotObserver(private val fragment: ProfileDetailFragment) : ScreenShotWatcher {
    /**
     * Always reports itself active, so the watcher keeps delivering callbacks however the
     * fragment's state changes.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onScreenShot(imagePath: String) {
        LogUtils.i("ProfileDetailFragment ScreenShot", "onScreenShot imagePath:$imagePath")
        // Same 1000 ms window as the listener. Because both classes rewrite the same startTime, an
        // event from either one suppresses the other for a second.
        if (System.currentTimeMillis() - fragment.startTime > 1000L) {
            LogUtils.i("ProfileDetailFragment ScreenShot send to unity", "onScreenShot imagePath:$imagePath")
            XEventService.instance.sendEvent(EventMessage("UserDidTakeScreenshotNotification", ""))
            fragment.startTime = System.currentTimeMillis()
        }
    }
}
