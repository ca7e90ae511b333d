/*
 * A FrameLayout that holds sticker child views and paints background, mosaic, doodle, content and
 * foreground layers through a LayerHelper, while a PenTool records single-finger strokes. Touches
 * go from onTouchEvent to handleTouchEvent and on to down, move or finish handling; a finished
 * stroke is passed to layerHelper.addPath with the current scroll, and invalidate leads back to
 * drawLayers through onDraw. The container is anchored to either a RecyclerView or an ImageView,
 * and setting one clears the other. With a RecyclerView, ScrollListener and ScrollSyncTask shift
 * the layers by scroll deltas and share scrollOffset as the last settled offset. Sticker touch
 * callbacks are passed on to a LayerManagerListener.
 */
package com.ralvifen.editor.layer.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.layer.sticker.StickerView
import com.ralvifen.editor.layer.view.StickerFreestyleView
import com.ralvifen.editor.layer.view.StickerImageView

import unnamed.LayerHelper
import unnamed.PenTool
import unnamed.StickerLayer
import unnamed.StickerTouchHelper

class LayerContainsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), StickerTouchHelper.Listener {

    private val layerHelper = LayerHelper()
    private val penTool = PenTool()
    private var scrollList: RecyclerView? = null
    private var imageView: ImageView? = null
    private var scrollListener: ScrollListener? = null
    private var onLayerManagerListener: LayerManagerListener? = null
    /**
     * 50dp converted to pixels on first use; at a display density of 3.0 this is 150 px.
     */
    private val minBoundSize: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toInt()
    }

    init {
        clipChildren = false
        // A ViewGroup skips onDraw unless drawing is enabled, and onDraw draws the layers.
        setWillNotDraw(false)
        initialize(context)
    }

    /**
     * While true, onScrolled ignores RecyclerView scrolls, so the layers stay in place.
     */
    private var isDrag = false
    /**
     * Vertical RecyclerView offset recorded at the last idle state or sync; ScrollSyncTask
     * measures its delta from this value.
     */
    private var scrollOffset = 0


    override fun onDraw(canvas: Canvas) {
        drawLayers(canvas)
    }

    /**
     * Elvis binds tighter than ||, so this intercepts when a listener exists and its
     * canIntercept() returns false; with no listener it defers to super.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return onLayerManagerListener?.canIntercept()?.not() ?: false || super.onInterceptTouchEvent(
            ev
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return handleTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layerHelper.release()
        // The !! holds whenever scrollList is set, because setScrollList and setImageView always
        // set or clear the two fields together.
        scrollList?.removeOnScrollListener(scrollListener!!)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes are forwarded to the helper only when the bounds actually changed, for example
        // 1080x1920 from right - left and bottom - top.
        if (changed) {
            layerHelper.onViewSizeChanged(right - left, bottom - top)
        }
    }

    fun getMode(): LayerMode {
        return layerHelper.currentMode()
    }

    /**
     * Anchoring to a list drops any ImageView anchor, so addStickerView places stickers against
     * only one of them.
     */
    fun setScrollList(scrollList: RecyclerView) {
        this.scrollList = scrollList
        scrollListener = ScrollListener()
        this.scrollList?.addOnScrollListener(scrollListener!!)
        imageView = null
    }

    fun setImageView(imageView: ImageView) {
        this.imageView = imageView
        scrollList = null
        scrollListener = null
    }

    fun setIsDrag(isDrag: Boolean) {
        this.isDrag = isDrag
    }

    fun setMode(mode: LayerMode) {
        layerHelper.changeMode(mode)
        penTool.setMode(mode)
    }

    fun setPenColor(color: Int) {
        penTool.setColor(color)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        layerHelper.setImageBitmap(bitmap)
        invalidate()
    }

    /**
     * Only acts with a RecyclerView anchor; the posted ScrollSyncTask runs after the attach
     * settles and catches up any offset change since the last idle state.
     */
    fun attachView(index: Int, view: View) {
        scrollList?.let {
            layerHelper.attachItemView(it, index, view)
            it.post(ScrollSyncTask(it, this))
        }
        invalidate()
    }

    /**
     * Returns null when the container has no children at all, but an empty list when it has
     * children and none of them is a StickerFreestyleView.
     */
    fun getStickerFreestyleTextViews(): MutableList<StickerFreestyleView>? {
        if (childCount > 0) {
            val tryList = arrayListOf<StickerFreestyleView>()
            for (i in 0..<childCount) {
                if (getChildAt(i) is StickerFreestyleView) {
                    tryList.add(getChildAt(i) as StickerFreestyleView)
                }
            }
            return tryList
        }
        return null
    }

    /**
     * Same null-versus-empty behaviour as getStickerFreestyleTextViews.
     */
    fun getStickerImageViews(): MutableList<StickerImageView>? {
        if (childCount > 0) {
            val tryList = arrayListOf<StickerImageView>()
            for (i in 0..<childCount) {
                if (getChildAt(i) is StickerImageView) {
                    tryList.add(getChildAt(i) as StickerImageView)
                }
            }
            return tryList
        }
        return null
    }

    fun createStickerTextView(
        editData: EditTextBean,
        scale: Float = 1f,
        rotation: Float = 0f,
        initialBounds: RectF? = null
    ): StickerFreestyleView {
        val stickerFreestyleView = StickerFreestyleView(context)
        // A widget id of 0 is replaced by a generated view id, which updateStickerText later uses
        // with findViewById to locate this sticker.
        if (editData.getWidgetId() == 0) {
            editData.setWidgetId(View.generateViewId())
        }
        stickerFreestyleView.setId(editData.getWidgetId())
        stickerFreestyleView.setDataSource(editData)
        stickerFreestyleView.setRotation(rotation)
        stickerFreestyleView.setScale(scale)
        // Without initialBounds the sticker is placed at offset (0, 0) relative to the computed
        // gravity position.
        val offsetX = initialBounds?.left ?: 0f
        val offsetY = initialBounds?.top ?: 0f
        if (stickerFreestyleView.view != null) {
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.TOP or Gravity.START
            // Align CENTER_VERTICAL|END maps to END and CENTER_VERTICAL|START maps to START; any
            // other value, such as plain CENTER, keeps CENTER.
            var stickerGravity = Gravity.CENTER
            when (editData.getAlign()) {
                Gravity.CENTER_VERTICAL or Gravity.END -> {
                    stickerGravity = Gravity.END
                }

                Gravity.CENTER_VERTICAL or Gravity.START -> {
                    stickerGravity = Gravity.START
                }
            }
            addStickerView(stickerFreestyleView, layoutParams, stickerGravity, offsetX, offsetY)
        }
        // Posted so the check runs after layout, when width and height are no longer 0.
        stickerFreestyleView.post {
            scaleToMinBound(stickerFreestyleView)
        }
        return stickerFreestyleView
    }

    /**
     * Blank or null text removes the matching sticker; otherwise its data is refreshed. If no view
     * has the id, nothing happens.
     */
    fun updateStickerText(data: EditTextBean) {
        val isEmpty = data.getText().isNullOrBlank()
        val findView: StickerFreestyleView? = data.getWidgetId()?.let { findViewById<StickerFreestyleView>(it) }
        findView?.let {
            if (isEmpty) {
                removeStickerView(it)
            } else {
                it.setDataSource(data, true)
            }
        }
    }


    fun <V> addStickerView(
        view: V?,
        params: LayoutParams,
        gravity: Int,
        offsetX: Float,
        offsetY: Float
    ) where V : View, V : StickerLayer {
        view?.let { nonNullView ->
            addView(nonNullView, params)

            // Registering this container routes the sticker's selection, dismiss and touch
            // callbacks to the overrides below.
            nonNullView.addTouchListener(this)

            // With a list anchor, placement uses the list width and its visible extent, scroll
            // offset, scroll range and translationY, so the sticker lands in the visible part of
            // the scrolled content.
            scrollList?.let {
                layerHelper.placeSticker(
                    nonNullView,
                    it.width,
                    it.computeVerticalScrollExtent(),
                    it.computeVerticalScrollOffset(),
                    it.computeVerticalScrollRange(),
                    gravity,
                    it.translationY.toInt(),
                    offsetX,
                    offsetY
                )
            }

            // With an image anchor, the image size is used, and offset, range and translation are
            // all 0.
            imageView?.let { iv ->
                layerHelper.placeSticker(nonNullView, iv.width, iv.height, 0, 0, gravity, 0, offsetX, offsetY)
            }

            // The sticker is registered with the helper even if neither anchor is set and no
            // placement ran.
            layerHelper.addSticker(nonNullView)
        }
    }

    /**
     * Unregisters the sticker from the helper, detaches its touch listener and removes it from
     * whatever parent it has. It returns true even when stickerView is null.
     */
    override fun <V> removeStickerView(stickerView: V?): Boolean where V : View, V : StickerLayer {
        layerHelper.removeSticker(stickerView)
        stickerView?.removeTouchListener(this)
        stickerView?.let { vi ->
            val setVi = vi as View
            val parent = setVi.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(setVi)
            }
        }
        return true
    }

    override fun <V> onSelected(stickerView: V) where V : View, V : StickerLayer {
        layerHelper.selectSticker(stickerView)
        invalidate()
    }

    override fun <V> onPinchStart(stickerView: V?, x: Float, y: Float) where V : View, V : StickerLayer {
        if (stickerView is StickerView) {
            // Records the list's current scroll offset on the sticker when a pinch begins, or 0
            // without a list.
            stickerView.setCurrentY(scrollList?.computeVerticalScrollOffset() ?: 0)
        }
    }

    override fun <V> onTouchDown(stickerView: V?, x: Float, y: Float) where V : View, V : StickerLayer {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchDown: x:$x y:$y")
        }
        // The sticker is cast to StickerView before it is passed to the listener.
        onLayerManagerListener?.onTouchDown(stickerView as StickerView, x, y)
    }

    override fun <V> onTouchUp(stickerView: V?, x: Float, y: Float) where V : View, V : StickerLayer {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchUp: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchUp(stickerView as StickerView, x, y)
    }

    override fun <V> onTouchPointerDown(stickerView: V?, x: Float, y: Float) where V : View, V : StickerLayer {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchPointerDown: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchPointerDown(stickerView as StickerView, x, y)
    }

    override fun <V> onTouchMove(stickerView: V?, x: Float, y: Float) where V : View, V : StickerLayer {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchMove: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchMove(stickerView as StickerView, x, y)
    }

    override fun <V> onDismiss(stickerView: V) where V : View, V : StickerLayer {
        layerHelper.dismissSticker(stickerView)
        invalidate()
    }

    fun initialize(context: Context) {
        penTool.setMode(layerHelper.currentMode())
    }

    fun drawLayers(canvas: Canvas) {
        canvas.save()
        val bounds = layerHelper.displayRect()

        // Every layer below is drawn rotated about the centre of the display rect.
        canvas.rotate(layerHelper.rotationDegrees(), bounds.centerX(), bounds.centerY())
        layerHelper.drawBackground(canvas)

        // The mosaic pass runs only when mosaic history exists or a mosaic stroke is in progress,
        // so an empty mosaic costs no offscreen layer.
        if (!layerHelper.mosaicLayer().isEmpty() || (layerHelper.currentMode() == LayerMode.MOSAIC && !penTool.isEmpty())) {
            // The mosaic is drawn between saveLayer and restoreLayer on its own layer, and the
            // returned save count ties the two calls together.
            val sc = layerHelper.mosaicLayer().saveLayer(canvas, layerHelper.transform(), bounds)
            layerHelper.mosaicLayer().draw(canvas, layerHelper.currentMode(), penTool, bounds, layerHelper.transform(), layerHelper.rotationDegrees(), scrollX, scrollY)
            layerHelper.mosaicLayer().restoreLayer(canvas, sc, bounds)
        }

        // Committed doodle paths are drawn before the live stroke, so the stroke being drawn
        // appears on top of them.
        layerHelper.doodleLayer().drawHistory(canvas, layerHelper.transform(), bounds)
        layerHelper.doodleLayer().draw(canvas, layerHelper.currentMode(), penTool, bounds, layerHelper.transform(), layerHelper.rotationDegrees(), scrollX, scrollY)

        layerHelper.drawContent(canvas)
        layerHelper.drawForeground(canvas)
    }

    fun handleTouchEvent(event: MotionEvent): Boolean {
        // In NONE mode the event is not consumed, so touches reach other handlers.
        if (layerHelper.currentMode() == LayerMode.NONE) {
            return false
        }
        var handled = false
        when {
            // A second finger ends the stroke and commits whatever was drawn, so pinch gestures do
            // not extend the path.
            event.pointerCount > 1 -> {
                handled = finishTouch()
            }

            else -> {
                handled = handleSingleTouch(event)
            }
        }
        // The down position is recorded after handling, whatever the handler returned.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            layerHelper.recordTouchDown(event.x, event.y)
        }
        return handled
    }

    fun handleSingleTouch(event: MotionEvent): Boolean {
        var handled = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handled = handleActionDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                handled = handleTouchMove(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Up or cancel commits the stroke only when the first pointer is the one the pen
                // started with.
                if (penTool.isTracking(event.getPointerId(0))) {
                    handled = finishTouch()
                }
            }
        }
        return handled
    }

    fun handleActionDown(event: MotionEvent): Boolean {
        penTool.touchStart(event.x, event.y)
        penTool.setPointerId(event.getPointerId(0))
        return true
    }

    fun handleTouchMove(event: MotionEvent): Boolean {
        if (penTool.isTracking(event.getPointerId(0))) {
            penTool.touchMove(event.x, event.y)
            invalidate()
            return true
        }
        return false
    }

    /**
     * Returns false with nothing drawn; otherwise it passes the path with scrollX and scrollY to
     * the helper, then resets the pen so the next down starts a new path.
     */
    fun finishTouch(): Boolean {
        if (penTool.isEmpty()) {
            return false
        }
        layerHelper.addPath(penTool.currentPath(), scrollX, scrollY)
        penTool.reset()
        invalidate()
        return true
    }

    fun getOnLayerManagerListener(): LayerManagerListener? {
        return onLayerManagerListener
    }

    fun setOnLayerManagerListener(listener: LayerManagerListener?) {
        this.onLayerManagerListener = listener
    }


    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isDrag) {
                return
            }
            // Each scroll step moves the layers by the same dy, so drawings follow the list
            // content.
            layerHelper.offsetBy(dy)
            invalidate()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only settled offsets are stored, which gives ScrollSyncTask a baseline.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollOffset = recyclerView.computeVerticalScrollOffset()
            }
        }
    }

    fun updateSize(width: Int, height: Int) {
        layerHelper.updateSize(width, height)
        invalidate()
    }

    class ScrollSyncTask(
        private val recyclerView: RecyclerView,
        private val layerManager: LayerContainsView
    ) : Runnable {

        override fun run() {
            // Reposts itself on every frame until the list stops animating, so the offset is read
            // only after it settles.
            if (recyclerView.isAnimating) {
                recyclerView.post(this) // Keep checking until animation finishes
            } else {
                val currentOffset = recyclerView.computeVerticalScrollOffset()
                if (currentOffset != layerManager.scrollOffset) {
                    // For example, a stored offset of 200 and a current offset of 350 shift the
                    // layers by 150, and 350 then becomes the new baseline.
                    val delta = currentOffset - layerManager.scrollOffset
                    layerManager.layerHelper.offsetBy(delta) // Apply the scroll delta
                }
                layerManager.scrollOffset = currentOffset
            }
        }
    }

    private fun scaleToMinBound(textView: StickerFreestyleView) {
        val width = textView.width
        val height = textView.height
        if (width > 0 && height > 0) {
            // Scales up only when both sides are under the minimum; the scale comes from the width
            // alone, so with a 150 px bound, a 60x40 view gets 150 / 60 = 2.5.
            if (width < minBoundSize && height < minBoundSize) {
                textView.setScale(minBoundSize.toFloat() / width)
            }
        }
    }

    /**
     * Receives sticker touch events; canIntercept returning false makes the container take touches
     * from its children.
     */
    interface LayerManagerListener {
        fun onTouchUp(view: StickerView, x: Float, y: Float)
        fun onTouchPointerDown(view: StickerView, x: Float, y: Float)

        fun canIntercept(): Boolean

        fun onTouchMove(view: StickerView, x: Float, y: Float)
        fun onTouchDown(view: StickerView, x: Float, y: Float)
    }

}
