/*
 * Shows the details of a VIP membership card sent as a present, and lets the receiver accept or
 * return it. setDialog stores the order id and fetches the details, and updateView then fills the
 * card according to the order status and whether the current user sent the gift. The refuse and
 * receive buttons go through presentHandle, which posts the choice to the server and then calls
 * updateStatus to change the card in place without fetching it again. orderId, detailBean and
 * isSender are shared by the rendering and tracking helpers. isSender is set only once a detail
 * response has been rendered while the dialog is showing.
 */
package com.rallenia.obteto.local.chat.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.local.purse.model.PresentDetailsBean
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import java.text.SimpleDateFormat
import java.util.HashMap

import org.json.JSONObject

import service.friend.friendRelationManager

import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * The layout is inflated and the listeners are wired during construction, so every view exists
 * before show() or setDialog is called.
 */
class VipPresentDetailsCardDialog(private val activity: Activity) :
    Dialog(activity, R.style.normal_dialog) {

    /**
     * Created on first use. It is shown while either request runs and dismissed in both callbacks.
     */
    private val loadingDialog by lazy { LoadingDialog(activity) }
    /**
     * Confirmation step shown before a return. presentHandle(2) runs only from its callback.
     */
    private val giftReturnSureDialog by lazy { GiftReturnSureDialog(activity) }

    private lateinit var rlyCard: RelativeLayout
    private lateinit var clyVipCardBg: ConstraintLayout
    private lateinit var tvStatus: TextView
    private lateinit var tvReceivedName: TextView
    private lateinit var llyPresentText: LinearLayout
    private lateinit var tvPresentText: TextView
    private lateinit var tvCardType: TextView
    private lateinit var tvPresentTime: TextView
    private lateinit var llyStatus: LinearLayout
    private lateinit var tvRefuse: TextView
    private lateinit var tvReceive: TextView
    private lateinit var tvHint: TextView
    private lateinit var llyViewInterest: LinearLayout

    /**
     * The last fetched detail, stored even when the dialog is hidden. The tracking helpers read
     * it, and friend_id is sent as null until the first fetch succeeds.
     */
    private var detailBean: PresentDetailsBean? = null
    /**
     * Empty until setDialog runs. It is sent as order_id in both the detail and the handle
     * requests.
     */
    private var orderId = ""
    /**
     * Stays false unless updateView gets past its isShowing check.
     */
    private var isSender = false

    init {
        initDialog()
    }

    /**
     * setContentView must come before the findViewById calls, and initView and onClickListener
     * both need the bound views.
     */
    private fun initDialog() {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_vip_present_details_card)
        setOwnerActivity(activity)

        rlyCard = findViewById(R.id.rly_card)
        clyVipCardBg = findViewById(R.id.cly_vipCardBg)
        tvStatus = findViewById(R.id.tv_status)
        tvReceivedName = findViewById(R.id.tv_receivedName)
        llyPresentText = findViewById(R.id.lly_presentText)
        tvPresentText = findViewById(R.id.tv_presentText)
        tvCardType = findViewById(R.id.tv_cardType)
        tvPresentTime = findViewById(R.id.tv_presentTime)
        llyStatus = findViewById(R.id.lly_status)
        tvRefuse = findViewById(R.id.tv_refuse)
        tvReceive = findViewById(R.id.tv_receive)
        tvHint = findViewById(R.id.tv_hint)
        llyViewInterest = findViewById(R.id.lly_viewInterest)
        initView()
        onClickListener()
    }

    private fun initView() {
        // Card width is the screen width minus a 32dp margin. For example, a 1080 px screen at 3x
        // density gives 1080 - 96 = 984.
        val gpUserPhoto = ScreenUtils.getScreenWidth(context) - 32.dpToPx
        // Keeps a 343:469 width-to-height ratio with integer division, so 984 * 469 / 343 = 1345.
        val rlyHeight = (gpUserPhoto * 469) / 343
        val paramsRly = rlyCard.layoutParams as LinearLayout.LayoutParams
        // The layout params are read now but changed 50 ms later. Assigning layoutParams again is
        // what makes the view lay itself out with the new height.
        rlyCard.postDelayed({
            paramsRly.height = rlyHeight
            rlyCard.layoutParams = paramsRly
        }, 50)
        val paramsClyBg = clyVipCardBg.layoutParams as RelativeLayout.LayoutParams
        clyVipCardBg.postDelayed({
            // The background height uses the width minus 45dp at a 282:166 ratio, so (984 - 135) *
            // 166 / 282 = 499. The card is also made visible in this same delayed step.
            paramsClyBg.height = ((gpUserPhoto - 45.dpToPx) * 166) / 282
            rlyCard.visibility = View.VISIBLE
            clyVipCardBg.layoutParams = paramsClyBg
        }, 50)
        val paramsLlyText = llyPresentText.layoutParams as RelativeLayout.LayoutParams
        llyPresentText.postDelayed({
            // The text block sits 8/25 of the card height above the bottom, so 1345 * 8 / 25 =
            // 430.
            paramsLlyText.bottomMargin = (rlyHeight * 8) / 25
            llyPresentText.layoutParams = paramsLlyText
        }, 50)
    }


    private fun onClickListener() {
        tvRefuse.setOnClickListener {
            // Every click handler calls forbidDoubleClick before acting.
            ViewForbidDoubleClick.forbidDoubleClick(it)
            // The callback is set again on each refuse click. The return request and its "return"
            // click event happen only after the user confirms.
            giftReturnSureDialog.setClickCallback {
                presentHandle(2)
                localTrackClickDialog("return")
            }
            giftReturnSureDialog.show()
        }

        tvReceive.setOnClickListener {
            ViewForbidDoubleClick.forbidDoubleClick(it)
            // Receiving needs no confirmation and is sent at once.
            presentHandle(1)
            localTrackClickDialog("receive")
        }

        llyViewInterest.setOnClickListener {
            ViewForbidDoubleClick.forbidDoubleClick(it)
            val jsonObject = JSONObject()
            jsonObject.put("previousPage", "gift_detail_popup_card")
            // Users with a vipType above 0 go to the VIP center action, and everyone else goes to
            // the purchase page. Both pass the same previousPage parameter.
            if (UserInfoServiceManager.vipType() > 0) {
                ZapTicket("purse_service")
                    .withAction("openVipCenterPage")
                    .withServiceParams(jsonObject)
                    .ship()
            } else {
                ZapTicket("purse_service")
                    .withAction("vip_purchase_page")
                    .withServiceParams(jsonObject)
                    .ship()
            }
        }

        // Any dismissal, including a touch outside the card, is tracked as a "close" click.
        setOnDismissListener {
            localTrackClickDialog("close")
        }
    }

    /**
     * 处理接口
     * 1-领取  2-退回
     */
    private fun presentHandle(handleOpt: Int) {
        // Any handleOpt other than 1 is treated as a return when choosing the gift type and the
        // tracking card names.
        loadingDialog.show()
        val giftType = if (handleOpt == 1) {
            "receive_vip"
        } else {
            "return_vip"
        }
        // The request body holds only order_id and handle_opt.
        val map = HashMap<String, Any>()
        map["order_id"] = orderId
        map["handle_opt"] = handleOpt
        NetworkManager.handlePresent(map, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject) {
                loadingDialog.dismiss()
                // A missing handle_time becomes 0, and updateStatus still formats it as a date.
                val handleTime = result.optLong("handle_time", 0)
                updateStatus(handleOpt, handleTime)
                val cardName = if (handleOpt == 1) {
                    "receive_gift_success_popup_card"
                } else {
                    "return_gift_success_popup_card"
                }
                localTrackReceiveSuccess(cardName, giftType)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                loadingDialog.dismiss()
                // The base failure handling runs first, then the server's msg is shown as a toast.
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
                val cardName = if (handleOpt == 1) {
                    "receive_gift_fail_popup_card"
                } else {
                    "return_gift_fail_popup_card"
                }
                localTrackReceiveFail(cardName, giftType, code)
            }
        })
    }

    /**
     * Does nothing if the dialog is no longer showing. Otherwise it hides both action buttons and
     * shows the status label. Only a successful receive shows the success toast, and a sender
     * stops after the status text.
     */
    private fun updateStatus(handleOpt: Int, handleTime: Long) {
        if (!isShowing) return
        tvRefuse.visibility = View.GONE
        tvReceive.visibility = View.GONE
        tvStatus.visibility = View.VISIBLE
        val status = if (handleOpt == 1) {
            ToastUtils.show(getString(R.string.gift_popup_receive_bondeeplus_success_toast))
            getString(R.string.gift_popup_recieve_recieved_button)
        } else {
            getString(R.string.gift_popup_recieve_returned_button)
        }
        tvStatus.text = status
        if (isSender) {
            return
        }
        when (handleOpt) {
            1 -> {
                val dateTime =
                    SimpleDateFormat("MM-dd HH:mm").format(handleTime)
                tvHint.text=String.format(getString(R.string.gift_popup_recieve_received_tip),dateTime)
                llyViewInterest.visibility = View.VISIBLE
                // After a receive, the hint shows the handle time, the link to view benefits
                // appears, and the VIP info cache is refreshed with getVipInfo(true).
                vipInfoCache.getVipInfo(true)
            }
            2 -> {
                tvHint.text = getString(R.string.gift_popup_recieve_returned_tips)
                ToastUtils.show(getString(R.string.toast_purchase_gift_has_returned))
            }
        }
    }

    /**
     * Renders a fetched detail. detailBean is saved before the isShowing check, but if the dialog
     * is hidden the views, isSender and the view event all stay unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun updateView(bean: PresentDetailsBean) {
        detailBean = bean
        if (!isShowing) return
        val userInfoService = UserInfoServiceManager
        val userId = userInfoService.userId
        // isSender is true when the order's sender equals the current user id.
        isSender = bean.sender == userId
        var tips = ""
        var status = ""
        var target = ""
        // A sender sees the receiver's nickname from the friend list, or an empty name if no
        // friend entry is found. A receiver sees their own nickname.
        if (isSender) {
            val friendRelation = friendRelationManager
            val friendInfo = friendRelation.getFriend(bean.receiver)
            target = friendInfo?.nickname ?: ""
        } else {
            target = userInfoService.nickName
        }
        tvReceivedName.text = "$target:"
        tvPresentText.text = bean.presentWord
        tvPresentTime.text = SimpleDateFormat("yyyy-MM-dd").format(bean.presentTime)
        val endTime = SimpleDateFormat("MM-dd HH:mm").format(bean.receiveEndTime)
        val handleTime = SimpleDateFormat("MM-dd HH:mm").format(bean.handleTime)
        // The card type comes from the first SKU: subType 1 selects the month-card text, and any
        // other value selects the year-card text. A null or empty list leaves the text unchanged.
        bean.skuInfoList?.let {
            if (it.isNotEmpty()) {
                if (it[0].subType == 1) {
                    tvCardType.text = getString(R.string.gift_purchase_page_month_card)
                } else {
                    tvCardType.text = getString(R.string.gift_purchase_page_year_card)
                }
            }
        }
        // Status 4 shows a valid-until time, 5 the returned texts, 6 the handle time, and 7 the
        // expired label with the returned tips. Any other value leaves both tips and status empty.
        when (bean.orderStatus) {
            4 -> {
                if (isSender) {
                    tips = String.format(getString(R.string.gift_popup_sent_valid_time), endTime)
                    status = getString(R.string.gift_popup_sent_wait_for_recieve_button)
                } else {
                    tips = String.format(getString(R.string.gift_popup_recieve_valid_time), endTime)
                }
            }
            5 -> {
                if (isSender) {
                    tips = getString(R.string.gift_popup_sent_returned_tips)
                    status = getString(R.string.gift_popup_sent_returned_button)
                } else {
                    tips = getString(R.string.gift_popup_recieve_returned_tips)
                    status = getString(R.string.gift_popup_recieve_returned_button)
                }
            }
            6 -> {
                if (isSender) {
                    tips = String.format(getString(R.string.gift_popup_sent_received_tips), handleTime)
                    status = getString(R.string.gift_popup_sent_gift_recieved_button)
                } else {
                    tips = String.format(getString(R.string.gift_popup_recieve_received_tip), handleTime)
                    status = getString(R.string.gift_popup_recieve_recieved_button)
                    // Only the receiver of a status-6 order gets the benefits link here.
                    llyViewInterest.visibility = View.VISIBLE
                }
            }
            7 -> {
                status = getString(R.string.gift_popup_recieve_expired_button)
                tips = if (isSender) {
                    getString(R.string.gift_popup_sent_returned_tips)
                } else {
                    getString(R.string.gift_popup_recieve_returned_tips)
                }
            }
        }
        tvStatus.text = status
        tvHint.text = tips

        // The refuse and receive buttons appear only for a receiver whose order status is 4. Every
        // other case shows the status label instead.
        if (isSender) {
            tvRefuse.visibility = View.GONE
            tvReceive.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
        } else {
            when (bean.orderStatus) {
                4 -> {
                    tvRefuse.visibility = View.VISIBLE
                    tvReceive.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                }
                else -> {
                    tvRefuse.visibility = View.GONE
                    tvReceive.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                }
            }
        }
        // The view is tracked after each rendering that reaches this point.
        localTrackViewDialog()
    }

    /**
     * Fetches the order detail by orderId. On success it renders through updateView, and on
     * failure it toasts the server message.
     */
    private fun getPresentDetail() {
        loadingDialog.show()
        val map = HashMap<String, Any>()
        map["order_id"] = orderId
        NetworkManager.getPresentDetail(map, object : BaseObserver<PresentDetailsBean>() {

            override fun onSuccess(result: PresentDetailsBean) {
                loadingDialog.dismiss()
                updateView(result)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                loadingDialog.dismiss()
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * The window is made full width with content height, and centered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wl = this.window?.attributes
        // 设置窗口宽度为充满全屏
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置窗口高度为包裹内容
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 将属性设置给窗体
        this.window?.attributes = wl
        this.window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * The public entry point. The dialog must already be showing when the response arrives, or
     * updateView skips the rendering.
     */
    fun setDialog(orderId: String) {
        this.orderId = orderId
        getPresentDetail()
    }


    /**
     * friend_id is always the other party of the order. gift_type is always sent as "receive_vip",
     * whatever the user's role.
     */
    private fun localTrackClickDialog(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("gift_detail_popup_card")
                .setPreviousPage("PagePrivateLetterChat")
                .addParams("friend_id", if (isSender) detailBean?.receiver else detailBean?.sender)
                .addParams("order_id", orderId)
                .addParams("action_id", actionId)
                .addParams("gift_type", "receive_vip")
                .build()
        }
    }

    /**
     * Records the failure card together with the server error code as fail_reason.
     */
    private fun localTrackReceiveFail(card: String, giftType: String, code: Int) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard(card)
                .setPreviousPage("PagePrivateLetterChat")
                .addParams("friend_id", if (isSender) detailBean?.receiver else detailBean?.sender)
                .addParams("order_id", orderId)
                .addParams("gift_type", giftType)
                .addParams("fail_reason", code)
                .build()
        }
    }

    /**
     * Records the success card chosen by presentHandle for a receive or a return.
     */
    private fun localTrackReceiveSuccess(card: String, giftType: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard(card)
                .setPreviousPage("PagePrivateLetterChat")
                .addParams("friend_id", if (isSender) detailBean?.receiver else detailBean?.sender)
                .addParams("order_id", orderId)
                .addParams("gift_type", giftType)
                .build()
        }
    }


    /**
     * 查看弹窗
     */
    private fun localTrackViewDialog() {
        // gift_type reflects the user's role, give_vip for a sender and receive_vip otherwise, and
        // gift_state carries the raw order status.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("gift_detail_popup_card")
                .setPreviousPage("PagePrivateLetterChat")
                .addParams("friend_id", if (isSender) detailBean?.receiver else detailBean?.sender)
                .addParams("order_id", orderId)
                .addParams("gift_type", if (isSender) "give_vip" else "receive_vip")
                .addParams("gift_state", detailBean?.orderStatus)
                .build()
        }
    }
}
