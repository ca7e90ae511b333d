package com.rallenia.obteto.local.purse.adapter.hold

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseItemOtherGoodsInfoBinding
import com.rallenia.obteto.local.purse.model.SkuListResultBean
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.Util
import utils.TimeUtil

class OtherGoodsViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewBind: PurseItemOtherGoodsInfoBinding =
        PurseItemOtherGoodsInfoBinding.bind(itemView)

    fun setData(imageBaseUrl: String, skuInfo: SkuListResultBean.SkuInfoBean) {
        Glide.with(itemView.context)
            .load(imageBaseUrl + skuInfo.thumbPath)
            .placeholder(R.drawable.icon_logo)
            .into(viewBind.ivGoodsIcon)
        // The holder is recycled, so every view touched below has its visibility set on each bind
        // instead of relying on layout defaults.
        viewBind.tvDes.visibility = if (skuInfo.isShowDes) View.VISIBLE else View.GONE
        // The divider shows only when the title row is visible and the description is hidden.
        viewBind.vLine.visibility =
            if (skuInfo.isShowTitle && !skuInfo.isShowDes) View.VISIBLE else View.GONE
        // Reset first, because only the "vip" branch turns the logo back on for a recycled holder.
        viewBind.ivVipLogo.visibility = View.GONE

        // This is the default description. The "unlock" branch replaces it with the formatted
        // unlock-space count, and other goods types keep this text.
        var desText = MainApp.instance.getString(skuInfo.showNameKey)
        when (skuInfo.goodsType) {
            "active" -> {
                // If the server key resolves to an empty string, the local guide text is used
                // instead.
                viewBind.tvTitle.text = skuInfo.activityTypeDescKey.getStrRes()
                    .ifEmpty { Util.getString(R.string.purchase_cashier_activityget_guide) }
                viewBind.tvOpenText.text = skuInfo.activityActionDescKey.getStrRes()
                    .ifEmpty { Util.getString(R.string.purchase_cashier_activity_entrance) }
            }

            "unlock" -> {
                viewBind.tvTitle.text = Util.getString(R.string.purchase_cashier_unlock_cellextend_title)
                viewBind.tvOpenText.text = Util.getString(R.string.purchase_cashier_unlock_cellextend_guide)
                desText =
                    Util.getString(R.string.purchase_cashier_unlock_cellextend_information)
                        .format(skuInfo.unlockSpaceCount)
            }

            "vip" -> {
                viewBind.ivVipLogo.visibility = View.VISIBLE
                viewBind.tvTitle.text = Util.getString(R.string.purchase_cashier_subscribe_use)
                viewBind.tvOpenText.text = Util.getString(R.string.purchase_cashier_go_to_subscribe_button)
            }
        }

        viewBind.rlyTitle.visibility = if (skuInfo.isShowTitle) View.VISIBLE else View.GONE
        viewBind.tvGoodsDes.text = desText

        // A null or empty tag list hides the whole tag strip.
        if (skuInfo.tags.isNullOrEmpty()) {
            viewBind.llyTagBg.visibility = View.GONE
        } else {
            // Only tags with pos == 1 are rendered. Each one writes to the same views, so when
            // several match, the last one wins.
            skuInfo.tags?.forEach { tag ->
                if (tag.pos != 1) {
                    return@forEach
                }
                val backDrawable = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.purse_radius_20_bg
                )
                // A missing or malformed color falls back to fully transparent.
                backDrawable?.setTint(tag.backgroundColor.parseColorE("#00000000"))
                viewBind.llyTagBg.background = backDrawable
                viewBind.llyTagBg.visibility = View.VISIBLE

                if (tag.iconPath.isNotEmpty()) {
                    viewBind.ivCampaignIcon.visibility = View.VISIBLE
                    Glide.with(viewBind.ivCampaignIcon.context)
                        .load(imageBaseUrl + tag.iconPath)
                        .placeholder(R.drawable.icon_logo)
                        .into(viewBind.ivCampaignIcon)
                } else {
                    viewBind.ivCampaignIcon.visibility = View.GONE
                }

                if (tag.showNameKey.isNotEmpty()) {
                    viewBind.tvCampaignText.setTextColor(tag.textColor.parseColorE("#00000000"))
                    viewBind.tvCampaignText.text = MainApp.instance.getString(tag.showNameKey)
                    viewBind.tvCampaignText.visibility = View.VISIBLE
                } else {
                    viewBind.tvCampaignText.visibility = View.GONE
                }

                // An endTime of zero or less means the tag has no countdown, so the strip stays as
                // configured above.
                if (tag.endTime > 0) {
                    val currentTime = GlobalSettingService.getServiceMillisecond()
                    if (tag.endTime > currentTime) {
                        val timeText = TimeUtil.getDetailTimeRemaining(
                            currentTime,
                            tag.endTime
                        )
                        viewBind.tvCampaignTime.setTextColor(tag.textColor.parseColorE("#00000000"))
                        viewBind.tvCampaignTime.text = timeText
                        viewBind.tvCampaignTime.visibility = View.VISIBLE
                    } else {
                        // An expired tag hides the whole strip, not just the countdown text.
                        viewBind.llyTagBg.visibility = View.GONE
                    }
                }
            }
        }

        if (skuInfo.isLastItem) {
            viewBind.vBottom.visibility = View.VISIBLE
        } else {
            viewBind.vBottom.visibility = View.GONE
        }
    }
}

/** Parses this color string, falling back to [default] when it is null or malformed. */
private fun String?.parseColorE(default: String): Int {
    // A null receiver is turned into an exception so it takes the same fallback path as a
    // malformed string.
    return try {
        Color.parseColor(this ?: throw Exception())
    } catch (e: Exception) {
        Regex("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$").matches(default)
        // The default must itself be a valid color string, otherwise this call throws out of the
        // function.
        Color.parseColor(default)
    }
}
