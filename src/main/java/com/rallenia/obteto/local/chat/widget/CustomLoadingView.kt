/*
 * Shows a skeleton loading placeholder in place of a content view: rows of a background drawable
 * fill the height, and an image sweeps across them in a loop. onMeasure works out the row count
 * from the height and builds both overlaid containers through addLoadingChildren. startLoading and
 * stopLoading swap the content view and the placeholder, with optional 300 ms alpha fades, and use
 * isAnimating as a guard. startLoading re-posts itself until measuring has built the rows, so it
 * can be called before the first layout pass.
 */
package com.rallenia.obteto.local.chat.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import kotlin.math.max

class CustomLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Height in pixels of one row slot, 8dp top margin included; it comes from the childItemHeight
     * attribute or the default_child_height dimension.
     */
    private var childHeight = 0
    private var contentView: View? = null
    private val loadingContainer: LinearLayout
    private val defaulItemContainer: LinearLayout
    private var loadingDrawable: Drawable? = null
    private var itemDefaultDrawable: Drawable? = null
    /**
     * Holds every sweep animator that createAnimation starts, so stopLoading can cancel them.
     */
    private val animators: MutableList<ObjectAnimator> = ArrayList()
    private var animations: Array<AnimationSet?>? = null
    private var childCount = 0
    /**
     * Set by startLoading and cleared by stopLoading, so repeated calls to either one do nothing.
     */
    private var isAnimating = false
    private fun addLoadingChildren() {
        loadingContainer.removeAllViews()
        defaulItemContainer.removeAllViews()
        // Each row is childHeight minus 8dp tall and has an 8dp top margin, so each takes up
        // exactly childHeight of the container.
        for (i in 0 until childCount) {
            val box = LinearLayout(context)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, childHeight - getDpToPx(8))
            params.topMargin = getDpToPx(8)
            box.layoutParams = params
            box.background = itemDefaultDrawable
            defaulItemContainer.addView(box)
        }
        val imgBox = ImageView(context)
        imgBox.scaleType = ImageView.ScaleType.MATRIX
        imgBox.adjustViewBounds = false
        imgBox.cropToPadding = true
        imgBox.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        if (loadingDrawable != null) {
            imgBox.setImageDrawable(loadingDrawable)
        }
        // Scale the drawable to 1.5x of the covering size and center it once the view is measured
        imgBox.post {
            val drawable = imgBox.drawable ?: return@post
            val matrix = Matrix()
            val vw = imgBox.measuredWidth.toFloat()
            val vh = imgBox.measuredHeight.toFloat()
            val dw = drawable.intrinsicWidth.toFloat()
            val dh = drawable.intrinsicHeight.toFloat()
            // The cover scale is multiplied by 1.5 and the result is centered, so the image
            // overflows both edges. For a 400x100 view and a 50x50 drawable, scale = max(8, 2) *
            // 1.5 = 12, the drawn size is 600x600, dx = -100 and dy = -250.
            val scale = max(vw / dw, vh / dh) * 1.5f
            matrix.setScale(scale, scale)
            val dx = (vw - dw * scale) / 2f
            val dy = (vh - dh * scale) / 2f
            matrix.postTranslate(dx, dy)
            imgBox.imageMatrix = matrix
        }
        loadingContainer.addView(imgBox)
    }

    private fun startAnimation() {
        // Runs only once addLoadingChildren has placed the image; the loop itself is created and
        // tracked in createAnimation.
        if (loadingContainer.childCount > 0) {
            animations = arrayOfNulls(1)
            val child = loadingContainer.getChildAt(0)
            if (child is ImageView) {
                createAnimation(child)
            }
        }
    }

    private fun createAnimation(imgBox: ImageView) {
        // The sweep starts one image width to the left and ends one image width past this view's
        // right edge, so the image enters and leaves fully off-screen.
        val offsetStart = -imgBox.measuredWidth.toFloat()
        val offsetEnd = this.width.toFloat() + imgBox.measuredWidth
        val keyframe1 = Keyframe.ofFloat(0f, offsetStart)
        // The keyframe interpolator eases the move from keyframe1 to here, so the crossing takes
        // the first 80% (3.2 s) of the 4 s cycle. The last 0.8 s holds off-screen as a pause
        // before each restart.
        val keyframe2 = Keyframe.ofFloat(0.8f, offsetEnd)
        keyframe2.interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
        val keyframe3 = Keyframe.ofFloat(1f, offsetEnd)
        val propertyValuesHolder = PropertyValuesHolder.ofKeyframe("translationX", keyframe1, keyframe2, keyframe3)
        val anim = ObjectAnimator.ofPropertyValuesHolder(imgBox, propertyValuesHolder)
        anim.repeatMode = ObjectAnimator.RESTART
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.duration = 4000
        anim.start()
        animators.add(anim)
    }

    private fun hideContentWithAnimation() {
        // This Animation is never started; the fade comes from the view property animator below,
        // which reuses its duration and interpolator.
        val anim: Animation = object : Animation() {}
        anim.duration = 300
        anim.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                contentView?.apply {
                    visibility = GONE
                }
                loadingContainer.visibility = VISIBLE
                defaulItemContainer.visibility = VISIBLE
                startAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Starting from alpha 1, the view fades out. Once the fade ends it is set GONE, the
        // placeholder is shown and the sweep starts, so the loading image appears only after the
        // content is gone.
        contentView?.apply {
            alpha = 1f
            animate().alpha(0f).setDuration(anim.duration).setInterpolator(anim.interpolator)
                    .withEndAction {
                        visibility = GONE
                        loadingContainer.visibility = VISIBLE
                        defaulItemContainer.visibility = VISIBLE
                        this@CustomLoadingView.startAnimation()
                    }.start()
        }
    }

    private fun showContentWithAnimation() {
        val anim: Animation = object : Animation() {}
        anim.duration = 300
        anim.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                contentView?.apply {
                    visibility = VISIBLE
                }
                loadingContainer.visibility = GONE
                defaulItemContainer.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Resets alpha to 0 before fading in; at the end only the content is made visible and
        // loadingContainer hidden.
        contentView?.apply {
            alpha = 0f
            animate().alpha(1f).setDuration(anim.duration).setInterpolator(anim.interpolator)
                    .withEndAction {
                        visibility = VISIBLE
                        loadingContainer.visibility = GONE
                    }.start()
        }
    }

    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    fun startLoading(hideContent: Boolean) {
        // No rows means onMeasure has not built the placeholder yet, so the call retries on the
        // next message-loop pass with the same argument.
        if (defaulItemContainer.childCount == 0) {
            post { startLoading(hideContent) }
            return
        }
        if (isAnimating) {
            return
        }
        isAnimating = true
        // Fades only when asked to and when the content is visible; otherwise the swap below is
        // immediate.
        if (hideContent && contentView?.visibility == VISIBLE) {
            hideContentWithAnimation()
            return
        }
        contentView?.visibility = GONE
        loadingContainer.visibility = VISIBLE
        defaulItemContainer.visibility = VISIBLE
        startAnimation()
    }

    fun stopLoading(displayContent: Boolean) {
        if (!isAnimating) {
            // When not loading, content that is already visible and not transparent is left as it
            // is.
            if (contentView?.visibility == VISIBLE && contentView?.alpha != 0f) {
                return
            }
            if (displayContent) {
                showContentWithAnimation()
            }
            return
        }
        isAnimating = false
        if (animations != null) {
            animations!!.forEachIndexed { index, anim ->
                if (anim != null) {
                    val view = loadingContainer.getChildAt(index)
                    view?.apply {
                        clearAnimation()
                        translationX = -width.toFloat()
                    }
                    anim.cancel()
                }
            }
        }
        // Cancelling the sweep animators stops the infinite loop; without this the image would
        // keep animating while hidden.
        for (s in animators) {
            s.cancel()
        }
        animations = null
        loadingContainer.visibility = GONE
        defaulItemContainer.visibility = GONE
        // Content is faded in only on request, as when not loading; it is set visible first so
        // the fade-in starting from alpha 0 is actually seen.
        if (displayContent) {
            contentView?.apply {
                visibility = VISIBLE
            }
            showContentWithAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rows fill the measured height minus 30dp, the top and bottom margins of
        // defaulItemContainer, using integer division. For 600px, 30dp = 60px and childHeight =
        // 100px: (600 - 60) / 100 = 5 rows. The count is at least 1.
        val containerHeight = MeasureSpec.getSize(heightMeasureSpec)
        childCount = (containerHeight - getDpToPx(30)) / childHeight
        if (childCount == 0) {
            childCount = 1
        }
        // The rows are rebuilt only when the count changes, so repeated measure passes at the same
        // height keep the existing views.
        if (defaulItemContainer.childCount != childCount) {
            val hh = loadingContainer
            val params = hh.layoutParams as LayoutParams
            hh.postDelayed({
                // The sweep height spans from the top of the first row box to the bottom of the
                // last: 5 * 100 - 16 = 484px at 8dp = 16px.
                params.height = childCount * childHeight - getDpToPx(8)
                loadingContainer.layoutParams = params
            }, 50)
            addLoadingChildren()
            // The containers are measured right away at this view's width, so their children have
            // sizes before the next layout.
            loadingContainer.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            defaulItemContainer.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        }
    }

    companion object {
        /**
         * Fades hideView out and sets it GONE, and only then fades targetView in.
         */
        fun displayView(hideView: View, targetView: View) {
            hideView(hideView) { displayView(targetView) }
        }

        fun displayView(view: View) {
            val anim: Animation = object : Animation() {}
            anim.duration = 300
            anim.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The view is forced to alpha 0 and made VISIBLE only in the end action, after the 300
            // ms fade.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(anim.duration).setInterpolator(anim.interpolator)
                    .withEndAction {
                        view.visibility = View.VISIBLE
                    }.start()
        }

        fun hideView(view: View, endCallback: (() -> Unit)? = null) {
            val anim: Animation = object : Animation() {}
            anim.duration = 300
            anim.interpolator = PathInterpolator(0.32f, 0.72f, 0f, 1f)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.alpha = 1f
            // endCallback runs after the view is GONE, which lets displayView chain the fade-in of
            // a second view.
            view.animate().alpha(0f).setDuration(anim.duration).setInterpolator(anim.interpolator)
                    .withEndAction {
                        view.visibility = View.GONE
                        endCallback?.invoke()
                    }.start()
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomLoadingView)
        // Values missing from the XML fall back to default resources; the TypedArray is recycled
        // once all three values are read.
        childHeight = a.getDimensionPixelSize(R.styleable.CustomLoadingView_childItemHeight, a.resources.getDimensionPixelSize(R.dimen.default_child_height))
        loadingDrawable = a.getDrawable(R.styleable.CustomLoadingView_loadingDrawable)
        if (loadingDrawable == null) {
            loadingDrawable = a.resources.getDrawable(R.mipmap.rc_item_video_play_icon)
        }
        itemDefaultDrawable = a.getDrawable(R.styleable.CustomLoadingView_itemDefaultDrawable)
        if (itemDefaultDrawable == null) {
            itemDefaultDrawable = a.resources.getDrawable(R.mipmap.rc_item_video_play_icon)
        }
        a.recycle()
        loadingContainer = LinearLayout(context)
        loadingContainer.orientation = LinearLayout.VERTICAL
        loadingContainer.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        defaulItemContainer = LinearLayout(context)
        defaulItemContainer.orientation = LinearLayout.VERTICAL
        var params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.topMargin = getDpToPx(15)
        params.bottomMargin = getDpToPx(15)
        // defaulItemContainer is added first, so loadingContainer is drawn above the rows.
        addView(defaulItemContainer, params)
        // childCount is still 0 here, so the height starts at 0; onMeasure sets the real height
        // later through a delayed post.
        params = LayoutParams(LayoutParams.MATCH_PARENT, childCount * childHeight)


        // 23dp is the 15dp container margin plus the 8dp top margin of the first row, which lines
        // the sweep up with the first row box.
        params.topMargin = getDpToPx(23)
        params.bottomMargin = getDpToPx(23)
        addView(loadingContainer, params)
        // Both containers stay hidden until startLoading shows them.
        loadingContainer.visibility = GONE
        defaulItemContainer.visibility = GONE
    }
}
