/*
 * Shows an animated listening image that slides in from the right when a "groupListenPollySound"
 * event reports isPollyEnter as true, and slides back out when it reports false. The view
 * subscribes to xEventManager as soon as it is built, unsubscribes on detach, and starts hidden.
 * The handler runs on the main thread and uses the view's own visibility as its state, so an enter
 * event while visible, or an exit event while gone, does nothing.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * @Description: 聆听 polly
 */
class ListenPollyMoveView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Assigned in initView, which every constructor calls.
     */
    private lateinit var imgPollyMove: AppCompatImageView

    private fun initView() {
        xEventManager.register(this)
        View.inflate(context, R.layout.view_polly_move, this)
        imgPollyMove = findViewById(R.id.img_polly_move)
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        xEventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        if (event?.name == "groupListenPollySound") {
            // optBoolean yields false when the key is missing, so a body without the flag is
            // handled as an exit.
            val jsonObject = event.body as JSONObject
            if (jsonObject.optBoolean("isPollyEnter")) {
                if (visibility == VISIBLE) {
                    return
                }
                // Made visible before the animation starts so the slide can be seen; the slide
                // moves from one own-width to the right back to place over 500 ms.
                visibility = VISIBLE
                val animation =
                    TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                animation.duration = 500
                imgPollyMove.startAnimation(animation)
                GlideModule.withView(this).loadGif("file:///android_asset/gif/gif_polly_listen.gif").into(imgPollyMove)
            } else {
                if (visibility == GONE) {
                    return
                }
                // The exit slide moves the image one own-width to the right over 500 ms. The view
                // stays visible during the slide, so an exit event that arrives mid-slide starts a
                // new slide.
                val animation =
                    TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                animation.duration = 500
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hidden only after the slide ends, so the outward motion stays on screen.
                        visibility = GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                imgPollyMove.startAnimation(animation)
            }
        }
    }
}
