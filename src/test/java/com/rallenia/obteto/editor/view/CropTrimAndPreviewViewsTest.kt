package com.rallenia.obteto.editor.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.exo.YdPlayerView
import com.rallenia.obteto.editor.databinding.ActivityVideoTrimBinding
import com.rallenia.obteto.editor.databinding.FragmentSampleImageEdit1v1Binding
import com.rallenia.obteto.editor.databinding.LayoutEditorImageListItemBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorLightEditorBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorReviseCompositionBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorkitTextActivityBinding
import com.rallenia.obteto.editor.videoclip.EditSpacingItemDecoration
import com.rallenia.obteto.editor.videoclip.VideoEditAdapter
import com.rallenia.obteto.editor.videoclip.model.VideoEditInfo
import com.rallenia.obteto.gallery.databinding.LayoutGalleryPreviewMultiMediaBinding
import com.rallenia.obteto.gallery.databinding.LayoutGalleryPreviewPagerItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GestureHelper
import unnamed.GestureListener2

/**
 * The crop, trim and gallery preview views: their bindings inflate their layouts, the image list
 * item's swipe layout picks its menu texts by shape and reports a tap, the trim range bar keeps its
 * handles the minimum cut time apart, the trim strip spaces its ends, and the crop view's gesture
 * helper turns a one-finger move into a drag.
 */
@RunWith(RobolectricTestRunner::class)
class CropTrimAndPreviewViewsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun layout(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    private fun event(action: Int, x: Float, y: Float, downTime: Long, time: Long): MotionEvent =
        MotionEvent.obtain(downTime, time, action, x, y, 0)

    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(context)
        val pager = LayoutGalleryPreviewPagerItemBinding.inflate(inflater)
        assertTrue(pager.playerView is YdPlayerView)
        LayoutGalleryPreviewMultiMediaBinding.inflate(inflater)
        assertTrue(FragmentSampleImageEdit1v1Binding.inflate(inflater).cvContainer is CropView)
        assertTrue(LayoutEditorReviseCompositionBinding.inflate(inflater).cropView is CropView)
        LayoutEditorLightEditorBinding.inflate(inflater)
        LayoutEditorkitTextActivityBinding.inflate(inflater)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val trim = ActivityVideoTrimBinding.inflate(LayoutInflater.from(activity))
        assertTrue(trim.videoTrimBottomView.findViewById<View>(com.rallenia.obteto.editor.R.id.id_rv_id) is RecyclerView)
    }

    @Test
    fun imageListItemShowsTheShortMenuTextsOnAFlatPictureAndReportsATap() {
        val item = LayoutEditorImageListItemBinding.inflate(LayoutInflater.from(context))
        val swipe = item.swipeLayoutEditorImageListItem
        assertTrue(item.icEditorImagePicture is CropView)
        var tapped: Boolean? = null
        swipe.setOnSwipeMenuListener(object : ImageEditorSwipeLayout.SwipeMenuListener {
            override fun onLeftButtonClick(swipeLayout: ImageEditorSwipeLayout) {}
            override fun onContentTap(swipeLayout: View, isMenuClosed: Boolean) {
                tapped = isMenuClosed
            }
            override fun onRightButtonClick(swipeLayout: ImageEditorSwipeLayout) {}
            override fun onContentLongPress(swipeLayout: View, isMenuClosed: Boolean) {}
        })

        // 1000 x 400: at most half as tall as wide, so the hint texts replace the full ones.
        layout(swipe, 1000, 400)
        assertEquals(View.VISIBLE, swipe.binding.tvEditorDeleteH.visibility)
        assertEquals(View.INVISIBLE, swipe.binding.tvEditorDelete.visibility)
        assertTrue(!swipe.isExtremeAspect())

        val now = SystemClock.uptimeMillis()
        swipe.onTouchEvent(event(MotionEvent.ACTION_DOWN, 500f, 200f, now, now))
        swipe.onTouchEvent(event(MotionEvent.ACTION_UP, 500f, 200f, now, now + 50))
        assertEquals(true, tapped)
    }

    @Test
    fun rangeBarKeepsTheMinimumCutTimeBetweenItsHandles() {
        val bar = RangeSeekBar(context, 0L, 10_000L)
        bar.selectedMinValue = 0L
        bar.selectedMaxValue = 10_000L
        bar.setMin_cut_time(1_000L)
        bar.setNotifyWhileDragging(true)
        val actions = ArrayList<Int>()
        var lastMin = -1L
        var lastMax = -1L
        bar.setOnRangeSeekBarChangeListener { _, minValue, maxValue, action, isMin, _ ->
            assertTrue(isMin)
            actions.add(action)
            lastMin = minValue
            lastMax = maxValue
        }
        layout(bar, 1000, 100)

        // The left handle's inner edge sits at the bar's padding (one handle width); dragging it
        // to the far right stops one second before the right handle.
        val startX = 12f * context.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, startX, 50f, now, now))
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 990f, 50f, now, now + 10))
        bar.onTouchEvent(event(MotionEvent.ACTION_UP, 990f, 50f, now, now + 20))

        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), actions)
        assertEquals(10_000L, lastMax)
        assertEquals(9_000L, lastMin)
        assertEquals(9_000L, bar.selectedMinValue)
    }

    @Test
    fun trimStripSpacesItsEndsAndAddsThumbnails() {
        val adapter = VideoEditAdapter(context, 100)
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
        recycler.addItemDecoration(EditSpacingItemDecoration(52, 3))
        adapter.addItem(VideoEditInfo(null, 0L))
        adapter.addItem(VideoEditInfo(null, 1000L))
        adapter.addItem(VideoEditInfo(null, 2000L))
        assertEquals(3, adapter.itemCount)
        layout(recycler, 1000, 100)

        val offsets = (0 until recycler.childCount).map { i ->
            Rect().also { recycler.getDecoratedBoundsWithMargins(recycler.getChildAt(i), it) }
        }
        assertEquals(listOf(0, 152, 252), offsets.map { it.left })
        assertEquals(listOf(152, 252, 404), offsets.map { it.right })
    }

    @Test
    fun gestureHelperReportsAOneFingerMoveAsADrag() {
        var dragX = 0f
        var dragY = 0f
        var events = 0
        val helper = GestureHelper(context, object : GestureListener2 {
            override fun onDrag(dx: Float, dy: Float, e1: MotionEvent?, e2: MotionEvent?) {
                dragX += dx
                dragY += dy
            }

            override fun onMotionEvent(event: MotionEvent) {
                events++
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) {
            }

            override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, e: MotionEvent) {
            }
        })
        val now = SystemClock.uptimeMillis()
        helper.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f, now, now))
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 160f, 140f, now, now + 300))
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 200f, 180f, now, now + 600))
        helper.onTouchEvent(event(MotionEvent.ACTION_UP, 200f, 180f, now, now + 900))

        assertEquals(4, events)
        // The drags head right and down and add up to at most the whole move.
        assertTrue(dragX > 0f && dragY > 0f)
        assertTrue(dragX <= 100f && dragY <= 80f)
    }
}
