/*
 * Shows a full-screen Lottie animation over root when the newest message is an image emoji, and
 * removes it when the animation ends, is cancelled, or the host pauses. onReceivedMessage picks
 * the message, playImgEmojiLottie builds the view and records it in lottieView, and removeView
 * clears that reference so the next emoji can play.
 */
package com.rallenia.obteto.local.chat.ui

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.chat.entity.ImgEmojiMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.local.view.cancelLottieAnimation

/**
 * 聊天页面全屏Lottie动画处理器
 */
class ConversationFullScreenLottieHandler(
    val root: ViewGroup,
    val lifecycle: LifecycleOwner
) : LifecycleObserver {
    /**
     * Non-null only while an animation is attached, so it stops a second one from stacking on top.
     */
    private var lottieView: RecycleLottieAnimatorView? = null

    /**
     * Maps the emoji id to a frame-file prefix; for example, "3" loads popcorn_1.webp to
     * popcorn_6.webp.
     */
    internal val assetsMap = arrayMapOf(
        "1" to "harmmer",
        "2" to "bear",
        "3" to "popcorn")

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onFragmentStop() {
        removeView()
    }

    private fun playImgEmojiLottie(message: Message) {
        // An emoji arriving while one is playing is dropped, not queued.
        if(lottieView != null) return
        val lottie = RecycleLottieAnimatorView(root.context, null)

        lottie.setImageAssetDelegate(object : ImageAssetDelegate {
            // Swaps asset frames bear_1.png to bear_6.png for the same-index webp of the mapped
            // emoji. An unmapped id gives the prefix "null", the open throws, and that frame stays
            // empty.
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                val emojiMessage = message.content as ImgEmojiMessage
                val emoji = emojiMessage.emoji
                for (i in 1..6) {
                    if (asset.fileName == "${"bear"}_${i}.png") {
                        return try {
                            BitmapFactory.decodeStream(root.resources.assets.open("lottie_en_us/img_emoji/images/${assetsMap[emoji].toString()}_${i}.webp"))
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                return null
            }
        })
        lottie.setAnimation(LottiePathUtil.getAnimationPath("img_emoji/img_emoji.json"))
        lottie.playAnimation()
        // End and cancel both reset lottieView, so later emojis are not blocked.
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
               removeView()
            }
            override fun onAnimationCancel(animation: Animator) {
               removeView()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        root.addView(lottie)
        lottieView = lottie
    }

    private fun removeView() {
        root.removeView(lottieView)
        lottieView?.cancelLottieAnimation()
        lottieView = null
    }

    fun onReceivedMessage(message: List<UiMessage>, readShow: Boolean = false) {
        // Only the batch's last message counts; an emoji followed by text in one batch plays
        // nothing.
        message.lastOrNull()?.takeIf { it.content is ImgEmojiMessage }?.run {
            // Read emojis play only when readShow is true.
            if(!receivedStatus.isRead() || readShow) {
                this.message?.let { playImgEmojiLottie(it) }
            }
        }
    }
}
