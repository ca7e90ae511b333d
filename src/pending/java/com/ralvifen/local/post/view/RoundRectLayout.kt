/*
 * A ConstraintLayout that clips itself and its children to a rounded rectangle. The corner radii
 * come from RoundRectLayout attributes or from setRadius, and they are rebuilt into one shared
 * Path every time the view draws.
 */
package com.ralvifen.local.post.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R

/**
 * The one- and two-argument constructors both lead here, so initAttributes runs once for any
 * constructor.
 */
class RoundRectLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Radii in pixels, as getDimension returns them; all zero means square corners.
     */
    private var leftTopRound = 0f
    private var rightTopRound = 0f
    private var leftBottomRound = 0f
    private var rightBottomRound = 0f
    private var radius = 0f
    private val path = Path()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout)
        // Each getDimension call falls back to the field's current value, which is 0 here, when
        // the attribute is missing.
        radius = attributes.getDimension(R.styleable.RoundRectLayout_round,radius )
        leftTopRound = attributes.getDimension(R.styleable.RoundRectLayout_leftTopRound,leftTopRound )
        rightTopRound = attributes.getDimension(R.styleable.RoundRectLayout_rightTopRound,rightTopRound )
        rightBottomRound = attributes.getDimension(R.styleable.RoundRectLayout_rightBottomRound,rightBottomRound )
        leftBottomRound = attributes.getDimension(R.styleable.RoundRectLayout_leftBottomRound,leftBottomRound )

        // A non-zero round value replaces all four corner values: round=8dp with leftTopRound=20dp
        // gives 8dp on every corner.
        if(radius!=0f ){
            leftTopRound =radius
            rightTopRound =radius
            rightBottomRound =radius
            leftBottomRound =radius
        }

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        attributes.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The Path is reset and the rect re-added on every call, so the current size and radii
        // apply. The corners go clockwise from top-left, each as an x/y radius pair.
        path.reset()
        path.addRoundRect(RectF(0F, 0F, width.toFloat(), height.toFloat()), floatArrayOf(leftTopRound, leftTopRound, rightTopRound, rightTopRound, rightBottomRound, rightBottomRound, leftBottomRound, leftBottomRound), Path.Direction.CW)
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
    }

    /**
     * draw clips the view's own background, and dispatchDraw clips the children drawn after it;
     * both rebuild the same Path from the current size.
     */
    override fun draw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(RectF(0F, 0F, width.toFloat(), height.toFloat()), floatArrayOf(leftTopRound, leftTopRound, rightTopRound, rightTopRound, rightBottomRound, rightBottomRound, leftBottomRound, leftBottomRound), Path.Direction.CW)
        canvas?.clipPath(path)
        super.draw(canvas)
    }

    /**
     * Replaces all four radii, so any value set by round is lost; postInvalidate allows calls from
     * any thread and redraws with the new clip.
     */
    fun setRadius(leftTopRound: Float, rightTopRound: Float, rightBottomRound: Float, leftBottomRound: Float){
        this.leftTopRound = leftTopRound
        this.rightTopRound = rightTopRound
        this.rightBottomRound = rightBottomRound
        this.leftBottomRound = leftBottomRound
        postInvalidate()
    }
     /**
      * Returning false makes children show their pressed state at once rather than waiting, as
      * they would inside a scrolling container.
      */
     override fun shouldDelayChildPressedState(): Boolean {
        return false;
    }
}
