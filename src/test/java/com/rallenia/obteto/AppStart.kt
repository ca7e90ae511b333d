package com.rallenia.obteto

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.local.helper.NavigatorManager

/** What Android does at app start and Robolectric leaves to first use. */
object AppStart {
    /**
     * Creates the manifest's content providers: AutoInitProvider runs the start-up initializers. A new process
     * has opened no page yet, but Robolectric keeps the statics of the test before: NavigatorManager's
     * 500 ms repeat guard would drop the first page this start opens.
     */
    fun createProviders(app: Application = ApplicationProvider.getApplicationContext()) {
        NavigatorManager.lastOpenTime = 0
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }
}
