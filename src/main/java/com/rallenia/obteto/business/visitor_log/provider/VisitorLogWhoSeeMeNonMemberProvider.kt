/*
 * Binds one locked "who saw me" row (view type 3): a blurred avatar, the first recommendation tip
 * in place of the nickname, and the field text with a margin that depends on how many lines it
 * takes. Rows with status 1 are highlighted. Only the button is registered for clicks. Any tap on
 * it opens the VIP purchase page for the visitorsRecord benefit and then logs "check_who_is". This
 * row type never opens a profile.
 */
package com.rallenia.obteto.business.visitor_log.provider

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.business.visitor_log.VisitorLogAnalysisHelper
import com.rallenia.obteto.common.utils.updateMargin
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView

import org.json.JSONObject

import zap.ZapTicket

class VisitorLogWhoSeeMeNonMemberProvider(
    private val analysisHelper: VisitorLogAnalysisHelper,
    override val itemViewType: Int = 3,
    override val layoutId: Int = R.layout.item_visitor_log_who_see_i_locked
) : AbsVisitorLogWhoSeeMeProvider() {

    init {
        // Only this id is registered, so onChildClick does not check view.id.
        addChildClickViewIds(R.id.btnChatVisitor)
    }

    // Mended: updateProfile and the analysis helper were called with parameter names they do not have.
    override fun convert(helper: BaseViewHolder, item: VisitorDataWrapper<LookmeInfo>) {
        // blur is true, so the visitor stays hidden until unlocked. The gender badge mapping is
        // the same as on the unlocked row.
        helper.getView<IdProfileHeaderView>(R.id.profile).updateProfile(
            userImageSrc = item.info?.user?.icon,
            idImageSrc = when (item.info?.user?.gender) {
                1 -> com.rallenia.obteto.R.drawable.icon_profile_gender_male
                2 -> com.rallenia.obteto.R.drawable.icon_profile_gender_female
                else -> 0
            },
            blur = true
        )

        // This is null when the tip list is missing or empty.
        helper.setText(R.id.tvNickName, item.info?.recommendTipsList?.firstOrNull())
        helper.getView<TextView>(R.id.tvUserField).also {
            it.text = assembleFieldAndRelationText(item.info)
            // The margin is 4dp when the text wraps past one line, otherwise 0. lineCount comes
            // from the TextView's current layout and is 0 before one exists.
            it.updateMargin(top = if (it.lineCount > 1) 4.dpToPx else 0.dpToPx)
        }
        helper.setText(
            R.id.btnChatVisitor,
            getStrRes(R.string.mine_personalspace_visitrecordpage_view_button)
        )
        // Status 1 highlights the row
        helper.itemView.setBackgroundColor(
            if (item.info?.status == 1)
                getColorRes(R.color.bg_2_p3)
            else Color.TRANSPARENT
        )
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: VisitorDataWrapper<LookmeInfo>,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        // show_toolbar false and the current page go along with the purchase request.
        ZapTicket("purse_service")
            .withAction("vip_purchase_page")
            .withServiceParams(JSONObject().apply {
                put("benefitType", "visitorsRecord")
                put("previousPage", analysisHelper.page)
                put("show_toolbar", false)
            }).ship()
        // The event is logged after the ticket is shipped. Null fields become the text "null".
        analysisHelper.clickOnWhoSeeMePage(
            actionId = "check_who_is",
            feature = data.info?.traits.toString(),
            recommend = data.info?.recommend.toString(),
            friendId = data.info?.user?.uid.toString()
        )
    }

}
