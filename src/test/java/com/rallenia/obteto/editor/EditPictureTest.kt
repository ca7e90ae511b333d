package com.rallenia.obteto.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.editor.image.EditPictureEmptyFragment
import com.rallenia.obteto.editor.image.EditPictureFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Issue 20, job 1: the single-picture editor, opened on a picture with the arguments the gallery's pick gives
 * (from_where 2; EditPictureParentFragment hands them on whole), cut to the ratio chosen; publishing hands back
 * the edited file.
 */
@RunWith(RobolectricTestRunner::class)
class EditPictureTest {

    class Results {
        val paths = ArrayList<String>()
        @Subscribe fun onResult(event: GalleryResultEvent) { paths += event.selectedList.map { it.second } }
    }

    @Test
    fun aPictureCutToOneToOneComesBackAsAFile() {
        TestApp.signIn("50009", "cookie-50009")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picture = File(host.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val editor = EditPictureFragment().apply {
            arguments = Bundle().apply {
                putString("image_path_key", picture.absolutePath)
                putInt("from_where", 2)
                putFloat("cut_ratio", 0.75f)
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        TestApp.awaitUntil("the picture shown") { editor.imageEditLayout?.imageView?.drawable != null }

        val results = Results().also { EventBus.getDefault().register(it) }
        val root = editor.requireView()
        root.findViewById<android.view.View>(R.id.iv_ratio).performClick() // 3:4 -> 1:1
        root.findViewById<android.view.View>(R.id.mbtn_editor_publish_picture_publish).performClick()
        TestApp.awaitUntil("the edited picture") { results.paths.isNotEmpty() }
        EventBus.getDefault().unregister(results)

        val out = BitmapFactory.decodeFile(results.paths.single())
        assertEquals(300, out.width)
        assertEquals(300, out.height)
        out.getPixel(150, 150).let { assertTrue(Color.red(it) > 240 && Color.green(it) < 16 && Color.blue(it) < 16) } // the picture, as a JPEG
        assertTrue(results.paths.single() != picture.absolutePath)
        TestApp.awaitUntil("the editor closed") { host.isFinishing }
    }

    /** The throw-paper editor (from_where 4): a paper with nothing on it is not sent, the user is told so. */
    @Test
    fun anEmptyPaperIsNotThrown() {
        TestApp.signIn("50010", "cookie-50010")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val paper = EditPictureEmptyFragment.newInstance(Bundle().apply { putInt("from_where", 4) })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, paper).commitNow()
        ShadowToast.reset()
        TestApp.idle(600) // the throw button's SafeClickListener drops a click within 500 ms of the clock's start
        paper.requireView().findViewById<android.view.View>(R.id.btn_edit_paper_ball_throw).performClick()
        val refused = host.getString(R.string.map_ar_throwpaper_toast_notblank)
        TestApp.awaitUntil("the refusal") {
            (ShadowToast.getTextOfLatestToast()
                ?: ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text)?.toString() == refused
        }
        assertFalse(host.isFinishing)
    }
}
