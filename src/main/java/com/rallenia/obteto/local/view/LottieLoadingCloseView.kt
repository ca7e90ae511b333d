package com.rallenia.obteto.local.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

/**
 * Full-screen lottie loading view with an optional close button that appears after a delay.
 */
class LottieLoadingCloseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val btnAutoClosView: ImageView
    var mConfig = LoadingConfig()
    /**
     * Runs on the main looper, so the delayed close-button post touches views on the UI thread;
     * removeCallbacksAndMessages(null) clears every pending post.
     */
    private val viewHandler = Handler(Looper.getMainLooper())
    var animatorView: RecycleLottieAnimatorView
    private val ivLoadingBack: ImageView
    /** The show that onShowDelay posts; onHide removes it. */
    private val delayedShow = Runnable { onShow() }


    init {
        inflate(context, R.layout.view_lottie_close, this)
        btnAutoClosView = findViewById(R.id.btnAutoClose)
        ivLoadingBack = findViewById(R.id.ivLoadingBack)
        animatorView = findViewById(R.id.lottie_loading_view)
    }

    fun isBlockPage(): Boolean {
        return this.visibility == View.VISIBLE && mConfig.isBlockBack
    }

    fun onHide() {
        this.visibility = View.GONE
        // Drops a show still waiting out its delay, so a hide inside the delay keeps the view hidden.
        removeCallbacks(delayedShow)
        // Drops the pending close-button reveal, so a quick hide then show never shows the button
        // early from the old post.
        viewHandler.removeCallbacksAndMessages(null)
        // Close-button delay is reset on every hide, so each show must request it again through
        // setDelayedClosedOnce.
        setConfig(mConfig.copy(isDelayedClosed = false))
    }

    fun onShow() {
        // Repeated calls while visible do nothing, so the animation is not restarted and no second
        // delayed post is queued.
        if (this.visibility == View.VISIBLE)
            return
        if (!TextUtils.isEmpty(mConfig.lottieAnimationPath)) {
            animatorView.setAnimation(mConfig.lottieAnimationPath)
            animatorView.playLottie(loop = true)
        }
        this.visibility = View.VISIBLE
        animatorView.visibility = View.VISIBLE
        btnAutoClosView.visibility = View.GONE
        if (mConfig.isDelayedClosed) {
            // The close button appears BTN_CLOSE_DELAY_SHOW (5000 ms) after showing, and only if
            // isDelayedClosed was set before this call.
            viewHandler.postDelayed({
                btnAutoClosView.visibility = View.VISIBLE
            }, BTN_CLOSE_DELAY_SHOW)
        }
        // Hides first, which clears isDelayedClosed, then reports the close and runs the caller's
        // listener.
        btnAutoClosView.setOnClickListener {
            onHide()
            XEventService.postEvent(XBaseEvent("UserClickCloseLoading", null))
            mConfig.closeBtnClick?.onClick(it)
        }
        ivLoadingBack.setOnClickListener(mConfig.throughClick)
    }

    fun onShowDelay(delayMillis: Long = 0) {
        if (this.visibility == View.VISIBLE) return
        // Posted on the view; onHide removes it, so a hide inside the delay window cancels the show.
        this@LottieLoadingCloseView.postDelayed(delayedShow, delayMillis)
    }

    fun setConfig(config: LoadingConfig) {
        mConfig = config
    }


    /**
     * 只设置一次
     *
     * @param isDelayedClosed 仅记录一次是否需要显示自动关闭
     */
    fun setDelayedClosedOnce(isDelayedClosed: Boolean) {
        // Turning it off also cancels a reveal already queued by onShow and hides the button if it
        // is showing.
        mConfig = mConfig.copy(isDelayedClosed =  isDelayedClosed)
        if (!mConfig.isDelayedClosed) {
            btnAutoClosView.visibility = View.GONE
            viewHandler.removeCallbacksAndMessages(null)
        }
    }


    companion object {
        /**
         * 延迟多久展示自动关闭按钮
         */
        const val BTN_CLOSE_DELAY_SHOW = 5000L
    }
}
