package com.rallenia.obteto.local.chat.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat assistant panel's loader: stopped without showing the content (leaving the panel), the content stays hidden. */
@RunWith(RobolectricTestRunner::class)
class CustomLoadingViewTest {

    @Test
    fun stoppedWithoutContentTheContentStaysHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = CustomLoadingView(activity)
        val content = View(activity)
        loading.setContentView(content)
        activity.setContentView(loading, ViewGroup.LayoutParams(400, 1200))
        TestApp.idle(100)
        loading.startLoading(false)
        assertEquals(View.GONE, content.visibility)

        loading.stopLoading(false)
        TestApp.idle(500)
        assertEquals(View.GONE, content.visibility)
    }
}
