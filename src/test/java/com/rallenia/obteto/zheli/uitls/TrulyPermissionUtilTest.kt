package com.rallenia.obteto.zheli.uitls

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Permission requests: the caller hears one answer for each request it makes. */
@RunWith(RobolectricTestRunner::class)
class TrulyPermissionUtilTest {

    @Test
    fun aPartlyGrantedRequestIsReportedDeniedOnce() {
        TestApp.start()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val denied = mutableListOf<Boolean>()
        // No dialog content: the plain request; the camera is granted, the microphone is not.
        TrulyPermissionUtil.requestPermissions(activity, listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), null,
            object : IPermissionResultCallback {
                override fun permissionDenied(never: Boolean) { denied += never }
            })
        assertEquals("permissionDenied calls", 1, denied.size)
    }
}
