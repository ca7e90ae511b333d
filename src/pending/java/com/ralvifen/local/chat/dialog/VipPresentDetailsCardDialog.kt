/*
 * Shows a gifted VIP card order in a centered dialog and lets the receiver accept or return it.
 * The constructor builds the views, sizes the card and wires the listeners. A caller then passes
 * an order id to loadOrder, which fetches the order and hands it to bindDetails. bindDetails fills
 * the views only if the dialog is already showing, so show() has to come before the fetch returns.
 * The accept and return actions go through handleGift, and its success path updates the view in
 * place through updateStatusView. orderId, isSender and presentDetails are shared with the
 * tracking methods, which report the other party as friend_id.
 */
package com.ralvifen.local.chat.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.chat.R
import com.ralvifen.local.purse.model.PresentDetailsBean
import com.ralvifen.local.purse.vipInfoCache
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import java.text.SimpleDateFormat
import org.json.JSONObject
import service.friend.getFriendRelationManager
import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.ClickTracker
import unnamed.DensityUtil3
import unnamed.GiftReturnSureDialog
import unnamed.HttpClient
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class VipPresentDetailsCardDialog(private val activity: Activity) :
    Dialog(activity, R.style.normal_dialog) {

    /**
     * Stretches the window to full width with height fitted to the content, centered on the
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp: WindowManager.LayoutParams? = this.window?.attributes
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        this.window?.attributes = lp
        this.window?.attributes?.gravity = Gravity.CENTER
    }


    private lateinit var cardLayout: RelativeLayout
    private lateinit var cardBackgroundLayout: ConstraintLayout
    private lateinit var statusText: TextView
    private lateinit var receivedNameText: TextView
    private lateinit var presentTextLayout: LinearLayout
    private lateinit var presentTextView: TextView
    private lateinit var cardTypeText: TextView
    private lateinit var presentTimeText: TextView
    private lateinit var statusLayout: LinearLayout
    private lateinit var refuseText: TextView
    private lateinit var receiveText: TextView
    private lateinit var hintText: TextView
    private lateinit var viewInterestLayout: LinearLayout
    /**
     * Set only inside bindDetails while the dialog is showing. Until then it stays false, so
     * tracking reports the sender as friend_id.
     */
    private var isSender = false
    /**
     * Stored even when the dialog is not showing, so tracking can still read it after a bind that
     * skipped the view update.
     */
    private var presentDetails: PresentDetailsBean? = null
    /**
     * The loading and confirmation dialogs are created on first access, not with this dialog.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(activity) }
    private val giftReturnSureDialogLazy = lazy { GiftReturnSureDialog(activity) }
    private val loadingDialog by loadingDialogLazy
    private val giftReturnSureDialog by giftReturnSureDialogLazy
    /**
     * Empty until loadOrder runs, and every request and tracking event sends it as order_id.
     */
    private var orderId: String = ""

    /**
     * Runs in the constructor, so the lateinit views exist before any caller can reach loadOrder.
     */
    init {
        initViews()
    }

    /**
     * Each call starts a new fetch. Calling it again with another id rebinds the dialog to that
     * order.
     */
    fun loadOrder(orderId: String){
        this.orderId = orderId
        loadDetails()
    }

    /**
     * If the dialog is not showing, this records the details and changes nothing else. isSender
     * and the views keep their old values, and no view event is tracked.
     */
    private fun bindDetails(details: PresentDetailsBean) {
        presentDetails = details
        if (isShowing) {
            isSender = details.sender == UserInfoServiceManager.getInstance().userId
            var nickname: String = ""
            if (isSender) {
                // The sender sees the receiver's friend nickname, or an empty name if no friend
                // record is found. The receiver sees their own nickname.
                val friendInfo =
                    getFriendRelationManager().getFriendInfo(details.receiver)
                nickname = friendInfo?.nickname ?: ""
            } else {
                nickname = UserInfoServiceManager.getInstance().nickname
            }
            receivedNameText.text = "${nickname}:"
            presentTextView.text = details.presentWord
            // Each format call builds a new formatter with the default locale and time zone. The
            // receive-end and handle times share one month-day-hour pattern.
            presentTimeText.text = SimpleDateFormat("yyyy-MM-dd").format(details.presentTime)
            val receiveEndTime = SimpleDateFormat("MM-dd HH:mm").format(details.receiveEndTime)
            val handleTime = SimpleDateFormat("MM-dd HH:mm").format(details.handleTime)
            // Only the first SKU decides the card type: subType 1 shows the month-card text and
            // any other value the year-card text. A null or empty list leaves the text unchanged.
            details.skuInfoList?.let {
                if (it.isNotEmpty()) {
                    cardTypeText.text = if (it[0].subType == 1) {
                        ResourceUtil.getString(R.string.gift_purchase_page_month_card)
                    } else {
                        ResourceUtil.getString(R.string.gift_purchase_page_year_card)
                    }
                }
            }
            var hintStr: String = ""
            var statusStr: String = ""
            // A status other than 4 to 7 leaves both strings empty, so the status and hint texts
            // are blanked.
            when (details.orderStatus) {
                // Status 4 shows the receive deadline. The receiver gets no status text here
                // because the buttons replace it below.
                4 -> {
                    if (isSender) {
                        hintStr = String.format(
                            ResourceUtil.getString(R.string.gift_popup_sent_valid_time),
                            receiveEndTime
                        )
                        statusStr =
                            ResourceUtil.getString(R.string.gift_popup_sent_wait_for_recieve_button)
                    } else {
                        hintStr =
                            String.format(
                                ResourceUtil.getString(R.string.gift_popup_recieve_valid_time),
                                receiveEndTime
                            )
                    }
                }

                5 -> {
                    if (isSender) {
                        hintStr = ResourceUtil.getString(R.string.gift_popup_sent_returned_tips)
                        statusStr =
                            ResourceUtil.getString(R.string.gift_popup_sent_returned_button)
                    } else {
                        hintStr =
                            ResourceUtil.getString(R.string.gift_popup_recieve_returned_tips)
                        statusStr =
                            ResourceUtil.getString(R.string.gift_popup_recieve_returned_button)
                    }
                }

                6 -> {
                    if (isSender) {
                        hintStr = String.format(
                            ResourceUtil.getString(R.string.gift_popup_sent_received_tips),
                            handleTime
                        )
                        statusStr =
                            ResourceUtil.getString(R.string.gift_popup_sent_gift_recieved_button)
                    } else {
                        hintStr =
                            String.format(
                                ResourceUtil.getString(R.string.gift_popup_recieve_received_tip),
                                handleTime
                            )
                        // Nothing in this method hides this layout again, so once shown it stays
                        // visible through later binds.
                        viewInterestLayout.visibility = View.VISIBLE

                        statusStr =
                            ResourceUtil.getString(R.string.gift_popup_recieve_recieved_button)
                    }
                }
                // Status 7 reuses the returned tips for the hint, while both sides get the expired
                // button text.
                7 -> {
                    if (isSender){
                        hintStr = ResourceUtil.getString(R.string.gift_popup_sent_returned_tips)
                    } else {
                        hintStr =
                            ResourceUtil.getString(R.string.gift_popup_recieve_returned_tips)
                    }
                    statusStr =
                        ResourceUtil.getString(R.string.gift_popup_recieve_expired_button)

                }
            }
            statusText.text = statusStr
            hintText.text = hintStr
            // Only a receiver looking at a status-4 order gets the refuse and receive buttons.
            // Every other case shows the status text instead.
            if (isSender) {
                refuseText.visibility = View.GONE
                receiveText.visibility = View.GONE
                statusText.visibility = View.VISIBLE
            } else {
                if (details.orderStatus == 4) {
                    refuseText.visibility = View.VISIBLE
                    receiveText.visibility = View.VISIBLE
                    statusText.visibility = View.GONE
                } else {
                    refuseText.visibility = View.GONE
                    receiveText.visibility = View.GONE
                    statusText.visibility = View.VISIBLE
                }
            }
            // Runs after isSender and presentDetails are set, so the event carries the right
            // friend_id and gift_state.
            trackView()
        }
    }


    /**
     * Called after a successful handleGift. It updates the shown dialog directly instead of
     * fetching the order again. The buttons are hidden in every case, so the order cannot be
     * handled twice from this view.
     */
    private fun updateStatusView(handleOpt: Int, handleTime: Long) {
        if (isShowing) {
            refuseText.visibility = View.GONE
            receiveText.visibility = View.GONE
            statusText.visibility = View.VISIBLE
           // handleOpt 1 also shows the success toast. Any other value gets the returned button
           // text.
           val statusStr = if (handleOpt == 1) {
               ToastUtils.show(ResourceUtil.getString(R.string.gift_popup_receive_bondeeplus_success_toast))
               ResourceUtil.getString(R.string.gift_popup_recieve_recieved_button)
           } else {
               ResourceUtil.getString(R.string.gift_popup_recieve_returned_button)
            }
            statusText.text = statusStr
            // Only the receiver's hint changes here. A sender's hint keeps whatever bindDetails
            // set.
            if (!isSender) {
                when (handleOpt) {
                    1 -> {
                        // If the response had no handle_time, handleGift passes 0, which formats
                        // as the epoch in the local zone.
                        val handleTimeStr = SimpleDateFormat("MM-dd HH:mm").format(handleTime)
                        hintText.text =
                            String.format(
                                ResourceUtil.getString(R.string.gift_popup_recieve_received_tip),
                                handleTimeStr
                            )
                        viewInterestLayout.visibility = View.VISIBLE
                        // Reloads the cached VIP info with true, since accepting the card changes
                        // the user's VIP state.
                        vipInfoCache.loadVip(true)
                    }

                    2 -> {
                        hintText.text =
                            ResourceUtil.getString(R.string.gift_popup_recieve_returned_tips)
                        ToastUtils.show(ResourceUtil.getString(R.string.toast_purchase_gift_has_returned))
                    }
                }
            }
        }
    }

    /**
     * The loading dialog is dismissed in both callbacks, so it never stays up after the request
     * ends.
     */
    private fun loadDetails() {
        loadingDialog.show()
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        HttpClient.loadPresentDetails(params, object : ApiCallback<PresentDetailsBean>() {
            override fun onSuccess(result: PresentDetailsBean) {
                loadingDialog.dismiss()
                bindDetails(result)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?, msg: String?) {
                loadingDialog.dismiss()
                // Runs the base failure handling first, then toasts the server message.
                super.onFailure(errorCode, errorMsg, msg)
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * handleOpt 1 accepts the card and 2 returns it, as the two click handlers pass them. The
     * derived type only labels the tracking events.
     */
    private fun handleGift(handleOpt: Int) {
        loadingDialog.show()
        val type = if (handleOpt == 1) "receive_vip" else "return_vip"
        val params = HashMap<String, Any>()
        params.put("order_id", orderId)
        params.put("handle_opt", handleOpt)
        HttpClient.handleGift(params, object : ApiCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                loadingDialog.dismiss()
                // optLong falls back to 0 when the response has no handle_time.
                val handleTime = result.optLong("handle_time", 0)
                updateStatusView(handleOpt, handleTime)
                // The popup card name tells accept from return for the success event, and the
                // failure branch does the same with its own names.
                val card =
                    if (handleOpt == 1) "receive_gift_success_popup_card" else "return_gift_success_popup_card"
                trackReceiveSuccess(card, type)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?, msg: String?) {
                loadingDialog.dismiss()
                super.onFailure(errorCode, errorMsg, msg)
                ToastUtils.show(msg)
                val card =
                    if (handleOpt == 1) "receive_gift_fail_popup_card" else "return_gift_fail_popup_card"
                // The server error code is sent as fail_reason.
                trackReceiveFail(card, type, errorCode)
            }
        })
    }

    /**
     * The layout must contain every id looked up here. A view missing from it would break the
     * lateinit fields or the casts in adjustCardSizes.
     */
    private fun initViews() {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_vip_present_details_card)
        ownerActivity = activity
        cardLayout = findViewById(R.id.rly_card)
        cardBackgroundLayout = findViewById(R.id.cly_vipCardBg)
        statusText = findViewById(R.id.tv_status)
        receivedNameText = findViewById(R.id.tv_receivedName)
        presentTextLayout = findViewById(R.id.lly_presentText)
        presentTextView = findViewById(R.id.tv_presentText)
        cardTypeText = findViewById(R.id.tv_cardType)
        presentTimeText = findViewById(R.id.tv_presentTime)
        statusLayout = findViewById(R.id.lly_status)
        refuseText = findViewById(R.id.tv_refuse)
        receiveText = findViewById(R.id.tv_receive)
        hintText = findViewById(R.id.tv_hint)
        viewInterestLayout = findViewById(R.id.lly_viewInterest)
        adjustCardSizes()
        bindListeners()
    }

    // Scales the card to the screen width, keeping the design's proportions.
    private fun adjustCardSizes() {
        // Example: a 1080 px screen with 32 dp at density 3 (96 px) gives cardWidth 984.
        // cardHeight is then 984 * 469 / 343 = 1345 with integer division. The background height
        // is (984 - 135) * 166 / 282 = 499, and the text margin is 1345 * 8 / 25 = 430.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val cardWidth = screenWidth - DensityUtil3.dpToPx(32)
        val cardHeight = cardWidth * 469 / 343
        // The casts require the card's parent to be a LinearLayout and the background and text
        // layouts to sit in RelativeLayouts.
        val lp = cardLayout.layoutParams as LinearLayout.LayoutParams
        // All three changes are posted with the same 50 ms delay. They run in the order they were
        // posted, after the content view has been attached.
        cardLayout.postDelayed(Runnable {
            lp.height = cardHeight
            cardLayout.layoutParams = lp
        }, 50)
        val lp2 = cardBackgroundLayout.layoutParams as RelativeLayout.LayoutParams
        cardBackgroundLayout.postDelayed(Runnable {
            lp2.height = (cardWidth - DensityUtil3.dpToPx(45)) * 166 / 282
            // The card is made visible only here, after the card height and background height are
            // set.
            cardLayout.visibility = View.VISIBLE
            cardBackgroundLayout.layoutParams = lp2
        }, 50)
        val lp3 = presentTextLayout.layoutParams as RelativeLayout.LayoutParams
        presentTextLayout.postDelayed(Runnable {
            lp3.bottomMargin = cardHeight * 8 / 25
            presentTextLayout.layoutParams = lp3
        }, 50)
    }

    /**
     * Click events always use the detail popup card and gift_type receive_vip. The friend id is
     * null if no details have been loaded.
     */
    private fun trackClick(actionId: String) {
        LocalTrack.getInstance().clickDialogAsync {
            val params = PageParams().apply {
                withCard("gift_detail_popup_card")
                withPreviousPage("PagePrivateLetterChat")
                val userId = if (isSender) {
                    presentDetails?.receiver
                } else {
                    presentDetails?.sender
                }
                withParam("friend_id", userId)
                withParam("order_id", orderId)
                withParam("action_id", actionId)
                withParam("gift_type", "receive_vip")
            }
            params.toJson()
        }
    }

    /**
     * Same fields as the success event plus fail_reason, logged as a view of the failure popup
     * card.
     */
    private fun trackReceiveFail(card: String, type: String, errorCode: Int) {
        LocalTrack.getInstance().viewDialogAsync {
            val params = PageParams().apply {
                withCard(card)
                withPreviousPage("PagePrivateLetterChat")
                val userId = if (isSender) {
                    presentDetails?.receiver
                } else {
                    presentDetails?.sender
                }
                withParam("friend_id", userId)
                withParam("order_id", orderId)
                withParam("gift_type", type)
                withParam("fail_reason", errorCode)
            }
            params.toJson()
        }
    }

    private fun trackReceiveSuccess(card: String, type: String) {
        LocalTrack.getInstance().viewDialogAsync {
            val params = PageParams().apply {
                withCard(card)
                withPreviousPage("PagePrivateLetterChat")
                val userId = if (isSender) {
                    presentDetails?.receiver
                } else {
                    presentDetails?.sender
                }
                withParam("friend_id", userId)
                withParam("order_id", orderId)
                withParam("gift_type", type)
            }
            params.toJson()
        }
    }

    /**
     * gift_type depends on the side the user is on, and gift_state carries the raw order status.
     */
    private fun trackView() {
        LocalTrack.getInstance().viewDialogAsync {
            val params = PageParams().apply {
                withCard("gift_detail_popup_card")
                withPreviousPage("PagePrivateLetterChat")
                val userId = if (isSender) {
                    presentDetails?.receiver
                } else {
                    presentDetails?.sender
                }
                withParam("friend_id", userId)
                withParam("order_id", orderId)
                withParam("gift_type", if (isSender) "give_vip" else "receive_vip")
                withParam("gift_state", presentDetails?.orderStatus)
            }

            params.toJson()
        }
    }

    /**
     * The dismiss listener fires on every dismissal, including back press and touch outside, so
     * each one is tracked as close.
     */
    private fun bindListeners() {
        refuseText.setOnClickListener(this::onRefuseClick)
        receiveText.setOnClickListener(this::onReceiveClick)
        viewInterestLayout.setOnClickListener(this::onViewInterestClick)
        setOnDismissListener(this::onDismissClick)
    }

    /**
     * Returning needs confirmation. The sure listener is replaced on every click, so only the
     * latest one runs, and the request and return tracking happen only after the user confirms.
     */
    private fun onRefuseClick(view: View) {
        ClickTracker.getInstance().track(view)
        giftReturnSureDialog.setOnSureListener {
            handleGift(2)
            trackClick("return")
        }
        giftReturnSureDialog.show()

    }

    /**
     * Accepting sends the request right away, with no confirmation step.
     */
    private fun onReceiveClick(view: View) {
        ClickTracker.getInstance().track(view)
        handleGift(1)
        trackClick("receive")

    }

    /**
     * Users with a VIP level above 0 go to the VIP center, and everyone else to the purchase page.
     * Both commands carry this popup as previousPage.
     */
    private fun onViewInterestClick(view: View) {
        ClickTracker.getInstance().track(view)
        val param = JSONObject()
        param.put("previousPage", "gift_detail_popup_card")
        if (UserInfoServiceManager.getInstance().vipLevel > 0) {
            AudioCommand("purse_service").apply {
                action = "openVipCenterPage"
                params = param
            }.send()
        } else {
            AudioCommand("purse_service").apply {
                action = "vip_purchase_page"
                params = param
            }.send()
        }
    }

    /**
     * Triggered by any dismissal, not only by a close button.
     */
    private fun onDismissClick(di: DialogInterface) {
        trackClick("close")
    }
}
