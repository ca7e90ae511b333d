package com.rallenia.obteto.common.ui.widget.dialog.system

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet that account deletion shows (AccountDestroyGuideInfluence) outlives a rotation of its screen. */
@RunWith(RobolectricTestRunner::class)
class SystemSheetContentDialogTest {

    @Test
    fun aShownSheetOutlivesARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        SystemSheetContentDialog.Companion.Builder().apply { title = "Subscription" }.build()
            .show(controller.get().supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is SystemSheetContentDialog })
    }
}
