/*
 * Binds one stage-apply row: the user's name, avatar, vip and bff badges, and accept/refuse
 * buttons whose state follows the item's applyStatus. Only in the pending state are the buttons
 * enabled and given click listeners. Those listeners pass the item, its bound position, and true
 * for accept or false for refuse to the optional itemClick callback.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.ApplyItem
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

class ApplyItemHolder(var view: View) : BaseViewHolder(view) {

    /**
     * Status codes compared against applyStatus. Any value other than 2 or 3, including 1, is
     * shown as pending.
     */
    private val STATUS_NORMAL = 1
    private val STATUS_AGREE = 2
    private val STATUS_REFUSE = 3

    fun bindData(position: Int, data: ApplyItem, itemClick: ((ApplyItem, Int, Boolean) -> Unit)?) {
        // A non-empty notename takes the title and the nickname moves to tvDesc. For example,
        // notename "Bo" with nickName "Rob" shows "Bo" over "Rob", while an empty notename shows
        // "Rob" with tvDesc gone.
        setText(R.id.tvUserName, data.roomApply.user.notename.ifEmpty { data.roomApply.user.nickName })
        if (data.roomApply.user.notename.isNullOrEmpty()) {
            setGone(R.id.tvDesc, true)
        } else {
            setVisible(R.id.tvDesc, true)
            setText(R.id.tvDesc, data.roomApply.user.nickName)
        }
        // With an empty icon no load is made and the header view is left as it was.
        if (!TextUtils.isEmpty(data.roomApply.user.icon)) {
            getView<UserOnlineStatusHeaderView>(R.id.ivProfile).loadImage(data.roomApply.user.icon)
        }

        setGone(R.id.profileVip, !data.roomApply.user.vip)
        setGone(R.id.profileBff, !data.roomApply.user.isBff)

        val tvAccept = getView<TextView>(R.id.tvAccept)
        val tvRefuse = getView<TextView>(R.id.tvRefuse)

        // In the agree and refuse states only the matching button shows, disabled and greyed, with
        // result text instead of an action label.
        if (data.applyStatus == STATUS_AGREE) { // 同意
            makeVisible(tvAccept)
            makeGone(tvRefuse)
            tvAccept.setTextColor(getColor(R.color.color_0b0b0b_40))
            tvAccept.isEnabled = false
            tvAccept.isSelected = false
            tvAccept.text = getStrRes("bonshow_stagemanagement_result_agree")
        } else if (data.applyStatus == STATUS_REFUSE){ // 拒绝
            makeGone(tvAccept)
            makeVisible(tvRefuse)
            tvRefuse.isEnabled = false
            tvRefuse.isSelected = false
            tvRefuse.setTextColor(getColor(R.color.color_0b0b0b_40))
            tvRefuse.text = getStrRes("bonshow_stagemanagement_result_refuse")
        } else { // 正常
            makeVisible(tvAccept)
            makeVisible(tvRefuse)
            tvAccept.isEnabled = true
            tvRefuse.isEnabled = true
            tvAccept.isSelected = true
            tvRefuse.isSelected = true
            tvAccept.setTextColor(getColor(R.color.white))
            tvRefuse.setTextColor(getColor(R.color.content_1_p100))
            tvRefuse.text = getStrRes("bonshow_stagemanagement_button_refuse")
            tvAccept.text = getStrRes("bonshow_stagemanagement_button_agree")

            // position is captured at bind time, so the callback gets the index this row had when
            // it was bound.
            tvAccept.setOnSafeClickListener {
                itemClick?.invoke(data, position, true)
            }

            tvRefuse.setOnSafeClickListener {
                itemClick?.invoke(data, position, false)
            }
        }
    }
}
