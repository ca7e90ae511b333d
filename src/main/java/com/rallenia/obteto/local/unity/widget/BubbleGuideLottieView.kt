/*
 * Shows a speech-bubble hint that fades in, stays for five seconds, then fades out and removes
 * itself from its parent. The companion show taking a text and a Direction wraps the view in a
 * non-focusable popup below an anchor view. The show taking a BubbleGuide instead adds the view to
 * a parent ViewGroup, and resize then places the inner bubble by absolute x/y worked out from the
 * guide's offsets. In both cases the constructor waits for window attachment, then posts resize
 * and enterAnimator so that measured sizes are available. The end of the fade-in starts the
 * five-second timer that leads to exitAnimator and dismiss.
 */
package com.rallenia.obteto.local.unity.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.news.ugcplug.widgets.dialog.BasePopupWindow

import service.widget.BubbleMaskWidget

import kotlin.math.min

/**
 * 气泡引导视图：淡入显示，点击、触摸或 5 秒后淡出并从父布局移除
 */
class BubbleGuideLottieView @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    /**
     * Setting a non-null guide applies its content and direction at once; resize reads this field
     * and does nothing while it is null.
     */
    var guide: BubbleMaskWidget.BubbleGuide? = null
        set(value) {
            field = value
            if (value != null) {
                setContent(value.content)
                setBackgroundRes(value.getDirection())
            }
        }

    /**
     * The tv_content view inside the inflated layout; it receives both the text and the nine-patch
     * background, not the outer bubble.
     */
    private var textView: AppCompatTextView? = null

    /**
     * Root of the inflated bubble layout; resize moves it by setting x and y inside this full-size
     * container.
     */
    var bubbleGuide: View

    init {
        // Inflated with a null root, so it gets default layout params when added below; resize
        // later sets its width and height explicitly.
        bubbleGuide = LayoutInflater.from(context)
            .inflate(R.layout.layout_bubble_popup, null) as ConstraintLayout
        removeAllViews()
        textView = bubbleGuide.findViewById(R.id.tv_content)
        addView(bubbleGuide)

        bubbleGuide.setOnSafeClickListener {
            exitAnimator()
        }

        // A view under construction is not yet attached, so the listener branch is the normal
        // path; both branches post, so that resize runs after layout and the bubble has a measured
        // height.
        if (isAttachedToWindow) {
            post {
                resize()
                enterAnimator()
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself first, so the size-and-fade-in sequence runs
                    // only on the first attach.
                    removeOnAttachStateChangeListener(this)
                    post {
                        resize()
                        enterAnimator()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }

    fun setContent(content: Int) {
        // Falls back to an empty text when textView is missing instead of resolving the resource.
        val text = textView?.context?.getString(content) ?: ""
        setContent(text)
    }

    fun setContent(content: String) {
        textView?.text = content
    }

    /**
     * The first word of each string names the vertical side and the second the horizontal side;
     * resize and setBackgroundRes branch on the enum constant itself.
     */
    enum class Direction(val direction: String = "") {
        LEFT_TOP("topLeft"),
        RIGHT_TOP("topRight"),
        LEFT_BOTTOM("bottomLeft"),
        RIGHT_BOTTOM("bottomRight"),
        MIDDLE_TOP("topCenter"),
        MIDDLE_BOTTOM("bottomCenter")
    }


    companion object {

        fun show(
            context: Context,
            parent: View,
            content: String,
            direction: Direction = Direction.RIGHT_TOP
        ): BasePopupWindow {
            // This path sets no guide, so resize returns early and the bubble keeps its layout
            // position inside the popup.
            return BubbleGuideLottieView(context, null)
                .apply {
                    setContent(content)
                    setBackgroundRes(direction)
                }
                .anchorPoint(context, parent)
        }


        fun show(
            context: Context,
            parent: ViewGroup,
            bubbleGuide: BubbleMaskWidget.BubbleGuide
        ): BubbleGuideLottieView {
            // The view is added as wrap_content and kept INVISIBLE until resize, after attach,
            // switches it to VISIBLE and match_parent.
            val view = BubbleGuideLottieView(context, null)
            view.guide = bubbleGuide
            parent.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            view.visibility = INVISIBLE
            return view

        }

        private fun BubbleGuideLottieView.anchorPoint(
            context: Context,
            v: View
        ): BasePopupWindow {
            return BasePopupWindow(context).apply {
                isFocusable = false
                isOutsideTouchable = false
                contentView = this@anchorPoint
                setBackgroundDrawable(null)
                animationStyle = R.style.fade_animator
                showAnimator(false)
                // showAsDropDown already places the popup below the anchor, so a y offset of
                // v.height moves it down by one more anchor height.
                showAsDropDown(v, 0, v.height)
            }
        }
    }

    private fun autoDismiss() {
        // Runs five seconds after the fade-in ends, which gives about seven seconds from the start
        // of the fade-in to removal.
        postDelayed({
            exitAnimator()
        }, 5000)
    }

    private fun dismiss() {
        // When the parent is not a ViewGroup, nothing is removed.
        val container = if (this.parent is ViewGroup) this.parent as ViewGroup else null
        container?.removeView(this)
    }

    internal fun enterAnimator() {
        bubbleGuide.makeVisible()
        // Animates this container's alpha, so the bubble and its text fade together over one
        // second.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                playLottieAnimator()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * The fade-in's end callback reaches the auto-dismiss timer through this method.
     */
    private fun playLottieAnimator() {
        autoDismiss()
    }

    /**
     * The padding is 32dp on the left, top and right and 46dp on the bottom, the same for every
     * direction.
     */
    private fun nineChunkPadding(direction: Direction): Rect {
        return Rect(
            getDpToPx(32),
            getDpToPx(32),
            getDpToPx(32),
            getDpToPx(46)
        )
    }

    internal fun resize() {
        if (guide == null) return
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Caps the bubble width at 266dp. A measured 300dp bubble becomes 266dp, an unmeasured one
        // (width 0) also gets 266dp, and a 200dp bubble keeps 200dp.
        val mMaxWidth = min(
            if (bubbleGuide.width == 0) getDpToPx(266) else bubbleGuide.width,
            getDpToPx(266)
        )
        bubbleGuide.x = when (guide!!.getDirection()) {
            Direction.LEFT_TOP, Direction.LEFT_BOTTOM -> {
                (guide!!.horizontalOffset - getDpToPx(45)).toFloat()
            }

            // Centres the bubble on the screen and then shifts it by horizontalOffset.
            Direction.MIDDLE_TOP, Direction.MIDDLE_BOTTOM -> {
                ((screenWidth / 2) + (guide!!.horizontalOffset - mMaxWidth / 2)).toFloat()
            }

            else -> {
                // For the right-hand directions the offset is clamped to at least 30dp, and this
                // writes back into the guide.
                if (guide!!.horizontalOffset < getDpToPx(30)) {
                    guide!!.horizontalOffset = getDpToPx(30).toDouble()
                }
                // Measures from the right edge. At 1px per dp, with screenWidth 1080, width 266
                // and offset 10 clamped to 30, x = 1080 - 266 - 30 + 45 = 829.
                val x1 = screenWidth.minus(mMaxWidth).toFloat()
                x1.minus(guide!!.horizontalOffset.toFloat()).plus(getDpToPx(45))
            }
        }
        // y轴减去锚点的高度
        bubbleGuide.y =
            when (guide!!.getDirection()) {
                Direction.RIGHT_BOTTOM, Direction.LEFT_BOTTOM, Direction.MIDDLE_BOTTOM -> {
                    // For bottom directions verticalOffset counts up from the bottom of the real
                    // screen. At 1px per dp, with height 2400, offset 300 and bubble height 150, y
                    // = 2400 - 300 - 150 + 22 = 1972.
                    ScreenUtils.getRealScreenHeight(context)
                        .minus(guide!!.verticalOffset)
                        .minus(bubbleGuide.measuredHeight)
                        .toFloat().plus(getDpToPx(22))
                }

                else -> {
                    // For top directions verticalOffset counts down from the top, and the bubble
                    // is raised by 22dp.
                    guide!!.verticalOffset.toFloat() - getDpToPx(22)
                }
            }

        // 打印位置
        val offsetX = this.x
        val offsetY = this.y
        val width = this.width
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val content = """
            x           = $offsetX
            y           = $offsetY
            width       = $width
            screenWidth = $screenWidth
            screenHeight= $screenHeight
            nBarHeight  = ${ScreenUtils.getNavigationBarHeight(context)}
            maxWidth    = $mMaxWidth
            guide       = $guide
        """.trimIndent()
        LogUtils.d("BubbleGuideLottieView", content)
        bubbleGuide.translationX
        // Fixes the bubble to the capped width and its measured height, so the x/y set above use
        // that size.
        bubbleGuide.layoutParams = bubbleGuide.layoutParams?.apply {
            this.width = mMaxWidth
        }?.apply {
            height = bubbleGuide.measuredHeight
        }
        visibility = VISIBLE
        // Makes the container fill its parent, so the bubble's absolute x/y fall inside it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    }

     fun exitAnimator() {
        // The mirror of the fade-in; when it ends, dismiss detaches the view from its parent.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }


    /**
     * Any touch event that reaches this view starts the fade-out, and the default handling then
     * still runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        exitAnimator()
        return super.onTouchEvent(event)
    }

    fun setBackgroundRes(direction: Direction) {
        val resInt: Int
        val sttString: String
        when (direction) {
            Direction.LEFT_TOP -> {
                resInt = R.drawable.icon_bubble_popup_left_top
                sttString = "icon_bubble_popup_left_top"
            }

            Direction.RIGHT_TOP -> {
                resInt = R.drawable.icon_bubble_popup_right_top
                sttString = "icon_bubble_popup_right_top"
            }

            Direction.LEFT_BOTTOM -> {
                resInt = R.drawable.icon_bubble_popup_left_bottom
                sttString = "icon_bubble_popup_left_bottom"
            }

            Direction.RIGHT_BOTTOM -> {
                resInt = R.drawable.icon_bubble_popup_right_bottom
                sttString = "icon_bubble_popup_right_bottom"
            }

            Direction.MIDDLE_TOP -> {
                resInt = R.drawable.icon_bubble_popup_middle_top
                sttString = "icon_bubble_popup_middle_top"
            }

            Direction.MIDDLE_BOTTOM -> {
                resInt = R.drawable.icon_bubble_popup_middle_bottom
                sttString = "icon_bubble_popup_middle_bottom"
            }

        }
        // The drawables must be compiled nine-patch images, because the chunk is read from the
        // decoded bitmap.
        val bitmap = BitmapFactory.decodeResource(textView?.context?.resources, resInt)
        // The padding from nineChunkPadding becomes the text view's padding through this
        // background.
        textView?.background = NinePatchDrawable(
            context.resources,
            bitmap,
            bitmap.ninePatchChunk,
            nineChunkPadding(direction),
            sttString
        )
    }
}
