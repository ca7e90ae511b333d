/*
 * Startup hook that registers the MediaAbilityService entry, then initializes LocalKit with the
 * application context and a debug flag from PackageInfoUtils, and finally installs a new
 * MediaAbilityInitializerListener.
 */
package com.ralvifen

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.LocalKitListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.PackageInfoUtils
import com.ralvifen.local.HandleShortcutActivity
import com.ralvifen.local.MainApp
import com.ralvifen.main.LocalKit
import com.ralvifen.main.MediaAbilityNote
import com.ralvifen.startup.AutoInit
import unnamed.ServiceLocator

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class MediaAbilityInitializer : AutoInit() {

    @Suppress("DEPRECATION")
    override fun init(context: Context, params: Map<String, Any>) {
        ServiceLocator.getInstance().register(
            "MediaAbilityService",
            MediaAbilityNote()
        )
        LogUtils.d("MediaAbilityApplication","MediaAbilityApplication ===> register MEDIA_ABILITY_SERVICE")

        // applicationContext is passed rather than the given context, which may be shorter-lived.
        LocalKit.initialize(context.applicationContext,
            MainApp.getInstance(), PackageInfoUtils.isAppDebug(context)
          , HandleShortcutActivity::class.java, false )
        // The listener is set only after initialize has run.
        LocalKit.setListener(getLocalSdkListener())
    }

    private fun getLocalSdkListener(): LocalKitListener {
        return MediaAbilityInitializerListener()
    }

}
