/*
 * Binds auction seat rows into one layout: an icon tinted by landmark type, the landmark title, a
 * one-based slot number, a countdown, and a status label with an action button. convert first
 * fills the icon and the common data. It then picks the button state from the seat: the user's own
 * seat, a bid where the user leads, a bid where another user leads, or none of these. In the
 * outbid case the button opens the bid page with the seat's identifiers.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.Seat
import com.rallenia.obteto.local.googleMap.widget.CountDownTextView
import com.rallenia.obteto.local.storyConsume.util.loadByGlide

import service.routePath.openPage

class ParticipateInfoAdapter(private val fragment: Fragment) :
    BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_participate_info, null) {

    override fun convert(holder: BaseViewHolder, item: Seat) {
        showIcon(holder, item)
        showCommonData(holder, item)

        val statusBtn = holder.getView<MaterialButton>(R.id.btn_status)
        val operatorBtn = holder.getView<MaterialButton>(R.id.btn_operator)

        // The own-seat check comes first, so the bid branches below apply only to seats the user
        // does not hold.
        if (item.isMySeat) {
            // 当前是我占领的一个席位
            statusBtn.text = getStrRes(R.string.map_map_landmark_popup_me_success)
            statusBtn.setBackgroundResource(R.drawable.icon_seat_status_success)
            statusBtn.setBackgroundTintColor(null)
            operatorBtn.text = getStrRes(R.string.map_map_bidlist_place_button)

            // The place button is enabled and dark only when the seat has no superBon content id;
            // null and empty both count as none.
            val superBonId = item.occupyInfo?.superBon?.contentId
            val disable = superBonId.isNullOrEmpty()
            operatorBtn.isEnabled = disable
            operatorBtn.setBackgroundTintColor(if (disable) R.color.black_60 else R.color.color_cecece)

            operatorBtn.setOnClickListener {
                showSuperBonSettingDialog(item)
            }
        } else {
            // minePriceMax is checked before otherPriceMax, so if both held, the leading state
            // would be shown.
            if (item.isParticipate && item.minePriceMax()) {
                // 当前竞拍者是我 竟标触达最高价
                statusBtn.text = getStrRes(R.string.map_map_landmark_popup_me_highestbid)
                statusBtn.setBackgroundTintColor(R.color.color_FFF30F)
                operatorBtn.text = getStrRes(R.string.map_map_bidlist_bid_button)

                // Whether another bid may be placed comes from the seat; a disabled button gets
                // the grey tint.
                val isCanBid = item.isParticipateEnable
                operatorBtn.isEnabled = isCanBid
                operatorBtn.setBackgroundTintColor(if (isCanBid) R.color.black_60 else R.color.color_cecece)

                operatorBtn.setOnClickListener {
                }
            } else if (item.isParticipate && item.otherPriceMax()) {
                // 当前竞拍者是别人 已经超过了我
                statusBtn.text = getStrRes(R.string.map_map_landmark_popup_me_surpassed)
                statusBtn.setBackgroundTintColor(R.color.color_FF8160)
                operatorBtn.text = getStrRes(R.string.map_map_bidlist_bid_button)

                val isCanBid = item.isParticipateEnable
                operatorBtn.isEnabled = isCanBid
                operatorBtn.setBackgroundTintColor(if (isCanBid) R.color.black_60 else R.color.color_cecece)

                operatorBtn.setOnClickListener {
                    // Passes the landmark, seat, background image and name key to the bid page and
                    // names this page as the previous one.
                    openPage("suprbon_landmark_bid_page") {
                        put("previousPage", "ParticipatePage")
                        put("landmarkId", item.landmarkId)
                        put("seatId", item.seatId)
                        put("backgroundUrl", item.iconUrl)
                        put("nameKey", item.nameKey)
                    }
                }
            } else {
                // Not holding the seat and not leading or outbid: both labels are cleared and the
                // button is disabled with its click listener removed, so a recycled holder keeps
                // no earlier action.
                statusBtn.text = ""
                operatorBtn.text = ""
                operatorBtn.isEnabled = false
                operatorBtn.setBackgroundTintColor(R.color.color_cecece)
                operatorBtn.setOnClickListener(null)
            }
        }
    }

    private fun showSuperBonSettingDialog(item: Seat) {

    }

    private fun showCommonData(holder: BaseViewHolder, item: Seat) {
        // 名称 占有位置 活动时间
        holder.getView<TextView>(R.id.tv_title).text =
            getString(MainApp.instance, item.landmarkFake?.nameKey ?: "")

        // positionIndex is zero-based, so index 0 is shown as slot 1.
        holder.getView<TextView>(R.id.tv_postion).text =
            getString(R.string.map_map_landmark_slot, (item.positionIndex + 1).toString())

        // Countdown target: a non-participating seat uses the occupation's expected end, an
        // occupied participating seat uses its protection end, and any other seat uses the
        // auction's startEnd; each falls back to the current time when missing.
        val time = if (!item.isParticipate) {
            item.occupyInfo?.expectEndAt.orDefault(System.currentTimeMillis())
        } else if (item.isOccupy) {
            item.occupyInfo?.protectEndAt.orDefault(System.currentTimeMillis())
        } else {
            item.auctionInfo?.startEnd.orDefault(System.currentTimeMillis())
        }
        holder.getView<CountDownTextView>(R.id.tv_time).setData(time)
    }

    private fun showIcon(holder: BaseViewHolder, item: Seat) {
        val iconView = holder.getView<ImageView>(R.id.iv_icon)
        // An empty type shows the placeholder without loading a URL; otherwise the icon URL is
        // loaded and a background color is chosen by type, with unknown types getting the default
        // color.
        if (item.type.isEmpty()) {
            iconView.setImageResource(R.drawable.icon_status_place_holder)
        } else {
            iconView.loadByGlide(item.iconUrl)
            when (item.type) {
                "playground" -> {
                    iconView.setBackgroundResource(R.color.color_FFF9EA)
                }
                "nature" -> {
                    iconView.setBackgroundResource(R.color.color_E1FFFC)
                }
                "high_building" -> {
                    iconView.setBackgroundResource(R.color.color_FFF6F3)
                }
                "park" -> {
                    iconView.setBackgroundResource(R.color.color_EBFFE1)
                }
                "tower" -> {
                    iconView.setBackgroundResource(R.color.color_EEF6FF)
                }
                "venue" -> {
                    iconView.setBackgroundResource(R.color.color_FAF4FF)
                }
                "business_district" -> {
                    iconView.setBackgroundResource(R.color.color_E2F9FF)
                }
                "culture" -> {
                    iconView.setBackgroundResource(R.color.color_FFF3FF)
                }
                else -> {
                    iconView.setBackgroundResource(R.color.color_0b0b0b_05)
                }
            }
        }
    }
}
