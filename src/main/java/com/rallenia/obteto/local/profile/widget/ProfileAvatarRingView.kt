/*
 * Draws a ring around a profile avatar as one of two stacked children: a Lottie animation or a
 * static ring image. Both children stay hidden until setRing picks one. setRing records the scene
 * and posts the visibility change to the view's message queue. The view also listens on the event
 * bus, registered against its lifecycle. When an EventShowOff24hDetailList event names this
 * userId, the view re-runs setRing for the current scene.
 */
package com.rallenia.obteto.local.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ProfileAvatarRingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val lottieView: RecycleLottieAnimatorView
    private val staticDiagramView: AppCompatImageView
    /**
     * Must be set for onEvent to match. An event without user_id yields an empty string, which
     * matches only while this is still empty.
     */
    var userId = ""
    @RingScene
    private var mScene = SCENE_PROFILE

    init {
        lottieView = RecycleLottieAnimatorView(context, attrs)
        staticDiagramView = AppCompatImageView(context, attrs).apply {
            setImageResource(R.drawable.image_boop_ring)
        }
        addView(lottieView)
        addView(staticDiagramView)

        lottieView.makeGone()
        staticDiagramView.makeGone()
        this.registerEventBusWithLifecycle(this)
    }

    @Subscribe
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "EventShowOff24hDetailList" -> {
                val eventData = event.body
                // The event body must be a JSONObject, or this cast throws.
                val userId = (eventData as JSONObject).optString("user_id")
                if (this.userId == userId) {
                    // In the profile scene this shows the grey read ring. In other scenes,
                    // NO_PUBLISH matches no branch in setRing, so both children stay hidden.
                    setRing(if(mScene == SCENE_PROFILE)SHOWOFF_24H_ALL_READ else SHOWOFF_24H_NO_PUBLISH,mScene)
                }
            }
        }
    }

    fun setRing(@RingType type: Int, @RingScene scene: String = SCENE_PROFILE) {
        mScene = scene
        post {
            // Both children are hidden first, so each call leaves at most one of them visible. Any
            // type or scene without a branch below, such as NO_PUBLISH, or ALL_READ in the feed
            // scene, shows no ring.
            lottieView.makeGone()
            staticDiagramView.makeGone()
            when (type) {
                SHOWOFF_24H_HAS_UNREAD -> {
                    when (scene) {
                        SCENE_PROFILE -> {
                            lottieView.makeVisible()
                            // Only the profile scene animates, and it plays once without looping;
                            // other scenes get the static ring image.
                            lottieView.setAnimation(LottiePathUtil.getAnimationPath("profile/profile_24h_ring.json"))
                            lottieView.playLottie(loop = false)

                        }
                        else -> {
                            staticDiagramView.makeVisible()
                            staticDiagramView.setImageResource(R.drawable.image_boop_ring)

                        }
                    }

                }
                SHOWOFF_24H_ALL_READ -> {
                    when (scene){
                        SCENE_FOLLOW,SCENE_PROFILE->{
                            staticDiagramView.makeVisible()
                            staticDiagramView.setImageResource(R.drawable.image_boop_ring_grep)

                        }
                    }
                }
            }
        }

    }
}
