/*
 * For a group conversation, finds the member whose user id equals sendUserId. It fills the urge
 * name text with that member's nickname and loads the avatar cropped to a circle. Then it shows
 * toastView at the top. Only the first match is used; if no member matches, nothing is shown.
 */
package com.ralvifen.local.spaceprop.utils

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.local.model.GroupConversationBean
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import unnamed.ImageLoader
import unnamed.ResourceUtil
import unnamed.ToastUtils

class UrgeDecorationGroupCallback(private val sendUserId: String, private val tvUrgName: TextView, private val tvUrgeProfile: RoundedImageView, private val toastView: View) :
    Function1<GroupConversationBean, Unit> {
    override fun invoke(conversation: GroupConversationBean) {
        conversation.getGroupMembers().let {
            for (member in it) {
                if (sendUserId == member.getUserid()) {
                    tvUrgName.setText(
                        java.lang.String.format(
                            ResourceUtil.getString(R.string.someone_is_urging_you_to_hurry_up), member.getNickname()
                        )
                    )
                    ImageLoader.with(tvUrgeProfile).load(member.getProfile()).apply(RequestOptions.bitmapTransform(CircleCrop())).into(
                        tvUrgeProfile
                    )
                    ToastUtils.showAt(toastView, Gravity.TOP, 1, 0, 150)
                    break
                }
            }
        }
    }
}
