/*
 * A FrameLayout that holds image and text layer views and keeps them in a list ordered by z, with
 * the topmost layer last. Touch input goes one of two ways. On ACTION_DOWN and on each extra
 * pointer, onTouchEvent checks whether the touch misses every layer; if it does and gestureLayer
 * is set, events go there. Otherwise they go to GestureHelper, whose callbacks select, raise,
 * move, scale and rotate the layer under the finger and report each gesture to LayerEventListener.
 * New layers wait, by posting, until the layout has a nonzero size, and the number of image layers
 * is capped by maxImageLayerCount.
 */
package com.ralvifen.editor.newLayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.ralvifen.common.utils.isLineIntersectRect
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.editor.R
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.db.EditorLayerInfo
import com.ralvifen.editor.newLayer.item.ImageLayerItemView
import com.ralvifen.editor.newLayer.item.TextLayerItemView

import unnamed.GestureHelper
import unnamed.GestureLayerHandler
import unnamed.GestureListener2
import unnamed.LayerItem

import kotlin.math.max

class LayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Z-ordered layers with the topmost last; moveLayerToTop keeps it matching the view order, and
     * layerEditInfo and imageLayersPhotoIds read it in this order.
     */
    private val layerList by lazy { arrayListOf<LayerItem>() }
    private var selectedLayer: LayerItem? = null
    /**
     * Counts only image layers: addImageLayer increments it, removeLayer decrements it and
     * clearLayers resets it, so it can differ from layerList.size.
     */
    private var imageLayerCount = 0
    /**
     * Checked before each image is added: with the default of 10, the eleventh image shows a toast
     * and is not added.
     */
    var maxImageLayerCount = 10
    /**
     * When false, onSizeChanged leaves every layer translation as it is.
     */
    var needRecalculateLayerSize = true
    private var layerCountListener: ((Int) -> Unit)? = null

    /**
     * 50dp in pixels, so 150 px at density 3; text layers added at scale 1 and smaller than this
     * on both sides are enlarged to it.
     */
    private val minBoundSize: Int by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        ).toInt()
    }
    /**
     * Joins photo ids in layer order, so ids 4 and 7 give "4,7". With no image layers the string
     * stays empty and the trailing-comma trim is skipped.
     */
    val imageLayersPhotoIds: String
        get() {
            var result = ""
            layerList.forEach {
                if (it is ImageLayerItemView) {
                    result += "${it.photoId},"
                }
            }
            if (result.endsWith(",")) {
                result = result.substring(0, result.lastIndexOf(","))
            }
            return result
        }

    /**
     * Walks the children from the last drawn, which is the topmost, down to the first, and returns
     * the first text layer found.
     */
    val lastTextLayer: TextLayerItemView?
        get() {
            if (childCount <= 0) return null
            for (index in childCount - 1 downTo 0) {
                val view = getChildAt(index)
                if (view is TextLayerItemView) {
                    return view
                }
            }
            return null
        }

    val layerEditInfo: Array<EditorLayerInfo>
        get() {
            val list = arrayListOf<EditorLayerInfo>()
            layerList.forEach {
                list.add(it.bindBean)
            }
            return list.toTypedArray()
        }

    /**
     * GestureHelper calls these methods; selectedLayer is set in onDown or onPointerDown and
     * cleared in onUp.
     */
    private val gestureListener = object : unnamed.GestureListener2 {

        override fun onFling(deltaX: Float, deltaY: Float, e1: MotionEvent?, e2: MotionEvent?) {
            selectedLayer?.moveBy(deltaX, deltaY)
            layerListener?.onLayerFling(selectedLayer, e2, deltaX, deltaY)
        }

        // The listener is told before the selection is cleared, so it still receives the released
        // layer.
        override fun onUp(event: MotionEvent) {
            layerListener?.onLayerRelease(selectedLayer, event)
            selectedLayer?.setSelect(false)
            selectedLayer = null
        }

        // Hit-tests from the top and raises the hit layer both in the view order and in layerList,
        // so later hit tests and the saved order agree.
        override fun onDown(x: Float, y: Float) {
            selectedLayer?.setSelect(false)
            selectedLayer = null
            selectedLayer = findLayerAt(x, y)
            selectedLayer?.apply {
                bringChildToFront(this as View)
                moveLayerToTop(this)
            }
            selectedLayer?.setSelect(true)
        }

        override fun onSingleTap(x: Float, y: Float) {
            layerListener?.onLayerSingleTap(selectedLayer)
        }

        // The listener only runs when the safe call yields null, as when no layer is selected, so
        // in that case it is passed null.
        override fun onRotate(angle: Float, focusX: Float, focusY: Float) {
            selectedLayer?.rotateBy(angle, focusX, focusY) ?: let {
                layerListener?.onLayerRotate(selectedLayer, angle, focusX, focusY)
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
            selectedLayer?.moveBy(distanceX, distanceY)
            layerListener?.onLayerScroll(selectedLayer, e1, e2, distanceX, distanceY)
        }

        override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, event: MotionEvent) {
            selectedLayer?.scaleBy(scaleFactor, focusX, focusY) ?: let {
                layerListener?.onLayerScale(selectedLayer, scaleFactor, focusX, focusY)
            }
        }

        // Lets a layer be picked when the first finger missed all layers: the line between the
        // first two pointers only needs to cross a layer's rect, as when pinching across a small
        // layer from both sides.
        override fun onPointerDown(event: MotionEvent) {
            if (selectedLayer == null && event.pointerCount > 1) {
                selectedLayer = findLayerUnderPointers(event)
                selectedLayer?.apply {
                    bringChildToFront(this as View)
                    moveLayerToTop(this)
                }
            }
        }


        override fun onLongPress(event: MotionEvent) {
            layerListener?.onLayerLongPress(selectedLayer)
        }


    }

    /**
     * Lazy, so the helper is built on the first touch that reaches it.
     */
    private val gestureHelper: GestureHelper by lazy {
        GestureHelper.create(context, gestureListener)
    }

    /**
     * True when the current touch hit no layer; it is set at ACTION_DOWN and at
     * ACTION_POINTER_DOWN.
     */
    @SuppressLint("ClickableViewAccessibility")
    private var touchIntercepted = true


    /**
     * Removing and then appending makes the layer the last entry, which the save order treats as
     * topmost.
     */
    private fun moveLayerToTop(layer: LayerItem) {
        if (layerList.isEmpty()) return
        layerList.remove(layer)
        layerList.add(layer)
    }

    var gestureLayer: GestureLayerHandler? = null

    /**
     * getHitRect gives the child's transformed bounds as an axis-aligned box in this layout's
     * coordinates, and the edges count as inside. With no children every touch is outside.
     */
    fun isOutsideAllLayers(event: MotionEvent): Boolean {
        if (childCount <= 0) return true
        for (index in childCount - 1 downTo 0) {
            val view = getChildAt(index)
            if (view is LayerItem) {
                val rect = Rect()
                view.getHitRect(rect)
                if (event.x >= rect.left && event.x <= rect.right && event.y >= rect.top && event.y <= rect.bottom) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * When the layout is resized, each layer's translation is shifted by half the change and then
     * clamped so the view stays within the new size. Example: oldw 1080 and w 900 give xTrans =
     * translationX - 90, using integer halving. For a text layer with left 100, width 200 and
     * translationX 0, the bounds are -100 to 600, so -90 is applied. An image layer with the same
     * values keeps its translation, because no clamping happened.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!needRecalculateLayerSize) return
        layerList.forEach { item ->
            val view = item as View
            if (w != oldw) {
                var needTransX = false
                var xTrans = view.translationX - (oldw - w) / 2
                val maxXTrans = (w - view.left - view.width).toFloat()
                if (xTrans > maxXTrans) {
                    needTransX = true
                    xTrans = maxXTrans
                }
                val minXTrans = -view.left
                if (xTrans < minXTrans) {
                    needTransX = true
                    xTrans = minXTrans.toFloat()
                }
                // && binds before ||, so image layers change only when clamped, while text layers
                // always take the shifted value.
                if (item is ImageLayerItemView && needTransX || item is TextLayerItemView) {
                    view.translationX = xTrans
                }
            }
            if (h != oldh) {
                var needTransY = false
                var yTrans = view.translationY - (oldh - h) / 2
                val maxYTrans = (h - view.top - view.height).toFloat()
                if (yTrans > maxYTrans) {
                    needTransY = true
                    yTrans = maxYTrans
                }
                val minYTrans = -view.top
                if (yTrans < minYTrans) {
                    needTransY = true
                    yTrans = minYTrans.toFloat()
                }
                if (item is ImageLayerItemView && needTransY || item is TextLayerItemView) {
                    view.translationY = yTrans
                }
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchIntercepted = isOutsideAllLayers(event)
        }
        // The copy is moved so that its first pointer sits at the new pointer, because
        // isOutsideAllLayers reads only event.x and event.y. The copy is then recycled.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            val pointerEvent = MotionEvent.obtain(event)
            pointerEvent.setLocation(event.getX(event.actionIndex), event.getY(event.actionIndex))
            touchIntercepted = isOutsideAllLayers(pointerEvent)
            pointerEvent.recycle()
        }
        return if (touchIntercepted && gestureLayer != null) {
            gestureLayer!!.handleTouchEvent(event)
        } else {
            gestureHelper.handleTouch(event)
        }

    }

    /**
     * The count listener is not invoked here.
     */
    fun clearLayers() {
        layerList.clear()
        imageLayerCount = 0
        removeAllViews()
        selectedLayer = null
    }

    /**
     * Reads pointers 0 and 1, so the caller must make sure pointerCount is above 1. The topmost
     * layer whose rect meets the segment between them wins.
     */
    private fun findLayerUnderPointers(event: MotionEvent): LayerItem? {
        if (childCount <= 0) return null
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)
            if (child is LayerItem) {
                if (isLineIntersectRect(
                        child.getLayerRect(),
                        PointF(event.getX(0), event.getY(0)),
                        PointF(
                            event.getX(1),
                            event.getY(1)
                        )
                    )
                ) {
                    return child
                }
            }
        }
        return null
    }

    private fun findLayerAt(x: Float, y: Float): LayerItem? {
        if (childCount <= 0) return null
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)

            if (child is LayerItem) {
                if (child.containsPoint(x, y)) {
                    return child
                }
            }
        }
        return null
    }

    fun addImageLayer(
        dataSource: EditImageBean,
        scaleFactor: Float,
        rotate: Float,
        transX: Float,
        transY: Float
    ) {
        // The cap is checked before the size check, so a deferred call checks it again when it
        // runs.
        if (imageLayerCount >= maxImageLayerCount) {
            showShortToast(R.string.content_shoting_maps_toast_most, Gravity.CENTER)
            return
        }
        // Before the first layout, the same call is posted again and repeats until both sides are
        // positive.
        if (width <= 0 || height <= 0) {
            post {
                addImageLayer(dataSource, scaleFactor, rotate, transX, transY)
            }
            return
        }
        val layer = ImageLayerItemView(context)
        layerList.add(layer)
        imageLayerCount++
        val layerCount = layerList.size
        layerCountListener?.invoke(layerCount)
        // The view is centered, offset by the bean's margins, then loaded; the saved move, scale
        // and rotation are applied with focus 0,0.
        addView(
            layer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        (layer.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER
            topMargin = dataSource.topmargin
            leftMargin = dataSource.leftmargin
            layer.layoutParams = this
        }
        layer.loadImage(dataSource)
        layer.moveBy(transX, transY)
        layer.scaleBy(scaleFactor, 0f, 0f)
        layer.rotateBy(rotate, 0f, 0f)
    }

    fun addTextLayer(
        dataSource: EditTextBean,
        scale: Float = 1f,
        rotate: Float = 0f,
        moveX: Float = 0f,
        moveY: Float = 0f
    ) {
        if (width <= 0 || height <= 0) {
            post {
                addTextLayer(dataSource, scale, rotate, moveX, moveY)
            }
            return
        }
        val layer = TextLayerItemView(context)
        layerList.add(layer)
        layerCountListener?.invoke(layerList.size)
        // The generated id is written back to the bean so that updateTextLayer can find this view
        // with findViewById.
        dataSource.widgetId = View.generateViewId()
        layer.id = dataSource.widgetId
        layer.setDataSource(dataSource)
        val gravity = getGravityForAlign(dataSource)
        addView(
            layer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                gravity
            )
        )
        val location = intArrayOf(0, 0)
        this.getLocationOnScreen(location)
        (layer.layoutParams as FrameLayout.LayoutParams).apply {
            // The bean's top margin is taken as a screen y and made relative to this layout, then
            // floored at 0. With the layout at screen y 200, 600 becomes 400 and 150 becomes 0.
            topMargin = max(dataSource.topmargin - location[1], 0)
        }
        layer.moveBy(moveX, moveY)
        layer.scaleBy(scale, 0f, 0f)
        layer.rotateBy(rotate, 0f, 0f)

        // Enlarge a freshly added text layer that is smaller than the minimum bound size
        if (scale == 1f) {
            // Posted so the layer has been measured. The factor uses width only: with a bound of
            // 150, a 60x40 layer scales by 2.5, while a 60x200 layer is not enlarged.
            layer.post {
                val width = layer.width
                val height = layer.height
                if (width > 0 && height > 0 && width < minBoundSize && height < minBoundSize) {
                    val scaleFactor = minBoundSize.toFloat() / width
                    layer.scaleBy(scaleFactor, 0f, 0f)
                }
            }
        }
    }

    /**
     * START or END combined with CENTER_VERTICAL keeps its side and moves to the top; any other
     * align value gives top, horizontally centered.
     */
    fun getGravityForAlign(dataSource: EditTextBean): Int {
        return when (dataSource.align) {
            Gravity.START or Gravity.CENTER_VERTICAL -> Gravity.START or Gravity.TOP
            Gravity.END or Gravity.CENTER_VERTICAL -> Gravity.END or Gravity.TOP
            else -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }


    private var layerListener: LayerEventListener? = null

    fun setOnLayerListener(listener: LayerEventListener?) {
        this.layerListener = listener
    }

    /**
     * Returns null when there are no children and an empty list when none of them are text layers;
     * the order is the draw order, bottom first.
     */
    fun getTextLayerList(): List<TextLayerItemView>? {
        if (childCount <= 0) return null
        val result = arrayListOf<TextLayerItemView>()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is TextLayerItemView) {
                result.add(child)
            }
        }
        return result
    }

    fun hasLayers(): Boolean {
        return layerList.isNotEmpty()
    }

    /**
     * Only hides the view; the layer stays in layerList and is still counted.
     */
    fun hideLayer(layerBean: LayerItem) {
        val view = layerBean as? View
        view?.makeInVisible()
    }

    /**
     * A rect that touches an edge from outside counts as out, so bottom == 0 is out. A layer that
     * is not a View is never out.
     */
    fun isLayerOutOfBounds(layerBean: LayerItem): Boolean {
        if (layerBean !is View) return false
        val layerRect = layerBean.getLayerRect()
        return layerRect.bottom <= 0 || layerRect.top >= height || layerRect.left >= width || layerRect.right <= 0
    }

    fun setOnLayerCountChangeListener(onChange: (Int) -> Unit) {
        this.layerCountListener = onChange
    }

    interface LayerEventListener {
        fun onLayerSingleTap(layer: LayerItem?)
        fun onLayerScale(layer: LayerItem?, scaleFactor: Float, focusX: Float, focusY: Float)
        fun onLayerLongPress(layer: LayerItem?)
        fun onLayerRotate(layer: LayerItem?, angle: Float, focusX: Float, focusY: Float)
        fun onLayerScroll(
            layer: LayerItem?,
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        )

        fun onLayerFling(layer: LayerItem?, event: MotionEvent?, velocityX: Float, velocityY: Float)
        fun onLayerRelease(layer: LayerItem?, event: MotionEvent)
    }

    /**
     * The listener gets the new size before the view is removed, and the selection is cleared when
     * the removed layer was selected.
     */
    fun removeLayer(layerBean: LayerItem) {
        layerList.remove(layerBean)
        layerCountListener?.invoke(layerList.size)
        val view = layerBean as? View
        view?.let {
            removeView(it)
        }
        if (layerBean is ImageLayerItemView) {
            imageLayerCount--
        }
        if (layerBean == selectedLayer) selectedLayer = null
    }


    /**
     * -1 means no id; findViewById searches this layout and its descendants.
     */
    fun showLayerById(layerId: Int) {
        if (layerId == -1) return
        val view = findViewById<View>(layerId)
        view?.makeVisible()
    }

    /**
     * 1.文本为空时, 删除文本插件
     * 2.文本不为空时, 更新文本插件
     */
    fun updateTextLayer(dataSource: EditTextBean) {
        // Text made only of whitespace, such as "   ", counts as empty and removes the layer.
        val isTextEmpty = dataSource.text.isNullOrEmpty() || dataSource.text!!.trim().isEmpty()
        // Returns quietly when no view has the bean's widgetId.
        val layer = findViewById<TextLayerItemView>(dataSource.widgetId) ?: return
        if (isTextEmpty) {
            removeView(layer)
            layerList.remove(layer)
            layerCountListener?.invoke(layerList.size)
            return
        }
        // The gravity is reapplied for the new alignment, and the horizontal translation is reset
        // so the layer sits on its new anchor; the vertical translation is kept.
        layer.setDataSource(dataSource, true)
        (layer.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = getGravityForAlign(dataSource)
            layer.translationX = 0f
            layer.layoutParams = this
        }
    }
}
