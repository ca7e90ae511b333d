package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.entity.ShadowEntity
import cn.fenvobex.library.entity.StrokeEntity
import cn.fenvobex.library.entity.TextRuleEntity
import cn.fenvobex.library.view.FreestyleLayoutView
import com.rallenia.obteto.editor.databinding.FragmentImageEditBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorPublishPictureFragmentBinding
import com.rallenia.obteto.editor.image.gesture.GestureLayer
import com.rallenia.obteto.editor.newLayer.gesture.OnGestureListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The photo editor's canvas: the bindings inflate their layouts, ImageEditLayout sizes its
 * video, image and layer views to the snapped display ratio and centres them, a gesture layer
 * turns touches into moves, scales and taps, and a text block draws its line backgrounds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditLayoutTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun measureAndLayout(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    @Test
    fun pictureIsShownInTheDisplayRatioBoxCentredInTheEditor() {
        val binding = FragmentImageEditBinding.inflate(LayoutInflater.from(context))
        val layout = binding.itemImageEditLayout
        var reportedRatio = 0f
        layout.ratioCallback { reportedRatio = it }
        measureAndLayout(binding.root, 1080, 1920)
        layout.setData(ColorDrawable(Color.BLUE))

        measureAndLayout(binding.root, 1080, 1920)

        // A picture of unknown size is shown at 3:4: 1080 x 1440, top (1920 - 1440) / 2 = 240
        assertEquals(ImageEditLayout.DISPLAY_RATIO_3_4, reportedRatio)
        assertEquals(listOf(0, 240, 1080, 1680), layout.imageView.run { listOf(left, top, right, bottom) })
        assertEquals(listOf(0, 240, 1080, 1680), layout.layerContentLayout.run { listOf(left, top, right, bottom) })
        assertEquals(View.INVISIBLE, layout.playerView.visibility)
        assertEquals(1440, layout.playerView.measuredHeight)

        layout.setDisplayRatio(ImageEditLayout.DISPLAY_RATIO_1_1)
        measureAndLayout(binding.root, 1080, 1920)
        assertEquals(listOf(0, 420, 1080, 1500), layout.imageView.run { listOf(left, top, right, bottom) })
    }

    @Test
    fun tallVideoIsFittedToTheHeightAtThreeToFour() {
        val binding = LayoutEditorPublishPictureFragmentBinding.inflate(LayoutInflater.from(context))
        val layout = binding.imageEditLayoutEditorPublish
        layout.setVideoData(720, 1280)

        measureAndLayout(layout, 1000, 1000)

        // 9:16 snaps to 3:4; 1000 wide would need 1333 high, so the box becomes 750 x 1000
        assertEquals(listOf(125, 0, 875, 1000), layout.playerView.run { listOf(left, top, right, bottom) })
        assertEquals(binding.root, binding.clEditorPublishRoot)
    }

    private class Recorder : OnGestureListener {
        val calls = mutableListOf<String>()
        var moved = 0f to 0f
        var scale = 1f
        override fun onSingleTouch(px: Float, py: Float) { calls += "tap" }
        override fun onDown(px: Float, py: Float) { calls += "down" }
        override fun onTranslate(deltaX: Float, deltaY: Float, e1: MotionEvent?, e2: MotionEvent?) {
            moved = (moved.first + deltaX) to (moved.second + deltaY)
        }
        override fun onScale(deltaScale: Float, px: Float, py: Float, e: MotionEvent) { scale *= deltaScale }
        override fun onUp(event: MotionEvent) { calls += "up" }
    }

    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i } }
        val coords = Array(points.size) { i ->
            MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second }
        }
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun gestureLayerReportsTapsMovesAndPinches() {
        val tap = Recorder()
        GestureLayer(context, tap).apply {
            onGestureTouchEvent(event(MotionEvent.ACTION_DOWN, 100f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_UP, 100f to 100f))
        }
        assertEquals(listOf("down", "tap", "up"), tap.calls)

        val drag = Recorder()
        GestureLayer(context, drag).apply {
            onGestureTouchEvent(event(MotionEvent.ACTION_DOWN, 100f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_MOVE, 160f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_MOVE, 200f to 140f))
            onGestureTouchEvent(event(MotionEvent.ACTION_UP, 200f to 140f))
        }
        assertEquals(listOf("down", "up"), drag.calls)
        assertEquals(100f to 40f, drag.moved)

        val pinch = Recorder()
        GestureLayer(context, pinch).apply {
            onGestureTouchEvent(event(MotionEvent.ACTION_DOWN, 100f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 200f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_MOVE, 100f to 100f, 200f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_MOVE, 50f to 100f, 250f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f to 100f, 250f to 100f))
            onGestureTouchEvent(event(MotionEvent.ACTION_UP, 50f to 100f))
        }
        assertEquals(2f, pinch.scale, 0.001f)
        assertEquals(listOf("down", "up"), pinch.calls)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun textBlockPaintsItsBackgroundBehindTheText() {
        val view = FreestyleLayoutView(context)
        view.newBuild(0, 8f, Color.WHITE, android.view.Gravity.CENTER, 40f, Color.RED, 1, "Hi", 10, 5, 10, 5)
        assertEquals(BackgroundStyle.FILL, view.backgroundStyle)
        assertEquals("Hi", view.textView.text.toString())

        view.textRule = TextRuleEntity(StrokeEntity(2f, Color.BLACK), listOf(ShadowEntity(40, 90, 2, 2, 4, Color.GRAY)))
        measureAndLayout(view, 400, 200)
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val textView = view.textView
        // Inside the text view's left padding, half way down, lies the line's background box
        val x = textView.left + 3
        val y = textView.top + textView.height / 2
        assertEquals(Color.RED, bitmap.getPixel(x, y))

        view.setColors(Color.BLACK, 0)
        val cleared = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(cleared))
        assertTrue(cleared.getPixel(x, y) != Color.RED)

        view.newBuild(0, 8f, Color.WHITE, android.view.Gravity.CENTER, null, 0, 0, "Hi", 10, 5, 10, 5)
        assertEquals(BackgroundStyle.NONE, view.backgroundStyle)
    }
}
