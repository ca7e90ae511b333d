package com.rallenia.obteto.common.dialog

import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prompt that a page keeps and shows each time it is needed (the picture preview's permission prompt). */
@RunWith(RobolectricTestRunner::class)
class PromptDialogFragmentTest {

    @Test
    fun aPromptShownAgainStillIgnoresATapOutside() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prompt = PromptDialogFragment.Builder().title("Permission").leftButton("Cancel").rightButton("Settings").build()
        prompt.show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        prompt.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        prompt.show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        prompt.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a tap outside closed the prompt", prompt.isAdded && prompt.requireDialog().isShowing)
    }
}
