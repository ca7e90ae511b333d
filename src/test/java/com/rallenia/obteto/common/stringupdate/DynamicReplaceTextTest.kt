package com.rallenia.obteto.common.stringupdate

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.yac.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Downloaded string packages (TextUpdateCheck): a key that the next base package leaves out shows the bundled text again. */
@RunWith(RobolectricTestRunner::class)
class DynamicReplaceTextTest {

    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aKeyTheNextBasePackageDropsFallsBackToTheBundledText() {
        val wrapper = DynamicReplaceTextWrapper()
        val key = "global_popupbutton_general_center_cancel"
        setBase(wrapper, mapOf(key to "Replaced"))
        setBase(wrapper, mapOf("global_popupbutton_general_center_ok" to "Ok"))
        assertEquals(ctx.getString(R.string.global_popupbutton_general_center_cancel), wrapper.getStringResToJSONObject(ctx).getString(key))
    }

    private fun setBase(wrapper: DynamicReplaceTextWrapper, strings: Map<String, String>) {
        var done = false
        wrapper.setReplaceData(ctx, DynamicReplaceTextWrapper.DOWNLOADINGTYPEBASE, strings, object : DynamicReplaceTextWrapper.ReplaceDataListener {
            override fun onReplaceSuccess() {
                done = true
            }
        })
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the string package was not applied", done)
    }
}
