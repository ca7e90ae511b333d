/*
 * Displays an image through an explicit matrix and lets callers pan and zoom it while keeping the
 * image covering or centred in the padded view area. After layout or a new bitmap, a base matrix
 * fits the drawable's intrinsic rect into the view and scales it up until both sides reach the
 * view edges; currentMatrix then starts equal to that base. Each pan, zoom or external matrix is
 * applied to currentMatrix, pushed through setImageMatrix and corrected by checkMatrixBounds.
 * Every setImageMatrix call copies the matrix back into currentMatrix and remaps the cached
 * original corners and centre into currentCorners and currentCenter.
 */
package com.rallenia.obteto.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.getCenterArray
import com.rallenia.obteto.common.utils.getCornersArray
import com.rallenia.obteto.common.utils.trapToRect
import com.rallenia.obteto.common.view.FastBitmapDrawable
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

open class TransformImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object{
        private const val TAG = "TransformImageView"
    }

    // View尺寸（去除padding）
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    // 原图四个角点坐标
    var imageCorners: FloatArray? = null
    // 图片中心点，用于缓存计算
    var imageCenter: FloatArray? = null
    /**
     * Set by the first onLayout; until then updateBaseMatrix does nothing, because viewWidth and
     * viewHeight are still zero.
     */
    private var isLaidOut = false
    // 当前图片trap数组，四个点坐标
    val currentCorners = FloatArray(8)
    // 当前图片映射坐标中心点
    val currentCenter = FloatArray(2)
    // 矩阵数值缓存
    val matrixValues = FloatArray(9)

    // 当前矩阵
    protected val currentMatrix = Matrix()

    // 控件初始化图片位置矩阵
    protected val baseMatrix = Matrix()

    /**
     * Reused by getDisplayRect; the rect it returns changes on the next call, so callers must read
     * it before calling again.
     */
    private val displayRectBuffer = RectF()

    // 允许拖动，缩放
    private var transformEnabled = true

    // 最大缩放比例
    var maxScale = 3f

    init {
        init()
    }

    fun init() {
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        isLaidOut = true
        // Sizes and the base matrix are only recomputed when the bounds actually changed.
        if (changed) {
            viewWidth = width - paddingRight - paddingLeft
            viewHeight = height - paddingBottom - paddingTop
            Logger.d(TAG, "onLayout: mThisWidth=$viewWidth,mThisHeight=$viewHeight")
            updateBaseMatrix()
        }
    }

    open fun getCurrentScale(): Float {
        return getMatrixScale(currentMatrix)
    }

    open fun getCurrentAngle(): Float {
        return getMatrixAngle(currentMatrix)
    }


    open fun setCanTransform(canTransform: Boolean) {
        if (transformEnabled == canTransform) {
            return
        }
        transformEnabled = canTransform
        // Toggling the flag either way drops any pan or zoom and shows the base fit again.
        resetMatrix()
    }

    open fun getMatrixAngle(matrix: Matrix): Float {
        // Reads the rotation from the skew and scale terms with atan2, converts radians to degrees
        // and negates the result.
        return -(atan2(this.getMatrixValue(matrix, Matrix.MSKEW_X).toDouble(), this.getMatrixValue(matrix, Matrix.MSCALE_X).toDouble()) * 57.29577951308232).toFloat()
    }

    open fun getMatrixScale(matrix: Matrix): Float {
        // Length of the matrix's first column, which stays equal to the uniform scale factor even
        // when the matrix also rotates.
        return sqrt((this.getMatrixValue(matrix, Matrix.MSCALE_X).toDouble().pow(2.0) + this.getMatrixValue(matrix, Matrix.MSKEW_Y).toDouble().pow(2.0)))
                .toFloat()
    }

    open fun getMatrixValue(matrix: Matrix, valueIndex: Int): Float {
        matrix.getValues(matrixValues)
        return matrixValues[valueIndex]
    }

    open fun getViewScreenshotBitmap(): Bitmap {
        this.isDrawingCacheEnabled = true
        this.buildDrawingCache(true)
        val bitmap = Bitmap.createBitmap(this.drawingCache)
        this.isDrawingCacheEnabled = false
        return bitmap
    }

    open fun onImageLaidOut() {
        val d = drawable ?: return
        val w: Float = d.intrinsicWidth.toFloat()
        val h: Float = d.intrinsicHeight.toFloat()
        Logger.d(TAG, "Image size: [$w:$h]")
        val r = RectF(0f, 0f, w, h)
        // 原图角点，四个点坐标
        imageCorners = r.getCornersArray()
        // 原图中心点
        imageCenter = r.getCenterArray()
    }

    /**
     * 更新基础矩阵
     */
    open fun updateBaseMatrix() {
        if (!isLaidOut) {
            return
        }
        val d = drawable ?: return
        val w = d.intrinsicWidth
        val h = d.intrinsicHeight
        // Example: a 2000x1000 image in a 1000x1000 view fits CENTER at scale 0.5 to 1000x500; the
        // height is below 1000, so it is scaled by 2 around its centre to cover the view.
        baseMatrix.reset()
        // 原图区域
        val r = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // 显示区域
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // 图片映射到显示区域的变化矩阵
        baseMatrix.setRectToRect(r, viewRect, Matrix.ScaleToFit.CENTER)
        // 变化后，图片区域
        val displayRect = getDisplayRect(baseMatrix)
        Logger.d(TAG, "updateBaseMatrix: ${displayRect?.toShortString()},width=${displayRect?.width()},height=${displayRect?.height()}")
        //图片未铺满显示区域时放大
        if (displayRect != null) {
            if (displayRect.width() < viewWidth) {
                val scaleX = viewWidth / displayRect.width()
                baseMatrix.postScale(scaleX, scaleX, displayRect.centerX(), displayRect.centerY())
            }

            if (displayRect.height() < viewHeight) {
                val scaleY = viewHeight / displayRect.height()
                baseMatrix.postScale(scaleY, scaleY, displayRect.centerX(), displayRect.centerY())
            }
        }
        // Publishes the new base so currentMatrix and the mapped points match it.
        resetMatrix()
    }

    open fun resetMatrix() {
        currentMatrix.reset()
        // Assigning imageMatrix goes through the setImageMatrix override, which copies baseMatrix
        // into currentMatrix, so the earlier reset is immediately replaced.
        imageMatrix = baseMatrix
    }

    open fun setMatrixValue(values: FloatArray) {
        // Only a full 3x3 value array is accepted; any other size is ignored silently.
        if (values.isEmpty() || values.size != 9) {
            return
        }
        val m = Matrix()
        m.setValues(values)
        setImageMatrix(m)
    }

    open fun getCurrentMatrixValue(): FloatArray {
        val array = FloatArray(9)
        val matrix = imageMatrix
        matrix.getValues(array)
        return array
    }

    override fun setImageMatrix(matrix: Matrix?) {
        super.setImageMatrix(matrix)
        // Keeps currentMatrix equal to whatever matrix is displayed, including ones set from
        // outside this class.
        currentMatrix.set(matrix)
        updateCurrentImagePoints()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        val drawable: FastBitmapDrawable = FastBitmapDrawable(bm)
        setImageDrawable(drawable)
        // Corners must be recorded before updateBaseMatrix, whose resetMatrix call maps them
        // through the new matrix.
        onImageLaidOut()
        updateBaseMatrix()
    }

    override fun setScaleType(scaleType: ScaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType)
        } else {
            Logger.w(TAG, "Invalid ScaleType. Only ScaleType.MATRIX can be used")
        }
    }

    private fun updateCurrentImagePoints() {
        val originCorners = imageCorners
        val originCenter = imageCenter
        // No image has been measured yet, so the previous mapped points are kept.
        if (originCorners == null || originCenter == null) {
            return
        }
        currentMatrix.mapPoints(currentCorners, originCorners)
        currentMatrix.mapPoints(currentCenter, originCenter)
    }

    /** 支持外部矩阵更改 */
    open fun setSupportMatrix(matrix: Matrix?) {
        matrix?.also {
            // The external matrix is applied on top of the base fit, not on top of the current pan
            // or zoom.
            currentMatrix.set(baseMatrix)
            currentMatrix.postConcat(matrix)
            imageMatrix = currentMatrix
            checkMatrixBounds()
        }
    }

    open fun getImageRectF(): RectF = currentCorners.trapToRect()

    open fun postTranslate(deltaX: Float, deltaY: Float) {
        if (!transformEnabled) {
            return
        }
        if (deltaX != 0f || deltaY != 0f) {
            currentMatrix.postTranslate(deltaX, deltaY)
            imageMatrix = currentMatrix
            checkMatrixBounds()
        }
    }

    open fun postScale(deltaScale: Float, px: Float, py: Float) {
        Logger.d(TAG, "postScale: deltaScale=${deltaScale}")
        if (!transformEnabled) {
            return
        }
        //当前缩放比例为原图片放大比例
        val currentScale = getCurrentScale()
        //获取图片最小大小时缩放比例
        val baseScale = getMatrixScale(baseMatrix)
        //缩放后的缩放比例
        val newScale = currentScale * deltaScale
        // 缩放比例限制在基础比例与最大比例之间
        if (newScale > baseScale && newScale < baseScale * maxScale && deltaScale != 0f) {
            currentMatrix.postScale(deltaScale, deltaScale, px, py)
            imageMatrix = currentMatrix
            checkMatrixBounds()
        }
    }

    open fun destroyDrawingBitmap() {
        destroyDrawingCache()
    }

    private fun getDisplayRect(matrix: Matrix): RectF? {
        val d = drawable ?: return null
        // Maps the drawable's intrinsic bounds through the given matrix into the shared buffer.
        displayRectBuffer.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        matrix.mapRect(displayRectBuffer)
        return displayRectBuffer
    }
    // 图片小于显示区域时居中，否则消除边缘空白
    protected open fun checkMatrixBounds() {
        val rect = getDisplayRect(currentMatrix) ?: return
        val height = rect.height()
        val width = rect.width()
        var deltaX = 0f
        var deltaY = 0f

        // Example: viewHeight 1000 and image height 800 with top 50 gives deltaY 100 - 50 = 50,
        // centring it; height 1200 with top 30 gives -30, removing the gap at the top.
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top
        } else if (rect.top > 0) {
            deltaY = -rect.top
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom
        }

        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left
        } else if (rect.left > 0) {
            deltaX = -rect.left
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right
        }

        // Both axes are corrected in one translation and then shown.
        currentMatrix.postTranslate(deltaX, deltaY)
        imageMatrix = currentMatrix
    }

    /**
     * 返回view的bitmap
     */
    open fun getViewBitmap(): Bitmap? {
        val drawable = this.drawable
        // Only bitmaps set through setImageBitmap are wrapped in FastBitmapDrawable; other
        // drawables give null.
        return if (drawable is FastBitmapDrawable) {
            drawable.bitmap
        } else null
    }

}
