package com.rallenia.obteto.local.profile.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile page's content sheet (ProfileDetailFragment's profileGestureView). */
@RunWith(RobolectricTestRunner::class)
class ProfileScrollViewTest {

    @Test
    fun contentShownDuringTheHideAnimationStaysShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ProfileScrollView(activity)
        sheet.hideContentView(300)
        sheet.showContentView(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, sheet.visibility)
    }
}
