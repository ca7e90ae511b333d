/*
 * Binds one purse offer row whose goodsType is active, unlock or vip into a recycled item view
 * through its view binding. setData loads the thumbnail and picks the title, action and
 * description text from goodsType. It then builds a tinted campaign badge from the tag with pos 1,
 * with an optional countdown, and finally toggles the bottom divider for the last row.
 * Visibilities are set again on each call because the holder is reused across rows. parseColorE
 * turns the tag color strings into color ints for that badge.
 */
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

    /**
     * imageBaseUrl is prefixed to the relative thumbPath and tag iconPath, and Glide shows
     * icon_logo until each load finishes.
     */
    fun setData(imageBaseUrl: String, skuInfo: SkuListResultBean.SkuInfoBean) {
        Glide.with(itemView.context)
            .load(imageBaseUrl + skuInfo.thumbPath)
            .placeholder(R.drawable.icon_logo)
            .into(viewBind.goodsIcon)
        viewBind.desText.visibility = if (skuInfo.isShowDes) View.VISIBLE else View.GONE
        // The divider shows only when the title is shown without a description, e.g. isShowTitle
        // true and isShowDes false; any other pair hides it.
        viewBind.lineDivider.visibility =
            if (skuInfo.isShowTitle && !skuInfo.isShowDes) View.VISIBLE else View.GONE
        // vipLogo is hidden first so a holder reused from a vip row does not keep it; only the vip
        // branch turns it back on.
        viewBind.vipLogo.visibility = View.GONE

        // This is the default description from showNameKey, and only the unlock branch replaces
        // it.
        var desText = MainApp.instance.getString(skuInfo.showNameKey)
        // Any other goodsType leaves titleText and openText as the previous bind set them.
        when (skuInfo.goodsType) {
            "active" -> {
                // Keys from the item are resolved first, and an empty result falls back to the
                // bundled guide and entrance strings.
                viewBind.titleText.text = skuInfo.activityTypeDescKey.getStrRes()
                    .ifEmpty { Util.getString(R.string.purchase_cashier_activityget_guide) }
                viewBind.openText.text = skuInfo.activityActionDescKey.getStrRes()
                    .ifEmpty { Util.getString(R.string.purchase_cashier_activity_entrance) }
            }

            "unlock" -> {
                viewBind.titleText.text = Util.getString(R.string.purchase_cashier_unlock_cellextend_title)
                viewBind.openText.text = Util.getString(R.string.purchase_cashier_unlock_cellextend_guide)
                // The unlock description is a format string filled with unlockSpaceCount, so a
                // count of 3 is inserted at the string's placeholder.
                desText =
                    Util.getString(R.string.purchase_cashier_unlock_cellextend_information)
                        .format(skuInfo.unlockSpaceCount)
            }

            "vip" -> {
                viewBind.vipLogo.visibility = View.VISIBLE
                viewBind.titleText.text = Util.getString(R.string.purchase_cashier_subscribe_use)
                viewBind.openText.text = Util.getString(R.string.purchase_cashier_go_to_subscribe_button)
            }
        }

        viewBind.titleLayout.visibility = if (skuInfo.isShowTitle) View.VISIBLE else View.GONE
        viewBind.goodsDesText.text = desText

        // The badge starts hidden in both branches, and only a tag whose pos is 1 makes it
        // visible.
        if (skuInfo.tags.isNullOrEmpty()) {
            viewBind.tagBgLayout.visibility = View.GONE
        } else {
            viewBind.tagBgLayout.visibility = View.GONE
            // Tags with another pos are skipped; if several have pos 1, the last one processed
            // decides the badge.
            skuInfo.tags?.forEach { tag ->
                if (tag.pos != 1) {
                    return@forEach
                }
                val backDrawable = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.purse_radius_20_bg
                )
                // The rounded background is tinted per tag, and a missing or malformed color falls
                // back to the all-zero ARGB value, which is fully transparent.
                backDrawable?.setTint(tag.backgroundColor.parseColorE("#00000000"))
                viewBind.tagBgLayout.background = backDrawable
                viewBind.tagBgLayout.visibility = View.VISIBLE

                if (tag.iconPath.isNotEmpty()) {
                    viewBind.campaignIcon.visibility = View.VISIBLE
                    Glide.with(viewBind.campaignIcon.context)
                        .load(imageBaseUrl + tag.iconPath)
                        .placeholder(R.drawable.icon_logo)
                        .into(viewBind.campaignIcon)
                } else {
                    viewBind.campaignIcon.visibility = View.GONE
                }

                if (tag.showNameKey.isNotEmpty()) {
                    viewBind.campaignText.setTextColor(tag.textColor.parseColorE("#00000000"))
                    viewBind.campaignText.text = MainApp.instance.getString(tag.showNameKey)
                    viewBind.campaignText.visibility = View.VISIBLE
                } else {
                    viewBind.campaignText.visibility = View.GONE
                }

                // An endTime of 0 or less means no countdown; otherwise it is compared with
                // GlobalSettingService.getServiceMillisecond() rather than the device clock.
                if (tag.endTime > 0) {
                    val currentTime = GlobalSettingService.getServiceMillisecond()
                    if (tag.endTime > currentTime) {
                        val timeText = TimeUtil.getDetailTimeRemaining(
                            currentTime,
                            tag.endTime
                        )
                        viewBind.campaignTime.setTextColor(tag.textColor.parseColorE("#00000000"))
                        viewBind.campaignTime.text = timeText
                        viewBind.campaignTime.visibility = View.VISIBLE
                    } else {
                        // Once endTime has passed, the whole badge is hidden, not just the
                        // countdown.
                        viewBind.tagBgLayout.visibility = View.GONE
                    }
                } else {
                    viewBind.campaignTime.visibility = View.GONE
                }
            }
        }

        // Only the row flagged as last shows the bottom divider.
        if (skuInfo.isLastItem) {
            viewBind.bottomDivider.visibility = View.VISIBLE
        } else {
            viewBind.bottomDivider.visibility = View.GONE
        }
    }
}

/** Parses this color string, falling back to [default] when it is null or malformed. */
private fun String?.parseColorE(default: String): Int {
    return try {
        // A null receiver is turned into an exception so it takes the same fallback path as a
        // string that Color.parseColor rejects.
        Color.parseColor(this ?: throw Exception())
    } catch (e: Exception) {
        Regex("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$").matches(default)
        Color.parseColor(default)
    }
}
