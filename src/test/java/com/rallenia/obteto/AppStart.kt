package com.rallenia.obteto

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider

/** What Android does at app start and Robolectric leaves to first use. */
object AppStart {
    /** Creates the manifest's content providers: AutoInitProvider runs the start-up initializers. */
    fun createProviders(app: Application = ApplicationProvider.getApplicationContext()) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }
}
