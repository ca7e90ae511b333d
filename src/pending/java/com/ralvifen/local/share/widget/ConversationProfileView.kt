/*
 * Displays a conversation's avatar area by swapping one of three profile layouts into
 * profileContainer, chosen by conversation type or by the number of avatars. The avatar URLs are
 * loaded with the same placeholder for both loading and error. If the view is not yet attached to
 * a window, each load waits for an AvatarAttachListener that runs it on the first attach and then
 * unregisters itself.
 */
package com.ralvifen.local.share.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralvifen.common.utils.notEmptyWithDefault
import com.ralvifen.local.model.ImConversationsBean
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutConversationProfileBinding
import com.rallenia.obteto.databinding.LayoutProfileActivityGroupBinding
import com.rallenia.obteto.databinding.LayoutProfileUserGroupBinding
import com.rallenia.obteto.databinding.LayoutProfileUserSingleBinding
import unnamed.ImageLoader
import unnamed.ViewCompatHelper

class ConversationProfileView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout during
     * construction.
     */
    val binding = LayoutConversationProfileBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call made while detached adds its own listener, so the group layout registers three
     * listeners, one for each image view.
     */
    private fun loadAvatar(view: ShapeableImageView, url: String) {
        if (ViewCompatHelper.isAttachedToWindow(this@ConversationProfileView)) {
            ImageLoader
                .with(view)
                .load(url)
                .placeholder(R.drawable.icon_group_user_avatar_place)
                .error(R.drawable.icon_group_user_avatar_place)
                .into(view)
        } else {
            addOnAttachStateChangeListener(
                AvatarAttachListener(this@ConversationProfileView, view, url)
            )
        }
    }

    /**
     * Conditions are checked in order: PRIVATE gives the single layout, GROUP with groupType 4
     * gives the activity layout, any other GROUP gives the three-avatar layout, and any other type
     * leaves the container empty.
     */
    fun setProfile(imConversationsBean: ImConversationsBean) {
        binding.profileContainer.removeAllViews()
        if (imConversationsBean.conversationType == ImConversationsBean.ConversationType.PRIVATE.value) {
            // Each call clears profileContainer and inflates the new layout into it, so only one
            // profile is shown at a time.
            val singleBinding = LayoutProfileUserSingleBinding.inflate(LayoutInflater.from(context), binding.profileContainer, true)
            loadAvatar(singleBinding.userImage, imConversationsBean.cover)
        } else if (imConversationsBean.conversationType == ImConversationsBean.ConversationType.GROUP.value &&
            imConversationsBean.groupType == 4) {
            // activity group: colored background with an emoji avatar
            val activityGroupBinding = LayoutProfileActivityGroupBinding.inflate(LayoutInflater.from(context), binding.profileContainer, true)
            // The lambda supplies the fallback color string; Color.parseColor throws
            // IllegalArgumentException if the resulting string is not a valid color.
            activityGroupBinding.groupBackground.setBackgroundColor(Color.parseColor(imConversationsBean.avatarColor.notEmptyWithDefault {
                "#60EE55"
            }))
            // The lambda supplies the fallback text shown when groupAvatar is empty.
            activityGroupBinding.tvGroupAvatar.text = imConversationsBean.groupAvatar.notEmptyWithDefault {
                "\uD83D\uDE0D"
            }
        } else if (imConversationsBean.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
            val userGroupBinding = LayoutProfileUserGroupBinding.inflate(LayoutInflater.from(context), binding.profileContainer, true)
            // The lastIndex checks keep short lists from throwing. Example: with two avatars, the
            // right image gets an empty URL and so shows the placeholder setup instead of a
            // picture.
            loadAvatar(userGroupBinding.userImage, if (imConversationsBean.avatars.lastIndex >= 0) imConversationsBean.avatars[0] else "")
            loadAvatar(userGroupBinding.userLeftImage, if (1 <= imConversationsBean.avatars.lastIndex) imConversationsBean.avatars[1] else "")
            loadAvatar(userGroupBinding.userRightImage, if (2 <= imConversationsBean.avatars.lastIndex) imConversationsBean.avatars[2] else "")
        }
    }

    fun setProfile(avatars: List<String>) {
        // Clears profileContainer and adds the new layout to it, as the overload above does.
        binding.profileContainer.removeAllViews()
        // Only a list of exactly one uses the single layout, so first() cannot throw here; an
        // empty list goes to the group layout with three empty URLs.
        if (avatars.size == 1) {
            val singleBinding = LayoutProfileUserSingleBinding.inflate(LayoutInflater.from(context), binding.profileContainer, true)
            loadAvatar(singleBinding.userImage, avatars.first())
        } else {
            val userGroupBinding = LayoutProfileUserGroupBinding.inflate(LayoutInflater.from(context), binding.profileContainer, true)
            loadAvatar(userGroupBinding.userImage, if (avatars.lastIndex >= 0) avatars[0] else "")
            loadAvatar(userGroupBinding.userLeftImage, if (1 <= avatars.lastIndex) avatars[1] else "")
            loadAvatar(userGroupBinding.userRightImage, if (2 <= avatars.lastIndex) avatars[2] else "")
        }
    }

    /**
     * Keeps self so it can unregister from the view it was added to, which is the profile view and
     * not imageView.
     */
    class AvatarAttachListener(
        private val self: View,
        private val imageView: ShapeableImageView,
        private val url: String,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Unregistering before the load limits it to one run, so a later re-attach does not
            // reload the image.
            self.removeOnAttachStateChangeListener(this)
            ImageLoader.with(imageView)
                .load(url)
                .placeholder(R.drawable.icon_group_user_avatar_place)
                .error(R.drawable.icon_group_user_avatar_place)
                .into(imageView)
        }

        /**
         * Detaching does nothing, so a listener that has not yet fired stays registered until the
         * next attach.
         */
        override fun onViewDetachedFromWindow(view: View) {
        }
    }

}
