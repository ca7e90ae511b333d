/*
 * Binds Seat entries into rows of a landmark popup owned by a DialogFragment, which the adapter
 * dismisses before leaving the popup. Each row gets a slot title, a countdown on a
 * CountDownTextView, and two buttons. The buttons' text, tint and click action depend on whether
 * the seat is the user's, the user holds the highest bid, or another bidder does. From an owned
 * seat, the operator button opens a SystemDialog whose confirm launches the Unity PostScene with
 * the seat's landmark, seat id and coordinates. From a surpassed bid, it opens the bid page
 * through openPage.
 */
package com.ralvifen.local.googleMap.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.Seat
import com.ralvifen.local.googleMap.widget.CountDownTextView
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R

import unnamed.openPage
import unnamed.resFormat
import unnamed.resString
import unnamed.resText

/**
 * dialogFragment is the popup that hosts this list; click handlers dismiss it and use its activity
 * to show follow-up dialogs.
 */
class LandmarkPopupAdapter(val dialogFragment: DialogFragment) : BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_map_landmark_popup) {

    /**
     * Branch order matters: isMySeat wins over participation, and a seat matching none of the
     * three branches hides both buttons so a recycled holder shows nothing from the previous item.
     */
    override fun convert(holder: BaseViewHolder, item: Seat) {
        bindSeatInfo(holder, item)
        val btnStatus = holder.getView<MaterialButton>(R.id.btn_status)
        val btnOperator = holder.getView<MaterialButton>(R.id.btn_operator)
        // Both buttons are made visible first, since the else branch on an earlier bind may have
        // left them gone.
        btnStatus.visibility = View.VISIBLE
        btnOperator.visibility = View.VISIBLE
        when {
            item.isMySeat -> {
                btnStatus.apply {
                    text = resText(R.string.map_map_landmark_popup_me_success)
                    setBackgroundResource(R.drawable.icon_seat_status_success)
                    setBackgroundTintColor(null)
                }
                btnOperator.apply {
                    text = resText(R.string.map_map_bidlist_place_button)
                    // The place button is enabled only while the owned seat has no superBon
                    // contentId (null or empty); otherwise it is disabled and tinted grey.
                    val enable = item.occupyInfo?.superBon?.contentId.isNullOrEmpty()
                    isEnabled = enable
                    setBackgroundTintColor(if (enable) R.color.black_60 else R.color.color_cecece)
                    setOnClickListener {
                        // The popup closes before the confirmation dialog opens, and the dialog is
                        // then shown on the popup's activity.
                        dialogFragment.dismiss()
                        showSuperBonSettingDialog(item)
                    }
                }
            }
            // Checked before otherPriceMax, so if both report true the seat shows as the highest
            // bid.
            item.isParticipate && item.minePriceMax() -> {
                btnStatus.apply {
                    text = resText(R.string.map_map_landmark_popup_me_highestbid)
                    // Clearing the background removes the success drawable that an isMySeat bind
                    // may have left on a recycled holder, leaving only the tint.
                    background = null
                    setBackgroundTintColor(R.color.color_FFF30F)
                }
                btnOperator.apply {
                    text = resText(R.string.map_map_bidlist_bid_button)
                    val enable = item.isParticipateEnable
                    isEnabled = enable
                    setBackgroundTintColor(if (enable) R.color.black_60 else R.color.color_cecece)
                    // An empty listener still replaces any click action left from a previous item
                    // bound to this holder.
                    setOnClickListener {
                        // 已是最高出价，点击不做处理
                    }
                }
            }
            item.isParticipate && item.otherPriceMax() -> {
                btnStatus.apply {
                    text = resText(R.string.map_map_landmark_popup_me_surpassed)
                    background = null
                    setBackgroundTintColor(R.color.color_FF8160)
                }
                btnOperator.apply {
                    text = resText(R.string.map_map_bidlist_bid_button)
                    val enable = item.isParticipateEnable
                    isEnabled = enable
                    setBackgroundTintColor(if (enable) R.color.black_60 else R.color.color_cecece)
                    setOnClickListener {
                        dialogFragment.dismiss()
                        openPage("suprbon_landmark_bid_page") {
                            put("previousPage", "ParticipatePage")
                            put("landmarkId", item.landmarkId)
                            put("seatId", item.seatId)
                            put("backgroundUrl", item.iconUrl)
                            put("nameKey", item.nameKey)
                        }
                    }
                }
            }
            else -> {
                btnStatus.visibility = View.GONE
                btnOperator.visibility = View.GONE
                btnOperator.setOnClickListener(null)
            }
        }

    }

    fun bindSeatInfo(holder: BaseViewHolder, item: Seat) {
        holder.getView<TextView>(R.id.tv_title).text = MainApp.getApp().getString(item.landmarkFake?.titleKey().orEmpty())
        val ll_time = holder.getView<LinearLayout>(R.id.ll_time)
        // positionIndex is zero-based, so index 0 shows as slot "1" in both the title and the
        // position badge.
        val position = (item.positionIndex + 1).toString()
        holder.getView<TextView>(R.id.tv_title).text = resFormat(R.string.map_map_landmark_slot, position)
        holder.getView<TextView>(R.id.btn_position).text = position
        // The timer row shows for free seats and for seats the user bids on; an occupied seat
        // without participation hides it.
        ll_time.visibility = if (!item.isOccupy || item.isParticipate) View.VISIBLE else View.GONE

        val timeKey = if (item.isOccupy) {
            resString(R.string.map_map_landmark_popup_me_validtime)
        } else {
            resString(R.string.map_map_landmark_popup_me_countdown)
        }
        holder.setText(R.id.tv_time_key, timeKey)
        // Picks the countdown target: a non-participating seat uses expectEndAt, a participating
        // occupied seat uses protectEndAt, and a participating free seat uses the auction
        // startEnd. A missing value falls back to the current time. For example,
        // isParticipate=true with isOccupy=false reads auctionInfo.startEnd.
        val timeValue = if (!item.isParticipate) {
            item.occupyInfo?.expectEndAt.orDefault(System.currentTimeMillis())
        } else if (item.isOccupy) {
            item.occupyInfo?.protectEndAt.orDefault(System.currentTimeMillis())
        } else {
            item.auctionInfo?.startEnd.orDefault(System.currentTimeMillis())
        }
        holder.getView<CountDownTextView>(R.id.tv_time).setData(timeValue)

    }

    fun showSuperBonSettingDialog(item: Seat) {
        // Request code 20 is handed back to onPositiveButtonClicked, which does not read it; only
        // the positive button has a handler here.
        SystemDialog.create(dialogFragment.activity?.supportFragmentManager)
            .setTitle(resText(R.string.map_map_zone_close_landmark_bidpopup_title))
            .setPositive(resString(R.string.map_map_zone_close_landmark_bidpopup_confirm))
            .showCancelView(true)
            .setContent(resText(R.string.map_map_zone_close_landmark_bidpopup_content))
            .setRequestCode(20)
            .setNegative(resString(R.string.map_map_zone_close_landmark_bidpopup_notnow))
            .autoDismiss(true)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // Confirm opens the Unity PostScene in MapSuperBond mode, passing the seat's
                    // landmark, seat id and coordinates; previousPage is sent empty.
                    UnityCommonContainerActivity.launcher.start("PostScene") {
                        put("previousPage", "")
                        put("landmark_id", item.landmarkId)
                        put("seat_id", item.seatId)
                        put("type", "MapSuperBond")
                        put("lat", item.lat)
                        put("lon", item.lon)
                    }
                }
            })
            .show(dialogFragment.activity)
    }
}
