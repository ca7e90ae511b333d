/*
 * Application entry point that does its setup only in the main process. There it runs base setup,
 * registers a MediaAbilityNote under the name MediaAbilityService, then initializes LocalKit and
 * gives it a listener.
 */
package com.ralvifen

import com.ralvifen.common.LocalKitListener
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ProcessUtil
import com.ralvifen.local.HandleShortcutActivity
import com.ralvifen.local.MainApp
import com.ralvifen.main.LocalKit
import com.ralvifen.main.MediaAbilityNote
import unnamed.ServiceLocator

class MediaAbilityApplication : YacBaseApplication() {

    /**
     * Builds a new MediaAbilityApplicationListener on each call.
     */
    fun createLocalKitListener(): LocalKitListener {
        return MediaAbilityApplicationListener()
    }

    override fun onCreate() {
        LogUtils.d("MediaAbilityApplication", "MediaAbilityApplication ===> onCreate() called   $packageName")
        val currentProcessName =
            ProcessUtil.getCurrentProcessName(this)
        // The main process carries the package name; in any other process even super.onCreate is
        // skipped.
        if (currentProcessName == packageName) {
            super.onCreate()
            // Registration happens before LocalKit is initialized and before its listener is set.
            ServiceLocator.getInstance().register(
                "MediaAbilityService",
                MediaAbilityNote()
            )
            LogUtils.d("MediaAbilityApplication", "MediaAbilityApplication ===> register MEDIA_ABILITY_SERVICE")
            LocalKit.initialize(YacBaseApplication.context, MainApp.getInstance(), false, HandleShortcutActivity::class.java, false)
            LocalKit.setListener(createLocalKitListener())
        }
    }
}
