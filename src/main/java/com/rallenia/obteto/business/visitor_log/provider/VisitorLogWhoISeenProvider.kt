package com.rallenia.obteto.business.visitor_log.provider

import com.obteto.visitor.proto.common.SeenInfoOuterClass.SeenInfo
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView
import com.rallenia.obteto.local.widget.NickNameTextView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import service.friend.getFriendRelationManager

class VisitorLogWhoISeenProvider constructor(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.item_visitor_log_i_see
) : BaseItemProvider<VisitorDataWrapper<SeenInfo>>() {

    /**
     * The default locale and time zone are captured once, when the provider is created, not on
     * each bind.
     */
    private val simpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault()).also { it.timeZone = TimeZone.getDefault() }

    override fun convert(helper: BaseViewHolder, item: VisitorDataWrapper<SeenInfo>) {
        helper.getView<IdProfileHeaderView>(R.id.profile).updateProfile(
                item.info?.user?.icon,
                when (item.info?.user?.gender) {
                    1 -> com.rallenia.obteto.R.drawable.icon_profile_gender_male
                    2 -> com.rallenia.obteto.R.drawable.icon_profile_gender_female
                    else -> 0
                }
        ) // Mended: a showBorder = false argument that updateProfile has not (it draws no border) dropped.
        // A missing nickname becomes "" and a missing vip becomes false. A missing uid is passed
        // to isBff as "", and the last flag is true only when userType equals 9.
        helper.getView<NickNameTextView>(R.id.tvNickName)
                .setData(
                        item.info?.user?.nickName ?: "",
                        item.info?.user?.vip ?: false,
                        getFriendRelationManager().isBff(item.info?.user?.uid ?: ""),
                        item.info?.user?.userType == 9
                )
        helper.setText(
                R.id.tvTimestamp,
                simpleDateFormat.format(item.info?.visitTime)
        )
    }
}
