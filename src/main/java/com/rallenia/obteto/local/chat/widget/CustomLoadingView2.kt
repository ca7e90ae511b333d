/*
 * Shows a loading placeholder in place of a separate content view: a column of placeholder rows
 * drawn with itemDefaultDrawable, with a full-width image swept across them in a loop by an
 * ObjectAnimator. onMeasure works out the row count from the available height and rebuilds both
 * containers when that count changes. startLoading reposts itself until the rows exist, then hides
 * or fades out the content and starts the sweep. stopLoading cancels the sweep animators, hides
 * both containers and fades the content back in.
 */
package com.rallenia.obteto.local.chat.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R

class CustomLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Chains the two fades: targetView's fade-in starts only from hideView's end callback,
         * after hideView is already GONE.
         */
        fun displayView(hideView: View, targetView: View) {
            this.hideView(hideView) { displayView(targetView) }
        }

        fun displayView(view: View) {
            val animation = object : Animation() {
            }

            // The ViewPropertyAnimator below reads its duration and interpolator from this
            // Animation; every fade in this class uses the same 300 ms curve.
            animation.duration = 300
            animation.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

            // Alpha is forced to 0 first so the fade always covers the full 0 to 1 range;
            // visibility becomes VISIBLE only when the fade ends.
            view.alpha = 0f
            view.animate()
                .alpha(1f)
                .setDuration(animation.duration)
                .setInterpolator(animation.interpolator)
                .withEndAction {
                    view.visibility = View.VISIBLE
                }
                .start()
        }

        /**
         * 隐藏一个View
         */
        fun hideView(view: View, endCallback: (() -> Unit)? = null) {
            // Mirrors displayView: it starts at alpha 1 and fades to 0, and only after the fade
            // does it set GONE and run endCallback, if one was given.
            val animation = object : Animation() {
            }

            animation.duration = 300
            animation.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

            view.alpha = 1f
            view.animate()
                .alpha(0f)
                .setDuration(animation.duration)
                .setInterpolator(animation.interpolator)
                .withEndAction {
                    view.visibility = View.GONE
                    endCallback?.invoke()
                }
                .start()
        }
    }

    private var contentView: View? = null
    /**
     * Holds every sweep animator that createAnimation builds, so stopLoading can cancel them.
     */
    private val animators = mutableListOf<ObjectAnimator>()
    /**
     * Set to a one-slot array when the sweep starts and reset to null in stopLoading, which walks
     * it to clear view animations on the matching loading children.
     */
    private var animations: Array<AnimationSet?>? = null
    private val loadingContainer: LinearLayout
    private val defaulItemContainer: LinearLayout
    private var isAnimating = false // 动画状态控制
    /**
     * Row height and top margin in pixels, read once from attributes; onMeasure divides the
     * available height by childHeight to get childCount.
     */
    private var childHeight: Int = 0
    private var childItemPaddingTop: Int = 0
    private var childCount: Int = 0
    private var loadingDrawable: Drawable? = null
    private var itemDefaultDrawable: Drawable? = null

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomLoadingView)
        childHeight = styledAttributes.getDimensionPixelSize(
            R.styleable.CustomLoadingView_childItemHeight,
            styledAttributes.resources.getDimensionPixelSize(R.dimen.default_child_height)
        )

        childItemPaddingTop =
            styledAttributes.getDimensionPixelSize(R.styleable.CustomLoadingView_childItemPadding, 0)

        loadingDrawable = styledAttributes.getDrawable(R.styleable.CustomLoadingView_loadingDrawable)
            ?: styledAttributes.resources.getDrawable(R.mipmap.rc_item_video_play_icon)

        itemDefaultDrawable =
            styledAttributes.getDrawable(R.styleable.CustomLoadingView_itemDefaultDrawable)
                ?: styledAttributes.resources.getDrawable(R.mipmap.rc_item_video_play_icon)

        styledAttributes.recycle()

        // Initialize containers
        loadingContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        defaulItemContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // Layout containers
        addView(defaulItemContainer, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = getDpToPx(0)
        })

        // childCount is still 0 here, so the loading container starts with zero height until
        // onMeasure resizes it; it is added second so it draws above the rows.
        addView(loadingContainer, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            childCount * (childHeight + childItemPaddingTop)
        ).apply {
            topMargin = getDpToPx(0)
        })

        loadingContainer.visibility = View.GONE
        defaulItemContainer.visibility = View.GONE
    }


    /**
     * Rebuilds both containers from scratch: childCount placeholder rows, each childHeight tall
     * with childItemPaddingTop above it, and one ImageView holding loadingDrawable for the sweep.
     */
    private fun addLoadingChildren() {
        loadingContainer.removeAllViews()
        defaulItemContainer.removeAllViews()

        // Default items
        repeat(childCount) {
            val childItem = LinearLayout(context)
            val childParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                childHeight
            ).apply {
                topMargin = childItemPaddingTop
            }
            childItem.layoutParams = childParams
            childItem.background = itemDefaultDrawable
            defaulItemContainer.addView(childItem)
        }

        val loadingImageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.MATRIX
            adjustViewBounds = false
            cropToPadding = true
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            loadingDrawable?.let { setImageDrawable(it) }

            // Posted because measured sizes are 0 until the image view has been laid out; the
            // matrix uses the real size afterwards.
            post {
                val drawable = this.drawable ?: return@post
                this.imageMatrix = Matrix().run {
                    val viewWidth = this@apply.measuredWidth.toFloat()
                    val viewHeight = this@apply.measuredHeight.toFloat()
                    val drawableWidth = drawable.intrinsicWidth.toFloat()
                    val drawableHeight = drawable.intrinsicHeight.toFloat()

                    // Scales the drawable to cover the view on both axes, enlarges it by 1.5 and
                    // centres it: a 300 x 200 view with a 100 x 100 drawable gives max(3, 2) * 1.5
                    // = 4.5, so 450 x 450, shifted by -75 and -125.
                    val scale = maxOf(
                        viewWidth / drawableWidth,
                        viewHeight / drawableHeight
                    ) * 1.5f

                    setScale(scale, scale)
                    postTranslate(
                        (viewWidth - drawableWidth * scale) / 2,
                        (viewHeight - drawableHeight * scale) / 2
                    )
                    this
                }
            }
        }
        loadingContainer.addView(loadingImageView)
    }

    private fun createAnimation(view: View) {
        // For the first 80% of the cycle the view moves, eased in and out, from just off the left
        // edge to just past the right edge, then stays off-screen until the cycle ends. With width
        // 300 and a 300-wide view it goes from -300 to 600 in 1600 ms and waits 400 ms before
        // restarting.
        val frames = arrayOf(
            Keyframe.ofFloat(0f, (-view.measuredWidth).toFloat()),
            Keyframe.ofFloat(0.8f, width + view.measuredWidth.toFloat()).apply {
                interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            },
            Keyframe.ofFloat(1f, width + view.measuredWidth.toFloat())
        )

        val holder = PropertyValuesHolder.ofKeyframe("translationX", *frames)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, *arrayOf(holder)).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 2000
            startDelay = 20
            start()
        }

        animators.add(animator)
    }


    /**
     * Fades the content out, and only in the fade's end action shows the loading containers and
     * starts the sweep. startLoading calls it only when contentView is non-null and visible.
     */
    private fun hideContentWithAnimation() {
        val animation = object : Animation() {
        }

        animation.duration = 300
        animation.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
        animation.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                contentView?.visibility = View.GONE
                loadingContainer.visibility = View.VISIBLE
                defaulItemContainer.visibility = View.VISIBLE
                startAnimation()
            }
        })

        contentView?.apply {
            alpha = 1f
            val view = this@CustomLoadingView2
            animate()
                .alpha(0f)
                .setDuration(animation.duration)
                .setInterpolator(animation.interpolator)
                .withEndAction {
                    // The containers appear only after the fade finishes, so content and loading
                    // rows are never visible together.
                    visibility = View.GONE
                    view.loadingContainer.visibility = View.VISIBLE
                    view.defaulItemContainer.visibility = View.VISIBLE
                    view.startAnimation()
                }
                .start()
        }
    }

    /**
     * Fades the content in from alpha 0; its end action hides only loadingContainer, and
     * stopLoading has already hidden both containers before calling it.
     */
    private fun showContentWithAnimation() {
        val animation = object : Animation() {
        }

        animation.duration = 300
        animation.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
        animation.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                contentView?.visibility = View.VISIBLE
                loadingContainer.visibility = View.GONE
                defaulItemContainer.visibility = View.GONE
            }
        })

        contentView?.apply {
            alpha = 0f
            val view = this@CustomLoadingView2
            animate()
                .alpha(1f)
                .setDuration(animation.duration)
                .setInterpolator(animation.interpolator)
                .withEndAction {
                    visibility = View.VISIBLE
                    view.loadingContainer.visibility = View.GONE
                }
                .start()
        }
    }

    /**
     * Attaches the sweep to the first loading child when that child is an ImageView.
     */
    private fun startAnimation() {
        if (loadingContainer.childCount > 0) {
            animations = arrayOfNulls<AnimationSet?>(1)

            loadingContainer.getChildAt(0)?.let { view ->
                (view as? ImageView)?.let { createAnimation(it) }
            }
        }
    }

    /**
     * Derives the row count from the height the parent offers, and rebuilds and re-measures the
     * containers only when it differs from the rows already present, so repeat passes at the same
     * height leave them untouched.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val contentHeight = MeasureSpec.getSize(heightMeasureSpec) + getDpToPx(0)
        // Integer division drops partial rows and the result is at least one: 500 px with 120 px
        // rows gives 4, while 50 px gives 0, which is raised to 1.
        val calculatedChildCount = contentHeight / childHeight
        childCount = if (calculatedChildCount == 0) 1 else calculatedChildCount

        if (defaulItemContainer.childCount != childCount) {
            // Update loading container size
            (loadingContainer.layoutParams as FrameLayout.LayoutParams).apply {
                // The height is applied 50 ms later instead of during this measure pass, because
                // assigning layoutParams requests a new layout. Four rows of 120 px with 10 px
                // padding give 4 * 130 = 520 px.
                loadingContainer.postDelayed({
                    height = childCount * (childHeight + childItemPaddingTop)
                    loadingContainer.layoutParams = this
                }, 50)
            }

            addLoadingChildren()

            // Measure children
            loadingContainer.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            defaulItemContainer.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
    }

    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    fun startLoading(hideContent: Boolean) {
        // 延时处理测量宽度，调整为加载子view的个数
        if (defaulItemContainer.childCount == 0) {
            // A call made before the first measure is retried with post until onMeasure has built
            // the rows in defaulItemContainer.
            post {
                startLoading(hideContent)
            }
        } else {
            // 如果正在加载，不再处理
            if (isAnimating) return

            // Set before any fade starts, so further calls during the 300 ms content fade also
            // return early.
            isAnimating = true

            if (hideContent && contentView?.visibility == View.VISIBLE) {
                hideContentWithAnimation()
            } else {
                contentView?.visibility = View.GONE
                loadingContainer.visibility = View.VISIBLE
                defaulItemContainer.visibility = View.VISIBLE
                startAnimation()
            }
        }
    }

    /**
     * When not loading, this fades the content in only if displayContent is true and the content
     * is hidden or fully transparent. While loading, displayContent is ignored: the sweep stops
     * and the content is always faded back in.
     */
    fun stopLoading(displayContent: Boolean) {
        if (!isAnimating) {
            if (contentView?.visibility != View.VISIBLE || contentView?.alpha == 0f) {
                if (displayContent) {
                    showContentWithAnimation()
                }
            }
            return
        }

        isAnimating = false

        // Cancel all animations and reset states
        animations?.forEachIndexed { index, animation ->
            animation?.let { anim ->
                loadingContainer.getChildAt(index)?.apply {
                    clearAnimation()
                    translationX = -width.toFloat()
                }
                anim.cancel()
            }
        }

        // Cancel property animations
        animators.forEach { it.cancel() }

        animations = null
        loadingContainer.visibility = View.GONE
        defaulItemContainer.visibility = View.GONE
        // Made visible before showContentWithAnimation, which resets alpha to 0 and fades it in to
        // 1.
        contentView?.visibility = View.VISIBLE

        showContentWithAnimation()
    }
}
