/*
 * Binds each Seat to one row of the participate list: an icon with a background colour chosen by
 * type, a title, a slot number, a countdown, and a pair of status and operator buttons.
 * BaseQuickAdapter calls convert for each row, which fills the icon and text through bindIcon and
 * bindTitleAndTime and then picks one of four button states. Depending on the state, the operator
 * button opens the bid page through PageRouter, does nothing, or shows a confirmation dialog that
 * opens UnityCommonContainerActivity's launcher with the seat's data.
 */
package com.ralvifen.local.googleMap.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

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
import com.ralvifen.local.storyConsume.util.loadImage
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R

import unnamed.PageRouter
import unnamed.ResourceUtil

/**
 * The fragment is kept for the adapter's lifetime and is used only to host the dialog and supply
 * its activity.
 */
class ParticipateInfoAdapter(val fragment: Fragment) :
    BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_participate_info) {

    /**
     * Rows are recycled, so every branch sets the text, tint, enabled state and click listener of
     * both buttons. If one were left unset, a row could keep the previous seat's button state.
     */
    override fun convert(holder: BaseViewHolder, item: Seat) {

        bindIcon(holder, item)
        bindTitleAndTime(holder, item)

        val btnState = holder.getView<MaterialButton>(R.id.btn_status)
        val btnOperator = holder.getView<MaterialButton>(R.id.btn_operator)

        // Branch order matters: an owned seat is checked first, so the bid branches below only
        // apply to seats the user does not hold. If no branch matches, both buttons are cleared
        // and the operator button is disabled.
        if (item.isMySeat()) {
            btnState.text = ResourceUtil.resText(R.string.map_map_landmark_popup_me_success)
            btnState.setBackgroundResource(R.drawable.icon_seat_status_success)
            btnState.setBackgroundTintColor(null)

            btnOperator.text = ResourceUtil.resText(R.string.map_map_bidlist_place_button)
            // True when the superBon contentId is missing (any null link in the chain) or empty.
            // Only then is the button enabled and tinted black_60. Once content is set, it turns
            // grey (color_cecece).
            val disable = item.occupyInfo?.superBon?.contentId.isNullOrEmpty()

            btnOperator.isEnabled = disable

            btnOperator.setBackgroundTintColor(if (disable) R.color.black_60 else R.color.color_cecece)

            // The button is disabled whenever a contentId exists, so this dialog is reachable only
            // for an owned seat that has no superBon content yet.
            btnOperator.setOnClickListener {
                showSuperBonSettingDialog(item)
            }
        } else if (item.isParticipate() && item.minePriceMax()) {
            btnState.text = ResourceUtil.resText(R.string.map_map_landmark_popup_me_highestbid)
            btnState.setBackgroundTintColor(R.color.color_FFF30F)

            btnOperator.text = ResourceUtil.resText(R.string.map_map_bidlist_bid_button)
            // The enabled state comes from isParticipateEnable, and the tint below follows it:
            // black_60 when enabled, color_cecece when not.
            btnOperator.isEnabled = item.isParticipateEnable()
            btnOperator.setBackgroundTintColor(if (btnOperator.isEnabled) R.color.black_60 else R.color.color_cecece)


            // Already the highest bidder: the button does nothing
            btnOperator.setOnClickListener {
            }

        } else if (item.isParticipate() && item.otherPriceMax()) {
            btnState.text = ResourceUtil.resText(R.string.map_map_landmark_popup_me_surpassed)
            btnState.setBackgroundTintColor(R.color.color_FF8160)

            btnOperator.text = ResourceUtil.resText(R.string.map_map_bidlist_bid_button)

            // Same rule as the highest-bid branch: isParticipateEnable decides, and the tint
            // follows.
            btnOperator.isEnabled = item.isParticipateEnable()
            btnOperator.setBackgroundTintColor(if (btnOperator.isEnabled) R.color.black_60 else R.color.color_cecece)
            btnOperator.setOnClickListener {
                // Passes the seat's landmark and seat ids to the bid page, with the seat icon as
                // its background. previousPage names this list as the origin.
                PageRouter.openPage("suprbon_landmark_bid_page") {
                    put("previousPage", "ParticipatePage")
                    put("landmarkId", item.landmarkId)
                    put("seatId", item.seatId)
                    put("backgroundUrl", item.iconUrl)
                    put("nameKey", item.nameKey)
                }
            }
        } else {
            btnState.text = ""
            btnState.setBackgroundTintColor(null)

            btnOperator.text = ""
            btnOperator.isEnabled = false
            btnOperator.setBackgroundTintColor(R.color.color_cecece)
            btnOperator.setOnClickListener(null)
        }
    }


    fun bindTitleAndTime(holder: BaseViewHolder, seat: Seat) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The title is resolved from the landmark's nameKey through MainApp.startTime.getString. A
        // null landmarkFake falls back to an empty key.
        tvTitle.text = MainApp.startTime.getString(seat.landmarkFake?.nameKey() ?: "")

        // positionIndex is zero-based, so index 0 is shown as slot "1".
        val position = (seat.positionIndex + 1).toString()
        holder.getView<TextView>(R.id.tv_postion).text =
            ResourceUtil.resFormat(R.string.map_map_landmark_slot, position)

        // The label depends only on occupancy: an occupied seat shows the valid-time label, any
        // other seat shows the countdown label.
        val label =
            if (seat.isOccupy()) ResourceUtil.resString(R.string.map_map_landmark_popup_me_validtime) else ResourceUtil.resString(R.string.map_map_landmark_popup_me_countdown)
        holder.setText(R.id.tv_time_key, label)

        // The target time is picked in this order: not participating uses expectEndAt;
        // participating and occupied uses protectEndAt; participating and not occupied uses
        // auctionInfo.startEnd. Each falls back to the current time when its source is null.
        val time = if (!seat.isParticipate()) {
            seat.occupyInfo?.expectEndAt.orDefault(System.currentTimeMillis())
        } else {
            if (seat.isOccupy()) seat.occupyInfo?.protectEndAt.orDefault(System.currentTimeMillis()) else seat.auctionInfo?.startEnd.orDefault(
                System.currentTimeMillis()
            )
        }

        holder.getView<CountDownTextView>(R.id.tv_time).setData(time)
    }


    fun bindIcon(holder: BaseViewHolder, seat: Seat) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // An empty type shows the placeholder and returns before any image load or background
        // change.
        if (seat.type.isEmpty()) {
            ivIcon.setImageResource(R.drawable.icon_status_place_holder)
            return
        } else {
            ivIcon.loadImage(seat.iconUrl)
        }
        // Each of the eight known types maps to its own background colour. Any other type string
        // gets color_0b0b0b_05.
        when (seat.type) {
            "playground" -> {
                ivIcon.setBackgroundResource(R.color.color_FFF9EA)
            }

            "nature" -> {
                ivIcon.setBackgroundResource(R.color.color_E1FFFC)
            }

            "high_building" -> {
                ivIcon.setBackgroundResource(R.color.color_FFF6F3)
            }

            "park" -> {
                ivIcon.setBackgroundResource(R.color.color_EBFFE1)
            }

            "tower" -> {
                ivIcon.setBackgroundResource(R.color.color_EEF6FF)
            }

            "venue" -> {
                ivIcon.setBackgroundResource(R.color.color_FAF4FF)
            }

            "business_district" -> {
                ivIcon.setBackgroundResource(R.color.color_E2F9FF)
            }

            "culture" -> {
                ivIcon.setBackgroundResource(R.color.color_FFF3FF)
            }

            else -> {
                ivIcon.setBackgroundResource(R.color.color_0b0b0b_05)
            }
        }
    }

    fun showSuperBonSettingDialog(seat: Seat) {


        // The dialog is attached to the fragment's childFragmentManager. Request code 20 is handed
        // back to onPositiveButtonClicked, which does not read it.
        val systemDialog = SystemDialog.create(fragment.childFragmentManager)
            .setTitle(ResourceUtil.resText(R.string.map_map_zone_close_landmark_bidpopup_title))
            .setContent(ResourceUtil.resText(R.string.map_map_zone_close_landmark_bidpopup_content))
            .setPositive(ResourceUtil.resString(R.string.map_map_zone_close_landmark_bidpopup_confirm))
            .setNegative(ResourceUtil.resString(R.string.map_map_zone_close_landmark_bidpopup_notnow))
            .showCancelView(true)
            .setRequestCode(20)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // On confirm, opens "PostScene" with type "MapSuperBond", the seat's landmark
                    // and seat ids, and its lat/lon. previousPage is left empty.
                    UnityCommonContainerActivity.launcher.open(
                        "PostScene"
                    ) {
                        put("previousPage", "")
                        put("landmark_id", seat.landmarkId)
                        put("seat_id", seat.seatId)
                        put("type", "MapSuperBond")
                        put("lat", seat.lat)
                        put("lon", seat.lon)
                    }

                }

            })
            .autoDismiss(true)
        // The dialog is shown against the hosting fragment's activity, and autoDismiss closes it
        // after a button press.
        systemDialog.show(fragment.activity)

    }
}
