package com.rallenia.obteto.editor.image.function

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.view.NumberSeekBar
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo.ImageAdjustType
import com.rallenia.obteto.editor.image.cache.AdjustCache
import com.rallenia.obteto.editor.lightEditor.revise.adjust.MainAdjustFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/**
 * The picture page's adjust panel: an image's cached exposure comes back, contrast is raised, done hands the list on.
 * The light editor's adjust list keeps its spacing when its page comes back.
 */
@RunWith(RobolectricTestRunner::class)
class ImageAdjustTest {

    @Test
    fun contrastRaisedOverTheCachedBrightnessGoesToTheRender() {
        val image = PLogImage("/sdcard/a.jpg", "/sdcard/a.jpg")
        // An earlier edit of this image left exposure (brightness) at 30.
        val earlier = ImageAdjustInfo.getAdjustInfoList()
        ImageAdjustInfo.getAdjustInfo(ImageAdjustType.EXPOSURE, earlier)!!.adjust!!.curProgress = 30
        AdjustCache.putAdjustCache(image.primaryKey(), earlier)

        var opened: List<ImageAdjustInfo>? = null
        var completed: ArrayList<ImageAdjustInfo>? = null
        val updated = ArrayList<ImageAdjustType>()
        val listener = object : ImageFunctionAdjustFragment.OnFunctionImageAdjustListener {
            override fun onAdjustFragmentOpen(currentFragment: Fragment, currentPLog: PLogImage, filterList: ArrayList<ImageAdjustInfo>) { opened = filterList }
            override fun onAdjustUpdate(currentPLog: PLogImage, newImageAdjustInfo: ImageAdjustInfo, filterList: ArrayList<ImageAdjustInfo>) { updated.add(newImageAdjustInfo.imageAdjustType) }
            override fun onAdjustEditComplete(currentFragment: Fragment, currentPLog: PLogImage, filterList: ArrayList<ImageAdjustInfo>, applyAll: Boolean) { completed = filterList }
            override fun onAdjustFragmentClose(currentFragment: Fragment, currentPLog: PLogImage) {}
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ImageFunctionAdjustFragment(listener, image)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(30, ImageAdjustInfo.getAdjustInfo(ImageAdjustType.EXPOSURE, ArrayList(opened!!))!!.adjust!!.curProgress)

        // The user taps Contrast and moves the bar one step right.
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rcv_editor_adjust)
        val contrastRow = list.adapter!!.createViewHolder(list, 0).also { list.adapter!!.bindViewHolder(it, 1) }.itemView
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        contrastRow.performClick()
        val bar = view.findViewById<NumberSeekBar>(R.id.seekbar_editor_adjust)
        assertEquals(200, bar.max)
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(listOf(ImageAdjustType.CONTRAST, ImageAdjustType.CONTRAST), updated)

        view.findViewById<View>(R.id.iv_editor_image_done).performClick()
        val script = ImageAdjustInfo.convertScript(completed)
        // Exposure first (render order): its brightness at 30; then contrast at 10.
        assertTrue(script, script.startsWith("curve brightness 0.195;"))
        assertTrue(script, script.contains("curve contrast 1.040;curve brightness 0.015;"))
    }

    @Test
    fun aCommaDecimalLocaleStillGivesTheRenderPoints() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // Exposure lowered to -50 and contrast raised to 10 on a device set to German.
            val list = ImageAdjustInfo.getAdjustInfoList()
            ImageAdjustInfo.getAdjustInfo(ImageAdjustType.EXPOSURE, list)!!.adjust!!.curProgress = -50
            ImageAdjustInfo.getAdjustInfo(ImageAdjustType.CONTRAST, list)!!.adjust!!.curProgress = 10
            val script = ImageAdjustInfo.convertScript(list)
            assertTrue(script, script.startsWith("curve brightness -0.300;curve exposure -0.110;"))
            assertTrue(script, script.contains("curve contrast 1.040;curve brightness 0.015;"))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun theLightEditorsAdjustListKeepsItsSpacingWhenItsPageComesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MainAdjustFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The revise pager drops the page and adds the same fragment again; its kept view comes back.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.recyclerView!!.itemDecorationCount)
    }
}
