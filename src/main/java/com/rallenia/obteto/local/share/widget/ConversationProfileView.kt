/*
 * A FrameLayout that shows either a single-user avatar with an optional badge or a three-image
 * group avatar. setProfile(ImConversationsBean) swaps one of two bindings, inflated once at
 * construction, into binding.root, which keeps repeated calls cheap. setProfile(avatars, …)
 * inflates a fresh single or group layout into binding.root on each call. Both paths load images
 * through loadImage, which delays the Glide request until the view is attached to a window.
 */
package com.rallenia.obteto.local.share.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutConversationProfileBinding
import com.rallenia.obteto.databinding.LayoutProfileUserGroupBinding
import com.rallenia.obteto.databinding.LayoutProfileUserSingleBinding
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.ImConversationsBean

class ConversationProfileView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    val binding = LayoutConversationProfileBinding.inflate(LayoutInflater.from(context), this, true)
    private val singleBinding =
        LayoutProfileUserSingleBinding.inflate(LayoutInflater.from(context), binding.root, false)
    private val userGroupBinding =
        LayoutProfileUserGroupBinding.inflate(LayoutInflater.from(context), binding.root, false)


    fun setProfile(imConversationsBean: ImConversationsBean) {
        binding.root.removeAllViews()
        // A conversation type other than PRIVATE or GROUP leaves binding.root empty after the
        // clear above.
        if (imConversationsBean.conversationType == ImConversationsBean.ConversationType.PRIVATE.value) {
            binding.root.addView(singleBinding.root)
            loadImage(singleBinding.userImage, imConversationsBean.cover)
            singleBinding.apply {
                ivUserIdentify.run {
                    // The dot shows only when onlineStatus is exactly 1. A null status hides it,
                    // and resource 0 clears any previous image.
                    val show = imConversationsBean.userOnlineStatus?.onlineStatus == 1
                    setImageResource(if (show) R.drawable.online_dot else 0)
                    visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        } else if (imConversationsBean.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
            binding.root.addView(userGroupBinding.root)
            // When the list has fewer than three entries, the missing positions get an empty URL.
            // For example, two avatars fill the center and left images.
            val list = imConversationsBean.avatars
            loadImage(userGroupBinding.userImage, list.getOrElse(0) { "" })
            loadImage(userGroupBinding.userLeftImage, list.getOrElse(1) { "" })
            loadImage(userGroupBinding.userRightImage, list.getOrElse(2) { "" })
        }
    }

    fun setProfile(
        avatars: List<String>,
        @ColorInt backgroundColor: Int = Color.parseColor("#F7F7F7"),
        idSrc: Int = 0,
    ) {
        // 先清理历史视图
        binding.rootCard.removeAllViews()
        // 再判断单人头像还是群头像
        if (avatars.size == 1) {
            // Attaching on inflate adds a new layout instance to binding.root on each call.
            LayoutProfileUserSingleBinding.inflate(LayoutInflater.from(context), binding.root, true).apply {
                loadImage(userImage, avatars.first())
                bgColor.setBackgroundColor(backgroundColor)
                ivUserIdentify.setImageResource(idSrc)
                // An idSrc of 0 means no badge, so the badge view is hidden.
                ivUserIdentify.visibility = if (idSrc == 0) View.GONE else View.VISIBLE
            }
        } else {
            LayoutProfileUserGroupBinding.inflate(LayoutInflater.from(context), binding.root, true).apply {
                bgColor.setBackgroundColor(backgroundColor)
                loadImage(userImage, avatars.getOrElse(0) { "" })
                loadImage(userLeftImage, avatars.getOrElse(1) { "" })
                loadImage(userRightImage, avatars.getOrElse(2) { "" })
            }
        }
    }

    /**
     * Both paths use the same request, with icon_logo as placeholder and error image. Each call
     * made while the view is detached registers its own listener.
     */
    private fun loadImage(profileView: ShapeableImageView, cover: String) {
        if (isAttachedToWindow) {
            GlideModule.withView(profileView)
                .loadUrl(cover)
                .placeholder(R.drawable.icon_logo)
                .error(R.drawable.icon_logo)
                .into(profileView)
        } else {
            // 未挂载到窗口时，等挂载后再加载
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes the deferred load run only on the first
                    // attach.
                    removeOnAttachStateChangeListener(this)
                    GlideModule.withView(profileView)
                        .loadUrl(cover)
                        .placeholder(R.drawable.icon_logo)
                        .error(R.drawable.icon_logo)
                        .into(profileView)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }
}
