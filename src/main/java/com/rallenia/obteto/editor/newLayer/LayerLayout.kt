/*
 * Hosts image and text layer views over an editing surface and routes touch gestures either to the
 * layer under the finger or to an optional gesture layer. addImageLayer and addTextLayer re-post
 * themselves until the layout has a size, and each added view is tracked in layerList as well as
 * in the view hierarchy. onTouchEvent decides on each down whether a layer was hit. The
 * GestureHelper callbacks then select one layer on down, apply rotate, scale and translate to it,
 * and release it on up. Callers observe this through OnLayerListener and a layer-count callback,
 * and onSizeChanged shifts layers when the container resizes.
 */
package com.rallenia.obteto.editor.newLayer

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
import com.rallenia.obteto.common.utils.isLineIntersectRect
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorLayerInfo
import com.rallenia.obteto.editor.image.gesture.GestureLayer
import com.rallenia.obteto.editor.newLayer.gesture.GestureHelper
import com.rallenia.obteto.editor.newLayer.gesture.OnGestureListener
import com.rallenia.obteto.editor.newLayer.item.ImageLayerItemView
import com.rallenia.obteto.editor.newLayer.item.TextLayerItemView

/**
 * 图层布局
 *
 * 图片、文字图层管理
 */
class LayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /* 当前图层元素列表 */
    private val layerList by lazy { arrayListOf<LayerItemView>() }
    // Gesture layer
    private var gestureLayer: GestureLayer? = null
    // 尺寸变化时是否重新计算图层位置
    var needRecalculateLayerSize = true

    // 图片图层数量上限
    var maxImageLayerCount = 10
    /**
     * Counts only image layers and is checked against maxImageLayerCount; layerList also holds
     * text layers, so the two numbers differ once text is added.
     */
    private var imageLayerCount = 0
    /**
     * Receives layerList.size, the count of all layers, after each add or remove made through this
     * class.
     */
    private var onLayerCountChange: ((count: Int) -> Unit)? = null
    private var onLayerListener: OnLayerListener? = null
    /**
     * Layer chosen by the latest onDown or onPointerDown; it is cleared on onUp, in clear and when
     * it is removed, so between gestures it is normally null.
     */
    private var currentItemView: LayerItemView? = null

    // Default min bound size
    private val minBoundSize by lazy {
        // 50dp converted to pixels for the current density, e.g. 100px at density 2.0;
        // addTextLayer uses it to enlarge very small text layers.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics
        ).toInt()
    }

    // Gesture listener
    private val onGestureListener = object : OnGestureListener {
        override fun onSingleTouch(px: Float, py: Float) {
            onLayerListener?.onClick(currentItemView)
        }

        override fun isRotateEnabled(): Boolean {
            return super.isRotateEnabled()
        }

        // With a selected layer the rotation goes to that layer and the listener is not told; the
        // listener gets the event only when nothing is selected, so its layer argument is then
        // null.
        override fun onRotate(deltaAngle: Float, px: Float, py: Float) {
            if (currentItemView != null) {
                currentItemView?.onRotate(deltaAngle, px, py)
            } else {
                onLayerListener?.onRotate(currentItemView, deltaAngle, px, py)
            }
        }

        override fun isScaleEnabled(): Boolean {
            return super.isScaleEnabled()
        }

        // Same split as onRotate: the selected layer scales itself, or else the listener receives
        // the scale with a null layer.
        override fun onScale(deltaScale: Float, px: Float, py: Float, e: MotionEvent) {
            if (currentItemView != null) {
                currentItemView?.onScale(deltaScale, px, py)
            } else {
                onLayerListener?.onScale(currentItemView, deltaScale, px, py)
            }
        }

        // Unlike rotate and scale, translation both moves the selected layer and is forwarded to
        // the listener together with the current move event.
        override fun onTranslate(deltaX: Float, deltaY: Float, e1: MotionEvent?, e2: MotionEvent?) {
            currentItemView?.onTranslate(deltaX, deltaY)
            onLayerListener?.onTranslate(currentItemView, e2, deltaX, deltaY)
        }

        override fun onDoubleTranslate(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
            currentItemView?.onTranslate(distanceX, distanceY)
            onLayerListener?.onDoubleTranslate(currentItemView, e1, e2, distanceX, distanceY)
        }

        override fun onLongPress(e: MotionEvent) {
            onLayerListener?.onLongPress(currentItemView)
        }

        // Deselects any previous layer and picks the topmost layer containing the point. It then
        // raises that layer both in the child order and in layerList, so later hit tests and
        // getLayerEditInfo see the same order.
        override fun onDown(px: Float, py: Float) {
            if (currentItemView != null) {
                currentItemView?.setSelect(false)
                currentItemView = null
            }
            currentItemView = findCurrentTouchItem(px, py)
            // 置顶 当前操作元素
            currentItemView?.let {
                bringChildToFront(it as View)
                bringItemViewToFront(it)
            }
            currentItemView?.setSelect(true)
        }

        // A second finger can pick a layer only when the first finger missed them all; the
        // candidate is a layer whose rect is crossed by the line joining pointers 0 and 1.
        override fun onPointerDown(event: MotionEvent) {
            // 未选中元素时 按两指连线查找可缩放元素
            if (currentItemView == null && event.pointerCount > 1) {
                currentItemView = findCanScaleItem(event)
                currentItemView?.let {
                    bringChildToFront(it as View)
                    bringItemViewToFront(it)
                }
            }
        }

        // The listener sees the layer before it is deselected and released.
        override fun onUp(event: MotionEvent) {
            onLayerListener?.onGestureUp(currentItemView, event)

            currentItemView?.setSelect(false)
            currentItemView = null
        }
    }
    /**
     * Built lazily on first use and feeds every touch it receives into the onGestureListener
     * callbacks above.
     */
    private val gestureHelper by lazy { GestureHelper.create(context, onGestureListener) }

    fun hideItemLayer(layerItemView: LayerItemView) {
        if (layerItemView is View) {
            layerItemView.makeInVisible()
        }
    }
    fun showItemLayer(layerItemView: LayerItemView) {
        if (layerItemView is View) {
            layerItemView.makeVisible()
        }
    }
    /**
     * -1 is treated as no id; text layers receive their ids in addTextLayer, so their
     * data.widgetId can be passed here.
     */
    fun hideItemLayer(childWidgetId: Int) {
        if (childWidgetId == -1) {
            return
        }
        val child: View? = findViewById(childWidgetId)
        if (child != null) {
            child.makeInVisible()
        }
    }
    fun showItemLayer(childWidgetId: Int) {
        if (childWidgetId == -1) {
            return
        }
        val child: View? = findViewById(childWidgetId)
        if (child != null) {
            child.makeVisible()
        }
    }

    // 置顶当前操作元素
    private fun bringItemViewToFront(layerItemView: LayerItemView) {
        if (layerList.isEmpty()) {
            return
        }
        // Removing and then re-adding moves the item to the end, matching bringChildToFront; an
        // item not yet in the list is simply appended.
        layerList.remove(layerItemView)
        layerList.add(layerItemView)
    }

    // 是否可以允许放缩视频
    private fun canVideoSacle(event: MotionEvent): Boolean {
        // Returns false as soon as the touch point lies inside the hit rect of any layer child,
        // meaning the touch belongs to the layers. With no children, or a miss on all of them, it
        // returns true.
        if (childCount <= 0) {
            return true
        }
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            if (view is LayerItemView) {
                val mRect = Rect()
                view.getHitRect(mRect)
                if ((event.x >= mRect.left && event.x <= mRect.right
                            && event.y >= mRect.top && event.y <= mRect.bottom)
                ) {
                    return false
                }
            }
        }
        return true
    }

    // 双指放缩 是否在线段范围内
    private fun findCanScaleItem(event: MotionEvent): LayerItemView? {
        // Scans from the topmost child down, so when the finger line crosses several layers the
        // front one wins; it reads pointer 1, which onPointerDown guarantees by checking
        // pointerCount.
        if (childCount <= 0) return null

        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            if (view is LayerItemView) {
                val listItem = view as LayerItemView
                val rectF = listItem.getLayerRect()
                if (rectF.isLineIntersectRect(
                        PointF(event.getX(0), event.getY(0)),
                        PointF(event.getX(1), event.getY(1))
                    )
                ) {
                    return listItem
                }
            }
        }
        return null
    }

    // Returns the layer that the touch down point is in.
    private fun findCurrentTouchItem(px: Float, py: Float): LayerItemView? {
        if (childCount <= 0) {
            return null
        }
        // Returns the topmost layer
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            if (view is LayerItemView) {
                if (view.checkPointInView(px, py)) {
                    return view
                }
            }
        }
        return null
    }

    private fun getViewLayoutGravity(data: EditTextBean): Int {
        // Two align values are matched as literal integers and map to top-start and top-end.
        // Gravity.CENTER stays centered, and any other value falls back to top with horizontal
        // centering.
        when (data.align) {
            8388627 -> {
                return Gravity.TOP or Gravity.START
            } Gravity.CENTER -> {
                return Gravity.CENTER
            } 8388629 -> {
                return Gravity.TOP or Gravity.END
            } else -> {
                return Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Add image layer item view
     */
    fun addImageLayer(
        bean: EditImageBean,
        scale: Float = 1f,
        rotation: Float = 0f,
        translationX: Float = 0f,
        translationY: Float = 0f,
    ) {
        // The limit is checked before the size deferral, so a rejected add shows the toast at once
        // and nothing is queued.
        if (imageLayerCount >= maxImageLayerCount) {
            this.showShortToast(R.string.content_shoting_maps_toast_most, Gravity.CENTER)
            return
        }
        // 检测尺寸 排队处理
        if (width <= 0 || height <= 0) {
            // Until the layout has a size, the call re-posts itself with the same arguments, and
            // it keeps doing so while width or height stays zero.
            post {
                addImageLayer(bean, scale, rotation, translationX, translationY)
            }
            return
        }
        // 生成元素
        val itemView = ImageLayerItemView(context)
        // The list and counter are updated before the view is attached, so onLayerCountChange
        // already counts the new layer.
        layerList.add(itemView)
        imageLayerCount++
        onLayerCountChange?.let { it.invoke(layerList.size) }

        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The view is attached first and its params adjusted afterwards: centered gravity plus the
        // bean's top and left margins.
        addView(itemView, lp)
        val layoutParams = itemView.layoutParams as LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.topMargin = bean.topmargin
        layoutParams.leftMargin = bean.leftmargin
        itemView.layoutParams = layoutParams
        itemView.bindBean(bean)
        // Transforms are applied after bindBean in the order translate, scale, rotate, with a 0,0
        // pivot passed to scale and rotate.
        itemView.onTranslate(translationX, translationY)
        itemView.onScale(scale, 0f, 0f)
        itemView.onRotate(rotation, 0f, 0f)
    }

    /**
     * Add text layer item view
     */
    fun addTextLayer(
        data: EditTextBean,
        scale: Float = 1f,
        rotation: Float = 0f,
        translationX: Float = 0f,
        translationY: Float = 0f,
        textSizeAdaptive: Boolean = false
    ) {
        // 检测尺寸 排队处理
        if (width <= 0 || height <= 0) {
            post { addTextLayer(data, scale, rotation, translationX, translationY, textSizeAdaptive) }
            return
        }
        val itemView = TextLayerItemView(context)
        layerList.add(itemView)
        onLayerCountChange?.let { it.invoke(layerList.size) }

        // A fresh view id is written back into the bean, so updateTextLayer and hideItemLayer(id)
        // can later find this view through data.widgetId.
        data.widgetId = View.generateViewId()
        itemView.id = data.widgetId
        itemView.setDataSource(data, textSizeAdaptive = textSizeAdaptive)

        // 添加对应布局
        val gravity = getViewLayoutGravity(data)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity)
        addView(itemView, lp)

        val intArray = IntArray(2)
        getLocationOnScreen(intArray)

        val layoutParams = itemView.layoutParams as LayoutParams
        itemView.onTranslate(translationX, translationY)
        itemView.onScale(scale, 0f, 0f)
        itemView.onRotate(rotation, 0f, 0f)

        // 宽高均小于50dp的元素按比例放大 避免过小
        if (scale == 1f) {
            // Only when no scale was requested, and only after the view has measured, a layer
            // narrower and shorter than minBoundSize is scaled by minBoundSize / width. With
            // minBoundSize at 100px, a 60x40px layer gets 100/60 ≈ 1.67, while a 120x40px layer is
            // left alone.
            itemView.post {
                val width = itemView.width
                val height = itemView.height
                if (width > 0 && height > 0 && (width < minBoundSize && height < minBoundSize)) {
                    itemView.onScale(minBoundSize / width.toFloat(), 0f,  0f)
                }
            }
        }
    }

    /**
     * Clear
     */
    fun clear() {
        // Resets the list, the image counter and the selection together with the child views, so
        // the image limit starts over.
        layerList.clear()
        imageLayerCount = 0
        removeAllViews()
        currentItemView = null
    }

    /**
     * Get image layers photo id
     */
    fun getImageLayersPhotoIds(): String {
        // Joins the photoId of each image layer, in layerList order, with commas and then drops
        // the trailing comma: ids a and b give "a,b". With no image layers nothing is appended.
        var photoIds = ""
        layerList.forEach {
            if (it is ImageLayerItemView) {
                photoIds += it.photoId
                photoIds += ","
            }
        }
        if (photoIds.endsWith(",")) {
            photoIds =
                photoIds.substring(0, photoIds.lastIndexOf(","))
        }
        return photoIds
    }

    /**
     * 获取最上层的文字图层
     */
    fun getLastTextLayer(): TextLayerItemView? {
        if (childCount <= 0) {
            return null
        }
        // Walks children from the top, so the frontmost text layer is returned, or null when there
        // is none.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            if (view is TextLayerItemView) {
                return view
            }
        }
        return null
    }

    // Layer edit info
    fun getLayerEditInfo(): Array<EditorLayerInfo> {
        // One entry per layer from getBindBean, in layerList order, which ends with the most
        // recently touched or added layer.
        val editInfoList = arrayListOf<EditorLayerInfo>()
        layerList.forEach {
            editInfoList.add(it.getBindBean())
        }
        return editInfoList.toTypedArray()
    }

    fun getTextLayerList(): List<TextLayerItemView>? {
        // Returns null when the layout has no children at all, but an empty list when children
        // exist and none is a text layer; the order runs from bottom to top.
        if (childCount > 0) {
            val mList = ArrayList<TextLayerItemView>()
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is TextLayerItemView) {
                    mList.add(view)
                }
            }
            return mList
        }
        return null
    }

    fun hasLayerItem() = !layerList.isEmpty()

    // 检测当前元素是否越界
    fun itemOutOfBoundary(layerItemView: LayerItemView): Boolean {
        // Items that are not Views count as inside. Only a rect lying wholly outside returns true:
        // with width 720, a rect from left 700 to right 800 is inside, while one starting at left
        // 720 is out.
        if (layerItemView !is View) return false
        val rectF = layerItemView.getLayerRect()
        return rectF.bottom <= 0 || rectF.top >= height
                || rectF.left >= width || rectF.right <= 0
    }

    fun onLayerCountChangeListener(onChange: (count: Int) -> Unit) {
        onLayerCountChange = onChange
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When this flag is off, layers keep their translation across size changes.
        if (!needRecalculateLayerSize) { // 不需要重新计算
            return
        }
        // 尺寸变化
        layerList.forEach { mView ->
            var isOutOfBoundary: Boolean
            val view = mView as View
            // 宽度发生变化时
            if (w != oldw) {
                var translationX = view.translationX
                // Shifts the layer by half the width change so it keeps its place relative to the
                // center. oldw - w is integer-divided first: going from 1080 to 720 moves
                // translationX from 0 to -180, and a 361px change also gives 180.
                var changeTranslationX = (translationX - (oldw - w) / 2)
                // The allowed range runs from -left, which puts the view's left edge at 0, up to w
                // - left - width, which puts its right edge at w.
                val validableTranslationX = (w - view.left - view.width).toFloat()
                isOutOfBoundary = false
                if (changeTranslationX > validableTranslationX) {
                    changeTranslationX = validableTranslationX
                    isOutOfBoundary = true
                }
                if (changeTranslationX < -view.left) {
                    changeTranslationX = -view.left.toFloat()
                    isOutOfBoundary = true
                }
                // Text layers always take the shifted value; image layers move only when the shift
                // had to be clamped, which keeps them inside the new width.
                if ((mView is ImageLayerItemView) && isOutOfBoundary || mView is TextLayerItemView) {
                    view.translationX = changeTranslationX
                }
            }

            // 高度发生变化时
            if (h != oldh) {
                var translationY = view.translationY
                // Same centering shift and clamp as the width branch, on the vertical axis against
                // top and height.
                var changeTranslationY = (translationY - (oldh - h) / 2)
                val validableTranslationY = (h - view.top - view.height).toFloat()
                isOutOfBoundary = false
                if (changeTranslationY > validableTranslationY) {
                    changeTranslationY = validableTranslationY
                    isOutOfBoundary = true
                }

                if (changeTranslationY < -view.top) {
                    changeTranslationY = -view.top.toFloat()
                    isOutOfBoundary = true
                }
                if ((mView is ImageLayerItemView) && isOutOfBoundary || mView is TextLayerItemView) {
                    view.translationY = changeTranslationY
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private var canVideoScale = true
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Routing is decided on the first down and again for each extra finger, then reused for
        // the moves that follow.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            canVideoScale = canVideoSacle(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            // canVideoSacle reads event.x and event.y, which belong to the first pointer, so a
            // copy is moved to the new pointer's coordinates before the test and recycled
            // afterwards.
            val pointerEvent = MotionEvent.obtain(event)
            pointerEvent.setLocation(event.getX(event.actionIndex), event.getY(event.actionIndex))
            canVideoScale = canVideoSacle(pointerEvent)
            pointerEvent.recycle()
        }
        // Touches that miss every layer go to the gesture layer when one is set; otherwise the
        // GestureHelper drives the layer callbacks above.
        if (canVideoScale && (gestureLayer != null)) {
            return gestureLayer?.onGestureTouchEvent(event)?:false
        } else {
            return gestureHelper.onTouchEvent(event)
        }
    }

    fun removeItemLayer(layerItemView: LayerItemView) {
        // The list is updated before the callback, so the reported count excludes the removed
        // layer. imageLayerCount drops only for image layers, and a selected layer is released.
        layerList.remove(layerItemView)
        onLayerCountChange?.let { it.invoke(layerList.size) }
        if (layerItemView is View) {
            removeView(layerItemView as View?)
        }
        if (layerItemView is ImageLayerItemView) {
            imageLayerCount--
        }
        if (layerItemView == currentItemView) { // 当前操作元素
            currentItemView = null
        }
    }

    fun setGestureLayer(gestureLayer: GestureLayer?) {
        this.gestureLayer = gestureLayer
    }

    fun setOnLayerListener(onLayerListener: OnLayerListener?) {
        this.onLayerListener = onLayerListener
    }

    fun updateTextLayer(data: EditTextBean, textSizeAdaptive: Boolean = false) {
        // Null, empty or whitespace-only text removes the layer; any other text makes the existing
        // view redraw from the new data.
        val isDelEmptyString = data.text.isNullOrEmpty() || data.text?.trim().isNullOrEmpty()
        // The lookup uses the id assigned in addTextLayer; an unknown id changes nothing.
        val mTextWeather = findViewById<TextLayerItemView?>(data.widgetId)
        if (mTextWeather != null) {
            if (isDelEmptyString) {
                removeView(mTextWeather)
                layerList.remove(mTextWeather)
                onLayerCountChange?.let { it.invoke(layerList.size) }
            } else {
                mTextWeather.setDataSource(data, reDraw = true, textSizeAdaptive = textSizeAdaptive)
            }
        }
    }

    /**
     * Every callback has an empty default body, so implementers override only what they need. The
     * layer argument is null when no layer is selected.
     */
    interface OnLayerListener {
        fun onClick(layerItemView: LayerItemView?) {

        }

        fun onLongPress(layerItemView: LayerItemView?) {

        }

        fun onDoubleTranslate(layerItemView: LayerItemView?, e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {

        }

        fun onScale(layerItemView: LayerItemView?, deltaScale: Float, px: Float, py: Float) {

        }

        fun onRotate(layerItemView: LayerItemView?, deltaAngle: Float, px: Float, py: Float) {

        }

        fun onTranslate(layerItemView: LayerItemView?, event: MotionEvent?, distanceX: Float, distanceY: Float) {

        }

        fun onGestureUp(layerItemView: LayerItemView?, event: MotionEvent) {

        }
    }
}
