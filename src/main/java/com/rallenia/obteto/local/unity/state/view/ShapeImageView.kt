/*
 * Draws its image clipped to a rounded rectangle with a triangular tail along its bottom edge.
 * onSizeChanged stores the view bounds that onDraw relies on. onDraw renders the image, plus an
 * optional tint, into an offscreen layer. It then erases everything outside the outline with a
 * Porter-Duff paint whose mode depends on the API level. onMeasure can take the height from a
 * sibling in the parent ConstraintLayout.
 */
package com.rallenia.obteto.local.unity.state.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getDp

class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    //形状图幕布宽高
    private val srcRectF = RectF()

    //形状图宽高(上面裁剪宽度)
    private val shapeRectF = RectF()

    //形状上形状路径
    private val path = Path()

    //幕布路径
    private val srcPath = Path()
    private val paint = Paint()

    //混合模式
    private var xfermode: Xfermode?

    //圆角
    private val cornerRadii = FloatArray(8)

    /**
     * Radius applied equally to all four corners of the body; 0 by default gives square corners.
     */
    private var cornerRadius: Float = 0F
    private var shapeWidth: Float = 0F
    /**
     * Height of the bottom strip reserved for the tail; the rounded body ends this far above the
     * view's bottom.
     */
    private var shapeHeight: Float = 0F
    /**
     * Fraction of the view width where the tail starts; 0, the default, centers the tail instead,
     * so a start at the very left edge cannot be requested.
     */
    private var shapeStartXPer: Float = 0F

    //是否在头像上绘制一层图层
    var drawMask: Boolean = false

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ShapeImageView,
                0, 0
            )
        // indexCount covers only attributes actually set, so unset ones keep their 0 defaults.
        val indexCount = typedArray.indexCount
        for (i in 0 until indexCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.ShapeImageView_corner_radius) {
                //圆角半径
                this.cornerRadius = typedArray.getDimension(index, 0f)
                // The eight radii are x/y pairs for the four corners, all given the single
                // corner_radius value.
                for (i in cornerRadii.indices) {
                    cornerRadii[i] = cornerRadius
                }
            } else if (index == R.styleable.ShapeImageView_shape_width) {
                this.shapeWidth = typedArray.getDimension(index, 0f)
            } else if (index == R.styleable.ShapeImageView_shape_height) {
                this.shapeHeight = typedArray.getDimension(index, 0f)
            } else if (index == R.styleable.ShapeImageView_shape_start_x_per) {
                this.shapeStartXPer = typedArray.getFloat(index, 0f)
            }
        }

        typedArray.recycle()

        // Chosen once here and must match the branch in onDraw: DST_IN keeps layer pixels under
        // the drawn path and DST_OUT erases them, so each API level is given the path that leaves
        // the outline visible.
        xfermode = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        else PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun onDraw(canvas: Canvas) {
        //新建一个 srcRectF 大小的图层(幕布)
        //然后会将 srcRectF 大小的范围内的内容都绘制到 canvas 对象上
        canvas.saveLayer(srcRectF, null)
        // Drawn into the layer saved just above, so the later mask erases only this view's own
        // pixels and not whatever lies behind it.
        super.onDraw(canvas)
        if (drawMask) {
            // Translucent black tint over the image; the mask later clips it like the image
            // itself.
            canvas.drawColor(Color.parseColor("#66000000"))
        }
        //先绘制作为源图的 父类上画图(图片)
        //然后对要绘制的目标图区域取交集

        paint.reset()
        path.reset()
        srcPath.reset()

        //画上的图
        shapeRectF.set(
            srcRectF.left,
            srcRectF.top,
            srcRectF.right,
            srcRectF.bottom - shapeHeight
        )
        // Rounded body covering the full width from the top down to the start of the tail strip.
        path.addRoundRect(
            shapeRectF,
            cornerRadii,
            Path.Direction.CCW
        )

        val startX: Float
        if (shapeStartXPer == 0F) {
            // Centered tail, e.g. width 300 and shapeWidth 40 give startX 130; a fraction of 0.2
            // would instead give 60.
            startX = (srcRectF.width() - shapeWidth) / 2
        } else {
            startX = srcRectF.width() * shapeStartXPer
        }

        // Example: height 200 and shapeHeight 20 give startY 180, so the body spans 0 to 180 and
        // the tail triangle fills y 180 to 200 with its vertical edge on the right.
        val startY = srcRectF.height() - shapeHeight

        path.moveTo(startX, startY)
        path.lineTo(startX + shapeWidth, startY)
        path.lineTo(startX + shapeWidth, startY + shapeHeight)
        path.close()

        val version = Build.VERSION.SDK_INT
        this.setLayerType(LAYER_TYPE_HARDWARE, paint)

        paint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = this@ShapeImageView.xfermode
        }

        if (version <= Build.VERSION_CODES.O_MR1) {
            //在27及以下,直接绘制 path 图层就是要求抠掉的图层
            canvas.drawPath(path, paint)
        } else {
            //在27以上,要绘制的 path 图层是要保留的,所以需要用一个更大的图层减去要保留的图层
            srcPath.addRect(srcRectF, Path.Direction.CCW)
            // Whole view rectangle minus the outline, so drawing it with DST_OUT erases the
            // outside and keeps the inside.
            srcPath.op(path, Path.Op.DIFFERENCE)
            canvas.drawPath(srcPath, paint)
        }
        // Clears the blend mode left on the shared paint; restore then composites the finished
        // layer onto the view.
        paint.xfermode = null
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only an AT_MOST height is replaced. The parent must be a ConstraintLayout with at least
        // two children, since the cast and getChildAt(1) have no fallback. The height is that
        // second child's last laid-out height plus 15dp, or the parent's height while the child
        // still reports 0, as before its first layout.
        if (heightMode == MeasureSpec.AT_MOST) {
            val constraintLayout = this.parent as ConstraintLayout
            val constraintLayoutHeight = constraintLayout.height
            val height = constraintLayout.getChildAt(1).height
            setMeasuredDimension(specSizeWidth, (if (height == 0) constraintLayoutHeight else height + getDp(15)))
            LogUtils.d("ShapeImageView", "onMeasure h:$height h2:$constraintLayoutHeight")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds used by every onDraw; until the first size change they stay at 0, 0, 0, 0.
        srcRectF.set(0F, 0F, w.toFloat(), h.toFloat())
    }
}
