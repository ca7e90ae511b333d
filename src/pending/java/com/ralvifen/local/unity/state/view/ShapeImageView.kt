/*
 * Draws an image clipped to a rounded rectangle with a small triangular tail below its bottom
 * edge. onSizeChanged stores the bounds, and onDraw paints the image into an offscreen layer and
 * then removes everything outside the shape. onMeasure can take the height from a sibling, and
 * init reads the radius and tail size and position from XML.
 */
package com.ralvifen.local.unity.state.view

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
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.getDp
import com.rallenia.obteto.R

class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * When true, a translucent black overlay is drawn before masking, so it is clipped to the same
     * shape.
     */
    var drawMask = false
    private val viewBounds = RectF()
    private val shapeBounds = RectF()
    private val maskPath = Path()
    private val shapePath = Path()
    private val paint = Paint()
    /**
     * Eight values, an x and a y radius for each corner, all filled with corner_radius.
     */
    private val cornerRadii = FloatArray(8)
    private var cornerRadius :Float = 0F
    private var shapeWidth :Float = 0F
    private var shapeHeight :Float = 0F
    private var shapeStartXPer :Float = 0F
    private var xfermode: Xfermode? = null

    init {
        val arr =
            context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView, 0, 0)
        val count = arr.indexCount
        for (i in 0 until count) {
            val attr = arr.getIndex(i)
            if (attr == R.styleable.ShapeImageView_corner_radius) {
                cornerRadius = arr.getDimension(attr, 0f)
                (0 until cornerRadii.size).forEach {
                    cornerRadii[it] = cornerRadius
                }
            } else if (attr == R.styleable.ShapeImageView_shape_width) {
                shapeWidth = arr.getDimension(attr, 0f)
            } else if (attr == R.styleable.ShapeImageView_shape_height) {
                shapeHeight = arr.getDimension(attr, 0f)
            } else if (attr == R.styleable.ShapeImageView_shape_start_x_per) {
                shapeStartXPer = arr.getFloat(attr, 0f)
            }
        }
        arr.recycle()
        // Up to version 27, DST_IN keeps the layer only where the shape is drawn, and later
        // versions use DST_OUT to erase where the inverse path is drawn. Both leave the image
        // visible only inside the shape.
        xfermode = if (Build.VERSION.SDK_INT <= 27) {
            PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        } else {
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The separate layer confines the xfermode to this view's pixels, and restore composites
        // it. viewBounds stays empty until onSizeChanged runs.
        canvas?.saveLayer(viewBounds, null)
        super.onDraw(canvas)
        if (drawMask) {
            canvas?.drawColor(Color.parseColor("#66000000"))
        }
        paint.reset()
        shapePath.reset()
        maskPath.reset()
        // The rounded body stops shapeHeight above the bottom, which leaves room for the tail.
        shapeBounds.set(
            viewBounds.left,
            viewBounds.top,
            viewBounds.right,
            viewBounds.bottom - shapeHeight
        )
        shapePath.addRoundRect(shapeBounds, cornerRadii, Path.Direction.CCW)
        // With width 200 and shapeWidth 20, a percent of 0 gives a centered startX of 90 and 0.25
        // gives 50. With height 100 and shapeHeight 10, the tail is (90,90), (110,90), (110,100).
        val startX = if (shapeStartXPer == 0f) ( viewBounds.width() - shapeWidth ) / 2 else shapeStartXPer * viewBounds.width()
        val startY = viewBounds.height() - shapeHeight
        shapePath.moveTo(startX, startY)
        shapePath.lineTo(
            startX + shapeWidth,
            startY
        )
        shapePath.lineTo(
            startX + shapeWidth,
            startY + shapeHeight
        )
        shapePath.close()

        if (Build.VERSION.SDK_INT >= 26) {
            this.setLayerType(LAYER_TYPE_HARDWARE, paint)
        }
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = xfermode

        if (Build.VERSION.SDK_INT <= 27){
            canvas?.drawPath(shapePath, paint)
        }else{
            // Inverse mask made of the full view rectangle minus the shape.
            maskPath.addRect(viewBounds, Path.Direction.CCW)
            maskPath.op(shapePath, Path.Op.DIFFERENCE)
            canvas?.drawPath(maskPath, paint)
        }
        paint.xfermode = null
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        var specHeight = MeasureSpec.getMode(heightMeasureSpec)
        // Only an AT_MOST height is overridden, and the parent must be a ConstraintLayout with a
        // second child. The height is that child's height plus getDp(15), or the parent's height
        // while the child reports 0, and the width takes the spec size.
        if (specHeight == MeasureSpec.AT_MOST) {
            val h = (parent as ConstraintLayout).getChildAt(1).height
            val h2 = (parent as ConstraintLayout).height
            setMeasuredDimension(
                size,
                if (h == 0) {
                    h2
                } else {
                    h + getDp(15)
                }
            )
            LogUtils.d("ShapeImageView", "onMeasure h:$h h2:$h2")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewBounds.set(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )
    }
}
