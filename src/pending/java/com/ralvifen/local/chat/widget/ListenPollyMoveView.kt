/*
 * Shows an animated image that slides in from the right and back out in response to
 * "groupListenPollySound" events from the event bus. initView registers the view, inflates
 * view_polly_move and starts it hidden. onXBaseEvent then reads isPollyEnter from the event's
 * JSONObject to choose entering or leaving, and detaching unregisters it.
 */
package com.ralvifen.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.local.chat.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.ImageLoader

class ListenPollyMoveView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : FrameLayout(
    context, attributeSet, defStyleAttr
) {
    /**
     * Assigned in initView during construction.
     */
    lateinit var imgPollyMove: AppCompatImageView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(
        sticky = false,
        threadMode = ThreadMode.MAIN
    )
    /**
     * ThreadMode.MAIN delivers this on the main thread, which the visibility changes and
     * animations here require.
     */
    fun onXBaseEvent(event: EventMessage?) {
        if (event?.eventName == "groupListenPollySound") {
            val json: JSONObject? = event?.data as JSONObject
            if (json?.optBoolean("isPollyEnter")!!) {
                // 0 is View.VISIBLE; an enter event while already visible is ignored, so the
                // slide-in does not restart.
                if (visibility == 0) {
                    return
                }
                visibility = 0
                // Slide in from the right edge
                val translateAnimation =
                    TranslateAnimation(
                        1,
                        1.0f,
                        1,
                        0.0f,
                        1,
                        0.0f,
                        1,
                        0.0f
                    )
                // All four types are 1, Animation.RELATIVE_TO_SELF, so fromX 1.0 offsets the image
                // by its own width and it moves to 0 over 500 ms.
                translateAnimation.duration = 500
                imgPollyMove.startAnimation(translateAnimation)
                val builder =
                    ImageLoader.with(this)
                        .loadGif("file:///android_asset/gif/gif_polly_listen.gif")
                // The GIF is loaded from the app's assets on each entry.
                builder.into(imgPollyMove)
            } else if (visibility != 8) {
                // Slide out to the right edge, then hide
                val translateAnimation2: TranslateAnimation = TranslateAnimation(
                    1,
                    0.0f,
                    1,
                    1.0f,
                    1,
                    0.0f,
                    1,
                    0.0f
                )
                // 8 is View.GONE; hiding waits for onAnimationEnd, so the image stays visible
                // while it slides one width to the right.
                translateAnimation2.duration = 500
                translateAnimation2.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        visibility = 8
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                imgPollyMove.startAnimation(translateAnimation2)
            }
        }
    }

    /**
     * Both shorter constructors delegate with defStyleAttr 0, so init and initView run for every
     * way the view is created.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null, 0)

    init {
        initView()
    }

    fun initView() {
        // Registering before inflation keeps this view on the bus from construction until
        // onDetachedFromWindow.
        EventBusManager.getInstance().register(this)
        inflate(context, R.layout.view_polly_move, this)
        imgPollyMove = findViewById(R.id.img_polly_move) as AppCompatImageView
        visibility = 8
    }
}
