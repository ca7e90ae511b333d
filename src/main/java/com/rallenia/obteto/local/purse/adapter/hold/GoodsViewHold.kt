/*
 * Binds one cart goods row. setData loads the thumbnail, divider, title, name and checkbox state,
 * then calls updateSelectState to switch the row between its available and unavailable look. It
 * then fills the quantity stepper, the campaign tag, the price and the bottom spacer, in that
 * order, so later steps can override visibility set by earlier ones. updateSelectState can also be
 * called alone to flip availability without a full rebind. Prices for "sku" goods arrive scaled by
 * 10000 and are divided before formatting, and setData is open to overriding by subclasses.
 */
package com.rallenia.obteto.local.purse.adapter.hold

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseItemCartGoodsInfoBinding
import com.rallenia.obteto.local.purse.model.SkuListResultBean
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.news.util.Util

import kotlin.text.startsWith

import utils.TimeUtil

open class GoodsViewHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewBind: PurseItemCartGoodsInfoBinding = PurseItemCartGoodsInfoBinding.bind(itemView)

    /**
     * Available rows show the checkbox, price and stepper and keep vItem enabled; unavailable rows
     * show the vCb placeholder and the reason text instead and disable vItem.
     */
    fun updateSelectState(selectState: Boolean, reason: String?) {
        val colorFilter = itemView.context.getColor(R.color.white_60)
        if (selectState) {
            viewBind.cbSelect.visibility = View.VISIBLE
            viewBind.vCb.visibility = View.GONE
            // PorterDuff DST keeps the image's own pixels, so the white_60 filter has no visible
            // effect on available rows.
            viewBind.ivGoodsIcon.setColorFilter(
                colorFilter,
                PorterDuff.Mode.DST
            )
            viewBind.tvGoodsDes.setTextColor(itemView.context.getColor(R.color.content_1_p100))
            viewBind.llyPrice.visibility = View.VISIBLE
            viewBind.tvReason.visibility = View.GONE
            viewBind.vItem.isEnabled = true
            viewBind.llyNumber.visibility = View.VISIBLE
        } else {
            viewBind.cbSelect.visibility = View.GONE
            viewBind.vCb.visibility = View.VISIBLE
            // The single-argument ImageView.setColorFilter uses SRC_ATOP, tinting the icon with
            // white_60 so it looks grayed out.
            viewBind.ivGoodsIcon.setColorFilter(colorFilter)
            viewBind.tvGoodsDes.setTextColor(itemView.context.getColor(R.color.content_5_p20))
            viewBind.llyPrice.visibility = View.GONE
            viewBind.tvReason.text = reason
            viewBind.tvReason.visibility = View.VISIBLE
            viewBind.vItem.isEnabled = false
            viewBind.llyNumber.visibility = View.GONE
        }
    }

    open fun setData(
        imageBaseUrl: String,
        skuInfo: SkuListResultBean.SkuInfoBean
    ) {

        viewBind.ivGoodsIcon.loadByGlide(
            imageBaseUrl + skuInfo.thumbPath,
            R.drawable.icon_logo
        )
        // The divider shows after the last item of a type group, but not after the last item of
        // the whole list.
        viewBind.vLine.visibility = if (skuInfo.isCurrentTypeLast && !skuInfo.isLastItem) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBind.cbTitle.isChecked = skuInfo.isTitleSelect
        viewBind.tvTitle.text = Util.f(R.string.purchase_cashier_bbeans_are)
        viewBind.tvGoodsDes.text = MainApp.instance.getString(skuInfo.showNameKey)
        viewBind.cbSelect.isChecked = skuInfo.isSelect
        // Runs before the stepper code below, which sets llyNumber visibility again from
        // haveNumLimit alone, so that later value is the one that stays.
        updateSelectState(skuInfo.isAvailable, skuInfo.reason)
        val maxNum = skuInfo.haveNumLimit
        val purchaseNum = skuInfo.ownCount
        // The stepper appears only when more than one unit may be held; a limit of 0 or 1 hides
        // it.
        if (maxNum > 1) {
            // 可以选择数量
            val selectNum = skuInfo.currentNum
            viewBind.llyNumber.visibility = View.VISIBLE
            viewBind.tvNumber.text = format(selectNum)
            // Reduce is enabled only above 1, so the count cannot be stepped below one from here.
            if (selectNum > 1) {
                viewBind.rlyClickReduce.isEnabled = true
                viewBind.tvReduce.background = AppCompatResources.getDrawable(
                    itemView.context, R.drawable.purse_reduce_enable
                )
            } else {
                viewBind.rlyClickReduce.isEnabled = false
                viewBind.tvReduce.background = AppCompatResources.getDrawable(
                    itemView.context, R.drawable.purse_reduce_disable
                )
            }
            // Units the next tap would reach, checked against what the limit still allows after
            // ownCount. Example: haveNumLimit 10, ownCount 4, standardNum 2: at currentNum 2 the
            // next is 6, not above 6, so add is enabled; at currentNum 3 the next is 8, above 6,
            // so add gets the disabled drawable.
            val nextNum = (selectNum + 1) * skuInfo.standardNum
            if (nextNum > maxNum - purchaseNum) {
                viewBind.tvAdd.background = AppCompatResources.getDrawable(
                    itemView.context, R.drawable.purse_add_disable
                )
            } else {
                viewBind.rlyClickAdd.isEnabled = true
                viewBind.tvAdd.background = AppCompatResources.getDrawable(
                    itemView.context, R.drawable.purse_add_enable
                )
            }
        } else {
            viewBind.llyNumber.visibility = View.GONE
        }

        if (skuInfo.isAvailable) {
            // 可选
            viewBind.llyTagBg.visibility = View.VISIBLE
            viewBind.rlyPriceAndNum.visibility = View.VISIBLE
            if (skuInfo.tags.isNullOrEmpty()) {
                viewBind.llyTagBg.visibility = View.GONE
            } else {
                viewBind.llyTagBg.visibility = View.GONE
                // Every tag at pos 1 writes the same views, so with several such tags the last one
                // decides the result, and a later tag can show llyTagBg again after an expired one
                // hid it.
                skuInfo.tags?.forEach {
                    if (it.pos == 1) {
                        // Only values starting with "#" and longer than six characters reach
                        // Color.parseColor, so "#FF8800" is applied while "#F80" leaves the
                        // background as it was.
                        if (it.backgroundColor.startsWith("#") && it.backgroundColor.length > 6) {
                            val drawable = AppCompatResources.getDrawable(
                                itemView.context,
                                R.drawable.purse_radius_20_bg
                            )
                            drawable?.setTint(Color.parseColor(it.backgroundColor))
                            viewBind.llyTagBg.background = drawable
                        }
                        viewBind.llyTagBg.visibility = View.VISIBLE
                        if (it.iconPath.isNotEmpty()) {
                            viewBind.ivCampaignIcon.visibility = View.VISIBLE
                            Glide.with(viewBind.ivCampaignIcon.context)
                                .load(imageBaseUrl + it.iconPath)
                                .into(viewBind.ivCampaignIcon)
                        } else {
                            viewBind.ivCampaignIcon.visibility = View.GONE
                        }
                        if (it.showNameKey.isNotEmpty()) {
                            // Same check as for the background; a short or unprefixed textColor
                            // leaves the text color as it was.
                            if (it.textColor.startsWith("#") && it.textColor.length > 6) {
                                viewBind.tvCampaignText.setTextColor(
                                    Color.parseColor(
                                        it.textColor
                                    )
                                )
                            }
                            viewBind.tvCampaignText.text = MainApp.instance.getString(it.showNameKey)
                            viewBind.tvCampaignText.visibility = View.VISIBLE
                        } else {
                            viewBind.tvCampaignText.visibility = View.GONE
                        }
                        // An endTime of zero or less means no countdown, so tvCampaignTime is
                        // hidden. A positive endTime at or before the server clock hides the
                        // whole tag.
                        if (it.endTime > 0) {
                            // Uses the server time from GlobalSettingService, not the device
                            // clock, both for the expiry test and as the start of the remaining
                            // time shown.
                            val serviceMillisecond = GlobalSettingService.getServiceMillisecond()
                            if (it.endTime > serviceMillisecond) {
                                val remainingTime = TimeUtil.getDetailTimeRemaining(
                                    serviceMillisecond, it.endTime
                                )
                                if (it.textColor.startsWith("#") && it.textColor.length > 6) {
                                    viewBind.tvCampaignTime.setTextColor(
                                        Color.parseColor(
                                            it.textColor
                                        )
                                    )
                                }
                                viewBind.tvCampaignTime.text = remainingTime
                                viewBind.tvCampaignTime.visibility = View.VISIBLE
                            } else {
                                viewBind.llyTagBg.visibility = View.GONE
                            }
                        } else {
                            viewBind.tvCampaignTime.visibility = View.GONE
                        }
                    }
                }
            }
            // "sku" goods show the coin icon and prices divided by 10000, e.g. currentPrice 25000
            // is passed to format as 2.5.
            if (skuInfo.goodsType == "sku") {
                viewBind.ivPriceIcon.setImageResource(R.drawable.purse_obteto_coin_icon)
                viewBind.tvGoodsPrice.text = format(skuInfo.currentPrice / 10000.0)
                // The original price row appears only when hasDiscountCampaign is true.
                if (skuInfo.hasDiscountCampaign()) {
                    viewBind.tvOldPrice.text = format(skuInfo.originPrice / 10000.0)
                    viewBind.clyOldPrice.visibility = View.VISIBLE
                } else {
                    viewBind.clyOldPrice.visibility = View.GONE
                }
            } else {
                // Other goods show the raw price field as text; ivPriceIcon and clyOldPrice are
                // not set in this branch.
                viewBind.tvGoodsPrice.text = skuInfo.price.toString()
            }
        } else {
            // 不可选
            viewBind.rlyPriceAndNum.visibility = View.GONE
            // Unavailable rows hide the price and number block and the tag, whatever the tags
            // hold.
            viewBind.llyTagBg.visibility = View.GONE
        }
        // The bottom spacer shows only under the final item of the list.
        if (skuInfo.isLastItem) {
            viewBind.vBottom.visibility = View.VISIBLE
        } else {
            viewBind.vBottom.visibility = View.GONE
        }

    }

}
