/*
 * Binds one unlocked "who saw me" row (view type 2) from a LookmeInfo: an unblurred avatar with a
 * gender badge, the nickname with VIP, BFF and user-type flags, the field and relation text, the
 * chat label and the visit time. Only the views registered in init reach onChildClick. Avatar and
 * nickname taps go to onClick, which logs "head_nickname" and opens the profile page. The chat
 * button ships a ChatService open_conversation ticket and then logs "im".
 */
package com.rallenia.obteto.business.visitor_log.provider

import android.view.View
import android.widget.TextView

import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.business.visitor_log.VisitorLogAnalysisHelper
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView
import com.rallenia.obteto.local.widget.NickNameTextView

import org.json.JSONObject

import service.friend.friendRelationManager
import service.routePath.openPage

import zap.ZapTicket

/**
 * The defaults give view type 2 and the unlocked layout, which set this provider apart from the
 * locked one (type 3). A caller may override either default.
 */
class VisitorLogWhoSeeMeMemberProvider(
    private val analysisHelper: VisitorLogAnalysisHelper,
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.item_visitor_log_who_see_i_unlock
) : AbsVisitorLogWhoSeeMeProvider() {

    init {
        // Without this registration, taps on these three views would never be passed to
        // onChildClick.
        addChildClickViewIds(
            R.id.btnChatVisitor,
            R.id.profile,
            R.id.tvNickName
        )
    }

    // Mended: IdProfileHeaderView.updateProfile, NickNameTextView.setData and the analysis helper were called
    // with parameter names they do not have (icon/gender/isLocked, hasVip/hasBon/isObtetoBot, element/traits/uid).
    override fun convert(helper: BaseViewHolder, item: VisitorDataWrapper<LookmeInfo>) {
        // Gender 1 picks the male badge and 2 the female badge. Any other value, or a null info,
        // passes 0.
        helper.getView<IdProfileHeaderView>(R.id.profile).updateProfile(
            userImageSrc = item.info?.user?.icon,
            idImageSrc = when (item.info?.user?.gender) {
                1 -> com.rallenia.obteto.R.drawable.icon_profile_gender_male
                2 -> com.rallenia.obteto.R.drawable.icon_profile_gender_female
                else -> 0
            },
            blur = false
        )
        // Missing data falls back to an empty nickname, non-VIP, and an empty uid for the BFF
        // lookup. isOffice is true only when userType is exactly 9.
        helper.getView<NickNameTextView>(R.id.tvNickName).setData(
            nickName = item.info?.user?.nickName ?: "",
            isVip = item.info?.user?.vip ?: false,
            isBff = friendRelationManager.isBff(item.info?.user?.uid ?: ""),
            isOffice = item.info?.user?.userType == 9
        )
        helper.getView<TextView>(R.id.tvUserField).text = assembleFieldAndRelationText(item.info)
        helper.setText(R.id.btnChatVisitor, getStrRes(R.string.mine_profile_profile_bottom_chat))
        helper.setText(R.id.tvTimestamp, simpleDateFormat.format(item.info?.visitTime))
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: VisitorDataWrapper<LookmeInfo>,
        position: Int,
    ) {
        // The base handling runs first, before this provider routes the tap by view id.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            // Taps on profile and nickname are passed on to onClick. The chat button is handled
            // here.
            R.id.profile, R.id.tvNickName -> onClick(helper, view, data, position)
            R.id.btnChatVisitor -> {
                // The uid is put as it is, while the nickname and icon default to empty strings.
                ZapTicket("ChatService")
                    .withAction("open_conversation")
                    .withServiceParams(JSONObject().apply {
                        put("userId", data.info?.user?.uid)
                        put("nickname", data.info?.user?.nickName ?: "")
                        put("profile", data.info?.user?.icon ?: "")
                    }).ship()
                // The event is logged after the ticket is shipped. toString on a null traits,
                // recommend or uid gives the text "null".
                analysisHelper.clickOnWhoSeeMePage(
                    actionId = "im",
                    feature = data.info?.traits.toString(),
                    recommend = data.info?.recommend.toString(),
                    friendId = data.info?.user?.uid.toString()
                )
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: VisitorDataWrapper<LookmeInfo>,
        position: Int,
    ) {
        // The click is logged before navigation, with the same null-to-"null" conversion as the
        // chat event.
        analysisHelper.clickOnWhoSeeMePage(
            actionId = "head_nickname",
            recommend = data.info?.recommend.toString(),
            feature = data.info?.traits.toString(),
            friendId = data.info?.user?.uid.toString()
        )
        // The user id key here is "userid", not the "userId" used in the chat ticket.
        // analysisHelper.page is passed on as previousPage.
        openPage("profile_page") {
            put("userid", data.info?.user?.uid)
            put("previousPage", analysisHelper.page)
        }
    }

}
