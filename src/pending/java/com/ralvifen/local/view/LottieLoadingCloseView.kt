/*
 * Overlays a Lottie loading animation with a close button that can appear late, all driven by a
 * LottieLoadingConfig. setConfig or setDelayedClosedOnce shape the config before show. show starts
 * the animation and wires the click handlers. Closing goes through hideAndReset, which hides the
 * view, drops pending timers and turns delayed close off. The main-thread handler only ever holds
 * the pending close-button reveal.
 */
package com.ralvifen.local.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.rallenia.obteto.R
import unnamed.EventMessage
import unnamed.LottieLoadingConfig
import zap.XEventService

class LottieLoadingCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private lateinit var closeButton: ImageView
    private lateinit var loadingBackground: ImageView
    lateinit var animatorView: RecycleLottieAnimatorView
    private val handler = Handler(Looper.getMainLooper())
    var mConfig = LottieLoadingConfig()

    init {
        inflate(context, R.layout.view_lottie_close, this)
        closeButton = findViewById(R.id.btnAutoClose)
        loadingBackground = findViewById(R.id.ivLoadingBack)
        animatorView = findViewById(R.id.lottie_loading_view)
    }
    fun isAutoCloseEnabled(): Boolean {
        return visibility == View.VISIBLE && mConfig.autoClose
    }

    fun hideAndReset(){
        visibility = View.GONE
        handler.removeCallbacksAndMessages(null)
        // Clearing delayedClose means later shows keep the close button hidden unless
        // setDelayedClosedOnce(true) is called again.
        setConfig(mConfig.copy(delayedClose = false))
    }
    fun show(){
        if (visibility == View.VISIBLE) {
            // 已经显示了
            return
        }
        // An empty animation name leaves whatever animation the view already holds.
        if (!TextUtils.isEmpty(mConfig.animation)) {
            animatorView.setAnimation(mConfig.animation)
            animatorView.playWithFile(autoPlay = true)
        }
        visibility = View.VISIBLE
        animatorView.visibility = View.VISIBLE
        closeButton.visibility = View.GONE
        // With delayed close, the close button stays hidden for 5000 ms after showing and then
        // appears.
        if (mConfig.delayedClose) {
            handler.postDelayed({
                closeButton.visibility = View.VISIBLE
            }, 5000)
        }
        closeButton.setOnClickListener {
            hideAndReset()
            XEventService.post(EventMessage("UserClickCloseLoading", null))
            mConfig.closeListener?.onClick(it)
        }
        loadingBackground.setOnClickListener(mConfig.loadingClickListener)
    }

    fun showDelayed(delayed:Long){
        if (visibility == View.VISIBLE) {
            // 已经显示了
            return
        }
        // The visibility check above only applies when scheduling; show repeats it when the delay
        // ends, so an overlay shown in the meantime is left alone.
        postDelayed({
            show()
        },delayed)

    }
    fun setConfig(config: LottieLoadingConfig) {
        mConfig = config
    }

    fun setDelayedClosedOnce(isDelayedClosed: Boolean) {
        mConfig = mConfig.copy(delayedClose = isDelayedClosed)
        // Turning delayed close off also cancels a reveal that is still pending and hides a close
        // button that is already visible.
        if (!mConfig.delayedClose) {
            closeButton.visibility = View.GONE
            handler.removeCallbacksAndMessages(null)
        }
    }

    companion object
}
