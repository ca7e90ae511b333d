/*
 * Plays a full-screen Lottie animation over the container for the newest emoji message.
 * showLastEmoji filters the message list and calls showAnimation, which builds the view, adds it
 * to the container and keeps it in animatorView. dismiss removes and releases that view and clears
 * the field, so the next animation can start.
 */
package com.ralvifen.local.chat.ui

import android.animation.Animator
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.local.chat.entity.ImgEmojiMessage
import com.ralvifen.local.view.RecycleLottieAnimatorView
import io.rong.imlib.model.Message
import unnamed.LottieUtil
import unnamed.UiMessage

class ConversationFullScreenLottieHandler(
    val container: ViewGroup,
    lifecycle: LifecycleOwner
) : LifecycleObserver {

    /**
     * Maps the emoji code carried by ImgEmojiMessage to the image file prefix that
     * EmojiAssetDelegate loads; for example, "3" selects popcorn_N.png.
     */
    internal val emojiMap = mapOf("1" to "harmmer", "2" to "bear", "3" to "popcorn")
    private var animatorView: RecycleLottieAnimatorView? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onFragmentStop() {
        dismiss()
    }

    /**
     * 播放消息列表中最后一条emoji动画消息
     */
    fun showLastEmoji(message: List<UiMessage>, easy: Boolean = false) {
        // Only the newest message is considered; an empty list, or a last message whose content is
        // not ImgEmojiMessage, shows nothing.
        val last = message.lastOrNull()?.takeIf { it.content is ImgEmojiMessage } ?: return
        // Plays if the message is still unread, or whenever easy is true.
        if (!last.receivedStatus.isRead() || easy) {
            last.message?.let {
                showAnimation(it)
            }
        }
    }

    private fun showAnimation(message: Message) {
        // Only one overlay exists at a time; a request made while one is playing is dropped, not
        // queued.
        if (animatorView != null) return
        RecycleLottieAnimatorView(container.context, null).apply {
            // The delegate is set before setAnimation so that image layers load the selected
            // emoji's pictures.
            setImageAssetDelegate(EmojiAssetDelegate(
                message,
                this@ConversationFullScreenLottieHandler
            ))
            setAnimation(LottiePathUtil.getAnimationPath("img_emoji/img_emoji.json"))
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Ending and cancelling both clear the overlay, which sets animatorView back to
                // null so a later message can play.
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            container.addView(this)
            animatorView = this
        }


    }

    private fun dismiss() {
        container.removeView(animatorView)
        animatorView?.let {
            LottieUtil.release(it)
        }
        animatorView = null
    }

}
