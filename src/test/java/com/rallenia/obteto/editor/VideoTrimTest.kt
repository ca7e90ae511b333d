package com.rallenia.obteto.editor

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralvifen.common.video.ShadowVideoTrimManager
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.editor.activity.VideoTrimActivity
import com.rallenia.obteto.editor.view.RangeSeekBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** The trim screen, opened as the gallery opens it, cuts the range the user drags on its strip. */
@RunWith(RobolectricTestRunner::class)
class VideoTrimTest {

    private fun drag(bar: RangeSeekBar, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, y, 0))
        TestApp.idle(50)
    }

    @Test
    fun theCutIsTheRangeDragged() {
        TestApp.signIn("50006", "cookie-50006")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // a 12 s video made for the run
        val source = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(source.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        val output = File(app.externalCacheDir, "videoTrimTemp/videoTrimTemp.mp4").apply { parentFile!!.mkdirs() }

        // as the gallery's pickers open it (MediaAbilityService's "video_trim")
        val intent = Intent(app, VideoTrimActivity::class.java)
            .putExtra("key_video_input_path", source.absolutePath)
            .putExtra("key_video_output_path", output.absolutePath)
        val controller = Robolectric.buildActivity(VideoTrimActivity::class.java, intent).setup()
        val page = controller.get()
        TestApp.idle(600)

        val bar = page.findViewById<LinearLayout>(R.id.id_seekBarLayout).getChildAt(0) as RangeSeekBar
        assertEquals(12000L, bar.selectedMaxValue)
        val edge = 12 * page.resources.displayMetrics.density // the thumbs' width
        val track = bar.width - 2 * edge
        drag(bar, edge - edge / 2, edge + track * 0.25f)        // start to 3 s
        drag(bar, bar.width - edge + edge / 2, edge + track * 0.75f) // end to 9 s
        val chosen = longArrayOf(bar.selectedMinValue, bar.selectedMaxValue)
        assertTrue(chosen.contentToString(), chosen[0] in 2900..3100 && chosen[1] in 8900..9100)
        assertEquals("${(chosen[1] - chosen[0]) / 1000}s", page.findViewById<TextView>(R.id.ave_tv_duration).text.toString())

        page.findViewById<TextView>(R.id.btn_ok).performClick()
        TestApp.idle(50)
        assertArrayEquals(chosen, ShadowVideoTrimManager.lastCut)
        assertTrue(output.exists())
        assertTrue(page.isFinishing)
    }

    @Test
    fun thumbnailsScrolledBackToTheStartCutFromTheStart() {
        TestApp.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // a 30 s video, longer than the 15 s the bar spans: its 20 thumbnails scroll under the bar
        val source = File(app.cacheDir, "long.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(source.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000")
        for (i in 0 until 20) {
            ShadowMediaMetadataRetriever.addFrame(source.absolutePath, i * 1500L * 1000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        }
        val intent = Intent(app, VideoTrimActivity::class.java)
            .putExtra("key_video_input_path", source.absolutePath)
            .putExtra("key_video_output_path", File(app.cacheDir, "long-out.mp4").absolutePath)
        val page = Robolectric.buildActivity(VideoTrimActivity::class.java, intent).setup().get()
        val strip = page.findViewById<RecyclerView>(R.id.id_rv_id)
        TestApp.awaitUntil("the thumbnails") { strip.adapter!!.itemCount == 20 }
        TestApp.idle(600)

        strip.scrollBy(strip.width / 3, 0)
        TestApp.idle(50)
        strip.scrollBy(-strip.width, 0)
        TestApp.idle(50)
        page.findViewById<TextView>(R.id.btn_ok).performClick()
        TestApp.idle(50)
        assertArrayEquals(longArrayOf(0L, 15000L), ShadowVideoTrimManager.lastCut)
    }

    @Test
    fun aVideoUnderASecondIsNotCut() {
        TestApp.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val source = File(app.cacheDir, "short.mp4").apply { writeBytes(ByteArray(512)) }
        ShadowMediaMetadataRetriever.addMetadata(source.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "800")
        ShadowVideoTrimManager.lastCut = null
        val intent = Intent(app, VideoTrimActivity::class.java)
            .putExtra("key_video_input_path", source.absolutePath)
            .putExtra("key_video_output_path", File(app.cacheDir, "short-out.mp4").absolutePath)
        val page = Robolectric.buildActivity(VideoTrimActivity::class.java, intent).setup().get()
        TestApp.idle(600)
        page.findViewById<TextView>(R.id.btn_ok).performClick()
        TestApp.idle(50)
        assertEquals(null, ShadowVideoTrimManager.lastCut)
        assertEquals(false, page.isFinishing)
    }
}
