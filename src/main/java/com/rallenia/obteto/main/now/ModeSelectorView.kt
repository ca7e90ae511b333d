/*
 * Provides a two-option photo/video mode picker built on a horizontal scroll strip, where the
 * scroll position decides the mode. After the first layout pass, the padding views are sized and
 * maxScrollX is set, so the useful scroll range runs from 0 (photo centered) to maxScrollX (video
 * centered). Drags, taps and the view's own animations all move scrollX. The scroll listener is
 * the only caller of switchToMode, and it snaps the strip to the nearer end. The isSwitching and
 * isAnimating flags keep snapping from triggering itself again, and the listener gets both
 * continuous progress and discrete mode changes.
 */
package com.rallenia.obteto.main.now

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.main.R

class ModeSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Copy of the latest scrollX reported by the scroll listener, used for the half-way
     * comparisons.
     */
    private var scrollOffset = 0
    @Volatile
    private var currentMode: Mode = Mode.PHOTO // 当前模式：photo 或 video
    /**
     * True for 300 ms after a mode switch, so scroll events caused by the snap animation cannot
     * switch again.
     */
    private var isSwitching = false
    private val handler = Handler(Looper.getMainLooper())
    private var listener: ModeChangeListener? = null
    private var isAnimating = false  // 防止动画重复触发
    private var animator: ValueAnimator? = null
    /**
     * Scroll distance between the photo and video text centers; stays 0 until the post block below
     * has run.
     */
    private var maxScrollX = 0

    private val modeScrollView: HorizontalScrollView // 滑动控件
    private val photoModeText: TextView // "照片"文本
    private val videoModeText: TextView // "视频"文本
    private var screenCenterX: Int = 0
    private lateinit var leftPaddingView: View
    private lateinit var rightPaddingView: View

    enum class Mode {
        PHOTO,
        VIDEO
    }

    interface ModeChangeListener {
        fun onModeChanged(newMode: Mode)

        fun onSlideProgress(progress: Float)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.main_fragment_now_publish_camera_mode_selector, this, true)

        modeScrollView = view.findViewById(R.id.modeScrollView)
        photoModeText = view.findViewById(R.id.photoModeText)
        videoModeText = view.findViewById(R.id.videoModeText)
        leftPaddingView = findViewById(R.id.leftPaddingView)
        rightPaddingView = findViewById(R.id.rightPaddingView)

        // Deferred with post so width and on-screen text positions are measured after layout
        // rather than read as zero.
        post {
            // 获取屏幕中心的 X 坐标
            screenCenterX = width / 2

            val photoCenterX = getViewCenterX(photoModeText)
            val videoCenterX = getViewCenterX(videoModeText)

            // With a width of 1080 (center 540), a photo center of 400 and a video center of 600,
            // the left pad becomes 140, the right pad 740 and maxScrollX 200.
            leftPaddingView.layoutParams.width = screenCenterX - photoCenterX
            rightPaddingView.layoutParams.width = screenCenterX - photoCenterX + videoCenterX

            // This is the scrollX at which the video text sits where the photo text sat at scroll
            // 0.
            maxScrollX = videoCenterX - photoCenterX

            leftPaddingView.requestLayout()
            rightPaddingView.requestLayout()
        }

        setupListeners()
    }

    // 获取视图的中心 X 坐标
    private fun getViewCenterX(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0] + view.width / 2
    }

    // 设置滑动和点击监听器，实现动态模式切换
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        modeScrollView.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            scrollOffset = scrollX
            // Reports 0 with photo centered and 1 with video centered, for example 0.5 at scrollX
            // 100 when maxScrollX is 200.
            val progress = scrollX.toFloat() / maxScrollX
            this@ModeSelectorView.listener?.onSlideProgress(progress)

            if(!isSwitching) {
                // Switch to video mode if it's more than half of maxX
                if (scrollOffset > (maxScrollX / 2) && currentMode != Mode.VIDEO) {
                    isSwitching = true
                    switchToMode(Mode.VIDEO)
                    // Finishes the move to the video end from wherever the drag or animation is;
                    // skipped if an animation is already running.
                    smoothScrollToCustom(scrollOffset, maxScrollX)
                    // The 300 ms lock is longer than the default 200 ms snap, so the snap's own
                    // scroll events are ignored for its whole run.
                    handler.postDelayed({ isSwitching = false }, 300) // 避免快速滑动时重复触发
                    return@setOnScrollChangeListener
                }

                // Switch to photo mode if it's less than half of maxX
                if (scrollOffset <= (maxScrollX / 2) && currentMode != Mode.PHOTO) {
                    isSwitching = true
                    switchToMode(Mode.PHOTO)
                    smoothScrollToCustom(scrollOffset, 0)
                    handler.postDelayed({ isSwitching = false }, 300)
                }
            }
        }

        modeScrollView.isSmoothScrollingEnabled = true

        modeScrollView.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // 防止滑动到最左侧，确保photoModeText不会滑出左边界
                    if (modeScrollView.scrollX < 0) {
                        modeScrollView.scrollX = 0 // 确保滑动到最左侧时不再往左滑动
                        return@setOnTouchListener true
                    }
                    // 防止滑动到最大位置
                    if (modeScrollView.scrollX > maxScrollX) {
                        modeScrollView.scrollX = maxScrollX // 确保滑动到最右侧时不再往右滑动
                        return@setOnTouchListener true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Consuming the release keeps it from the scroll view's own touch handling;
                    // only the scroll listener's snap finishes the gesture.
                    return@setOnTouchListener true  // 拦截事件，防止父容器反复处理
                }
            }
            return@setOnTouchListener false
        }

        photoModeText.setOnClickListener {
            // A tap only animates the scroll; the mode changes when the scroll listener sees the
            // position cross the half-way point.
            smoothScrollToCustom(modeScrollView.scrollX, 0)
        }

        videoModeText.setOnClickListener {
            // The animation starts from the current scroll position, so a tap slides to video
            // from wherever the view currently is.
            smoothScrollToCustom(modeScrollView.scrollX, maxScrollX)
        }
    }

    private fun smoothScrollToCustom(currentScrollX: Int, targetX: Int, duration: Long = 200L) {
        // 如果动画已在进行，则不再开始新的动画
        if (isAnimating) {
            LogUtils.d("ModeSelectorView", "Animation already in progress, skipping new animation.")
            return
        }

        // Each frame writes scrollX directly, which also fires the scroll listener with the
        // in-between positions.
        animator = ValueAnimator.ofInt(currentScrollX, targetX)
        animator?.addUpdateListener { animation ->
            modeScrollView.scrollX = animation.animatedValue as Int
        }

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The flag is set only once the animator starts, so it blocks later requests while
                // this animation runs.
                isAnimating = true
            }
            override fun onAnimationEnd(animation: Animator) {
                animator = null
                isAnimating = false  // 重置动画标志
            }

            override fun onAnimationCancel(animation: Animator) {
                animator = null
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator?.duration = duration
        animator?.start()
    }

    // 切换模式：更新UI、触发回调、请求震动
    private fun switchToMode(newMode: Mode) {
        // Callers reach this only after checking that newMode differs from currentMode, so the
        // callback and vibration run once per real change.
        currentMode = newMode
        listener?.onModeChanged(newMode)

        if (newMode == Mode.PHOTO) {
            // The selected text gets the content_1_p100 color and bold, and the other gets
            // content_4_p40 and normal weight.
            photoModeText.setTextColor(resources.getColor(R.color.content_1_p100, null))
            photoModeText.setTypeface(null, Typeface.BOLD)
            videoModeText.setTextColor(resources.getColor(R.color.content_4_p40, null))
            videoModeText.setTypeface(null, Typeface.NORMAL)
        } else {
            videoModeText.setTextColor(resources.getColor(R.color.content_1_p100, null))
            videoModeText.setTypeface(null, Typeface.BOLD)
            photoModeText.setTextColor(resources.getColor(R.color.content_4_p40, null))
            photoModeText.setTypeface(null, Typeface.NORMAL)
        }

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 10 ms pulse marks each switch.
        VibratorCompat.vibrate(vibrator, 10)
    }

    fun setModeChangeListener(listener: ModeChangeListener) {
        // A later call replaces the previous listener; only one is kept.
        this.listener = listener
    }
}
