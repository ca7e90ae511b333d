/*
 * Horizontal row of clickable star images showing an integer rating. Setting maxStars rebuilds all
 * star views through initStars, while the rating, drawable, size and margin setters only adjust
 * the existing views. A click sets the rating from the star's position and then notifies the
 * registered listener.
 */
package com.rallenia.obteto.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads

class ProgressStartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Non-positive values are ignored. The row is rebuilt before the rating is clamped: going from
     * 5 to 3 stars with a rating of 4 first draws three lit stars, then clamps the rating to 3.
     */
    var maxStars: Int = 5
        set(value) {
            if (value <= 0) return
            field = value
            initStars()
            if (currentStars > maxStars) {
                currentStars = maxStars
            }
        }
    var currentStars: Int = 1
        set(value) {
            // Clamped to 0..maxStars, so 7 with five stars becomes 5, and an unchanged value skips
            // the redraw.
            val newValue = value.coerceIn(0, maxStars)
            if (field == newValue) return
            field = newValue
            updateStarsDisplay()
        }
    /**
     * Checked only when a star is clicked, so programmatic changes to currentStars still apply.
     */
    var allowSelect: Boolean = true

    private val starViews = mutableListOf<ImageView>() // 星星图标视图列表
    private var starSize = 0
    private var starMargin = 0
    private var activeStarDrawableId = 0
    private var inactiveStarDrawableId = 0
    private var ratingChangedListener: OnRatingChangedListener? = null

    init {
        orientation = HORIZONTAL // 水平排列
        // 默认属性值
        starSize = dpToPx(24)
        starMargin = dpToPx(4)
        activeStarDrawableId = android.R.drawable.star_on // 选中状态背景
        inactiveStarDrawableId = android.R.drawable.star_off // 未选中状态背景
        initStars() // 初始化星星
    }

    private fun dpToPx(dp: Int): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Truncates toward zero: 4 dp at density 2.75 gives 11 px.
        return (dp * scale).toInt()
    }

    private fun initStars() {
        // 清空已有星星（重新初始化时）
        removeAllViews()
        starViews.clear()
        // 添加指定数量的星星
        for (i in 0 until maxStars) {
            val starView = ImageView(context).apply {
                layoutParams = LayoutParams(starSize, starSize).apply {
                    // Only the gaps between stars get a margin, so the last star sits flush with
                    // the row's end.
                    marginEnd = if (i < maxStars - 1) starMargin else 0
                }
                setImageDrawable(ContextCompat.getDrawable(context, inactiveStarDrawableId))
                // The zero-based index is read back on click, so tapping the third star sets a
                // rating of 3.
                tag = i
                setOnClickListener { v ->
                    if (allowSelect) {
                        val index = v.tag as Int
                        currentStars = index + 1
                        // Fires on every allowed click, even when the rating is unchanged and the
                        // setter skipped its redraw.
                        ratingChangedListener?.onRatingChanged(this@ProgressStartView, currentStars)
                    }
                }
            }
            addView(starView)
            starViews.add(starView)
        }
        updateStarsDisplay() // 初始化显示
    }

    private fun updateStarsDisplay() {
        starViews.forEachIndexed { index, imageView ->
            if (index < currentStars) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, activeStarDrawableId))
                imageView.alpha = 1.0f // 选中状态透明度
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, inactiveStarDrawableId))
                imageView.alpha = 1.0f // 未选中状态透明度
            }
        }
    }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener) {
        this.ratingChangedListener = listener
    }

    fun setStarDrawables(activeDrawableId: Int, inactiveDrawableId: Int) {
        this.activeStarDrawableId = activeDrawableId
        this.inactiveStarDrawableId = inactiveDrawableId
        // Redraws the existing stars at once, and stars rebuilt later by initStars read these ids
        // too.
        updateStarsDisplay()
    }

    fun setStarMargin(marginDp: Int) {
        this.starMargin = dpToPx(marginDp)
        // Skips the last star to keep it without a trailing margin, and an empty row loops zero
        // times.
        for (i in 0 until starViews.size - 1) {
            val layoutParams = starViews[i].layoutParams as LayoutParams
            layoutParams.marginEnd = this.starMargin
            starViews[i].layoutParams = layoutParams
        }
    }

    fun setStarSize(sizeDp: Int) {
        this.starSize = dpToPx(sizeDp)
        starViews.forEach { view ->
            val layoutParams = view.layoutParams as LayoutParams
            layoutParams.height = starSize
            layoutParams.width = starSize
            view.layoutParams = layoutParams
        }
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(ratingBar: ProgressStartView, rating: Int)
    }
}
