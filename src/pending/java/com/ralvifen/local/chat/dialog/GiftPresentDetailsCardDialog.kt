/*
 * Shows a centered card dialog with the details of one gift order and lets the receiver accept or
 * return it. Construction inflates the layout, binds the views and posts a delayed resize of two
 * images, but nothing order-specific appears until the caller passes an order id to
 * setCurrentOrderId. That call requests the details over HttpClient, and on success updateView
 * fills the card. The accept and return buttons submit handle_opt 1 or 2, and a successful submit
 * reloads the details so that updateView runs again with the new status. isSender, recomputed on
 * each updateView, decides which party every tracking event reports as friend_id.
 */
package com.ralvifen.local.chat.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.purse.model.PresentDetailsBean
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import service.friend.friendRelationManager
import unnamed.ApiCallback
import unnamed.DateFormatter
import unnamed.DensityUtil3
import unnamed.DrawableUtil
import unnamed.HttpClient
import unnamed.ImageLoader
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * ownerActivity serves both as the dialog's context and as its owner activity, which setupDialog
 * sets.
 */
class GiftPresentDetailsCardDialog(private val ownerActivity: Activity) :
    Dialog(ownerActivity, R.style.normal_dialog) {
    /**
     * Assigned in bindViews during construction; updateView loads the sku background into it and
     * uses its context to resolve the count digit drawables.
     */
    private lateinit var ivGoodsImage: AppCompatImageView
    private var currentOrderId: String? = ""
    private lateinit var rootView: LinearLayout

    //数量数字图片
    private var giftDrawables: Array<Int> = arrayOf()
    /**
     * True when the signed-in user id equals the order's sender. It is read by all four tracking
     * methods to report the other party as friend_id.
     */
    private var isSender = false

    /**
     * 点击返回按钮
     */
    fun onCloseClicked(bean: PresentDetailsBean?, view: View?) {
        // bean is null-checked so the dialog still closes when there is nothing to report; the
        // listener set in updateView always passes a non-null bean.
        if (bean != null) {
            trackGiftAction(bean, "close")
        }
        dismiss()
    }

    /**
     * Sends a click event for the card with action set to close, return or receive; gift_type is
     * always receive_goods here, whatever isSender is.
     */
    private fun trackGiftAction(bean: PresentDetailsBean, action: String) {
        LocalTrack.clickDialogAsync {
            PageParams().apply {
                withCard("gift_detail_popup_card")
                withParam("previous_page", "PagePrivateLetterChat")
                withParam(
                    "friend_id",
                    if (isSender) bean.receiver else bean.sender
                )
                withParam("order_id", bean.orderId)
                withParam("gift_type", "receive_goods")
                withParam("action_id", action)
            }.build()
        }
    }


    /* 卡片 VIEW*/
    init {
        // setupDialog runs before giftDrawables is filled below, which works because the digit
        // drawables are only read in updateView, and that runs after a network reply.
        setupDialog()
        // Index i holds the drawable for digit i, so a count digit can be used directly as the
        // index.
        giftDrawables = arrayOf(
            R.drawable.gift_0,
            R.drawable.gift_1,
            R.drawable.gift_2,
            R.drawable.gift_3,
            R.drawable.gift_4,
            R.drawable.gift_5,
            R.drawable.gift_6,
            R.drawable.gift_7,
            R.drawable.gift_8,
            R.drawable.gift_9
        )
    }

    private fun setupDialog() {
        // 设置点击外不消失
        setCanceledOnTouchOutside(false)
        // 显示特定布局
        setContentView(R.layout.present_detail)
        setOwnerActivity(ownerActivity)
        // Binding must follow setContentView, because findViewById searches the inflated layout.
        bindViews()
        afterViewsBound()
    }

    private fun bindViews() {
        rootView = findViewById(R.id.rootView)
        val card = findViewById<View>(R.id.lly_card)
        // The card is clipped to the outline supplied by CardOutlineProvider, so its children are
        // drawn inside that shape.
        card.outlineProvider = CardOutlineProvider()
        card.clipToOutline = true
        ivGoodsImage = findViewById(R.id.iv_goodsImage)
        //设置goodsImage高度
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val layoutParams = ivGoodsImage.layoutParams as LinearLayout.LayoutParams
        // The resize is posted 50 ms later rather than applied now; GoodsImageSizer edits the same
        // layout params object fetched above and then reassigns it.
        ivGoodsImage.postDelayed(
            GoodsImageSizer(layoutParams, ivGoodsImage, screenWidth),
            50
        )

        //设置ivImageShader高度
        val ivImageShader = findViewById<AppCompatImageView>(R.id.iv_imageShader)

        val layoutParams1 = ivImageShader.layoutParams as LinearLayout.LayoutParams
        ivImageShader.postDelayed(
            ImageShaderSizer(layoutParams1, ivImageShader, screenWidth),
            50
        )
    }

    /**
     * 设置view尺寸
     */
    private class GoodsImageSizer(
        private val layoutParams: ViewGroup.LayoutParams,
        private val view: View,
        private val screenWidth: Int
    ) :
        Runnable {
        /**
         * Height is the screen width minus 124 dp; for example, 1080 px at a density of 3 gives
         * 1080 - 372 = 708 px. The cast holds because bindViews passes the image's LinearLayout
         * params, and reassigning them makes the view lay out again.
         */
        override fun run() {
            (layoutParams as LinearLayout.LayoutParams).height = screenWidth - DensityUtil3.dp2px(64 + 60)
            view.layoutParams = layoutParams
        }
    }

    /**
     * 获取礼物详情
     */
    private fun loadPresentDetails(uid: String) {
        val map = HashMap<String, Any?>()
        // The value is sent under order_id; setCurrentOrderId and submitHandleOrder both pass an
        // order id here.
        map["order_id"] = uid
        /*获取礼物详情*/
        HttpClient.getPresentDetails(map, object : ApiCallback<PresentDetailsBean>() {
            override fun onSuccess(result: PresentDetailsBean) {
                // Each successful load redraws the whole card and sends a view event through
                // updateView.
                updateView(result)
            }

            override fun onFailure(code: Int, reason: String?, message: String?) {
                super.onFailure(code, reason, message)
                // Only the server message is toasted; the card keeps whatever it showed before,
                // which on the first load is the bare layout.
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 礼物领取
     */
    private fun submitHandleOrder(bean: PresentDetailsBean, orderId: String, handleOpt: Int) {
        /*提交接收或退回信息*/
        val map = HashMap<String, Any?>()
        map["order_id"] = orderId
        // handle_opt is 1 for accept and 2 for return, matching the two button listeners in
        // updateView.
        map["handle_opt"] = handleOpt
        val callback: ApiCallback<Any> =
            object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    // On success the result body is ignored; the outcome is reported and the
                    // details are loaded again to show the new status.
                    trackHandleResult(bean, bean.orderId, if (handleOpt == 1) "receive" else "return")
                    loadPresentDetails(orderId)
                }

                override fun onFailure(code: Int, reason: String?, message: String?) {
                    super.onFailure(code, reason, message)
                    // A null message is reported as an empty error_msg, and action_id is
                    // fail_receive for both accept and return.
                    trackHandleFailure(bean, code, message ?: "")
                }
            }
        HttpClient.handlePresent(map, callback)
    }

    private fun trackHandleFailure(bean: PresentDetailsBean, code: Int, realReason: String) {
        //上报失败事件
        LocalTrack.viewDialogAsync {
            PageParams().apply {
                withCard("gift_detail_popup_card")
                withParam("previous_page", "PagePrivateLetterChat")
                withParam("friend_id", if (isSender) bean.receiver else bean.sender)
                withParam("order_id", bean.orderId)
                withParam("gift_type", "receive_goods")
                withParam("action_id", "fail_receive")
                withParam("error_code", code.toString())
                withParam("error_msg", realReason)
            }.build()
        }
    }

    private fun trackHandleResult(bean: PresentDetailsBean, orderId: String, actionId: String) {
        //上报处理结果事件
        LocalTrack.viewDialogAsync {
            PageParams().apply {
                withCard("gift_detail_popup_card")
                withParam("previous_page", "PagePrivateLetterChat")
                withParam("friend_id", if (isSender) bean.receiver else bean.sender)
                withParam("order_id", orderId)
                withParam("gift_type", "receive_goods")
                withParam("action_id", actionId)
            }.build()
        }
    }

    /**
     * The caller uses this after constructing the dialog; it stores the id and starts the details
     * request.
     */
    fun setCurrentOrderId(currentOrderId: String) {
        this.currentOrderId = currentOrderId
        loadPresentDetails(currentOrderId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes = window?.attributes
        // The window spans the full width with content height and is centered.
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * Exactly one of the two views is visible: true shows effective and hides the status text,
     * false does the reverse.
     */
    private fun setEffectiveVisible(isVisible: Boolean) {
        findViewById<View>(R.id.effective).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_present).visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    @SuppressLint("CutPasteId")
    private fun updateView(bean: PresentDetailsBean?) {
        // A null bean leaves the card unchanged and sends no view event.
        if (bean == null) return
        val currentUid = UserInfoServiceManager.getUserId()
        isSender = bean.sender == currentUid
        //退出当前页
        findViewById<View>(R.id.iv_back).setOnClickListener{ onCloseClicked(bean, it) }
        val tvTime = findViewById<TextView>(R.id.tv_time)
        val tvDate = findViewById<TextView>(R.id.tv_date)
        //送达时间
        findViewById<TextView>(R.id.tv_apm).text =
            SimpleDateFormat("aa", Locale.ENGLISH).format(bean.presentTime)
        // hh is a 12-hour clock, so a present time of 14:05 shows 02:05 here and PM in tv_apm.
        // Time and date use the default locale, while the AM/PM marker is fixed to English.
        val timeFormat = SimpleDateFormat("hh:mm")
        tvTime.text = timeFormat.format(bean.presentTime)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        tvDate.text = dateFormat.format(bean.presentTime)
        //退回
        findViewById<View>(R.id.reject).setOnSafeClickListener {
            submitHandleOrder(bean, bean.orderId, 2)
            // The click event is sent right away, before the server answers; submitHandleOrder
            // tracks the outcome separately.
            trackGiftAction(bean, "return")
        }
        //接收礼物
        findViewById<View>(R.id.accept_gift).setOnSafeClickListener {
            submitHandleOrder(bean, bean.orderId, 1)
            trackGiftAction(bean, "receive")
        }

        //礼品
        val skuInfoList = bean.skuInfoList
        if (!skuInfoList.isNullOrEmpty()) {
            // Only the first sku is shown, even if the list holds more.
            val skuInfo = skuInfoList[0]
            val en = MainApp.getStartTime()
            //礼品名称
            findViewById<TextView>(R.id.tv_goodsName).text = en.getString(skuInfo.showNameKey)
            //接收按钮
            val tvAccept = findViewById<TextView>(R.id.accept_gift)
            // A count above 1 uses the format string with the count, so 3 fills in 3; a count of 1
            // or less uses the plain receive text.
            val str = if (skuInfo.cnt > 1) {
                String.format(
                    ResourceUtil.getString(R.string.gift_popup_recieve_recieve_some_items_button),
                    skuInfo.cnt
                )
            } else {
                ResourceUtil.getString(R.string.gift_popup_recieve_recieve_button)
            }
            tvAccept.text = str
            //背景图
            ImageLoader.with(ivGoodsImage)
                .load(skuInfo.backgroundThumbPath)
                .placeholder(com.rallenia.obteto.R.drawable.ic_asset_placeholder)
                .error(com.rallenia.obteto.R.drawable.ic_asset_placeholder)
                .into(ivGoodsImage)

            //数量
            if (skuInfo.cnt > 1) {
                // The count badge is only made visible for more than one item; otherwise it keeps
                // whatever visibility the layout gives it.
                findViewById<View>(R.id.lly_num).visibility = View.VISIBLE
                // Counts above 99 are capped and shown as 99, for example 150 shows 9 and 9.
                if (skuInfo.cnt > 99) {
                    findViewById<ImageView>(R.id.ten).setImageDrawable(
                        DrawableUtil.getDrawable(
                            ivGoodsImage.context, giftDrawables[9]
                        )
                    )
                    findViewById<ImageView>(R.id.indivual).setImageDrawable(
                        DrawableUtil.getDrawable(
                            ivGoodsImage.context, giftDrawables[9]
                        )
                    )
                } else if (skuInfo.cnt > 9) {
                    // A two-digit count is split into tens and units, so 37 uses giftDrawables[3]
                    // and giftDrawables[7].
                    findViewById<ImageView>(R.id.ten).setImageDrawable(
                        DrawableUtil.getDrawable(
                            ivGoodsImage.context,
                            giftDrawables[(skuInfo.cnt / 10) % 10]
                        )
                    )
                    findViewById<ImageView>(R.id.indivual)
                        .setImageDrawable(
                            DrawableUtil.getDrawable(
                                ivGoodsImage.context, giftDrawables[skuInfo.cnt % 10]
                            )
                        )
                } else {
                    // For counts 2 to 9 only the units image is set; the tens image keeps whatever
                    // the layout or an earlier update gave it.
                    findViewById<ImageView>(R.id.indivual)
                        .setImageDrawable(
                            DrawableUtil.getDrawable(
                                ivGoodsImage.context, giftDrawables[skuInfo.cnt % 10]
                            )
                        )
                }
            }
        }
        // A receiver sees the sender's nickname with the receive wording, and anyone else sees the
        // receiver's nickname with the sent wording. A user missing from the friend list gives an
        // empty nickname.
        if (TextUtils.equals(UserInfoServiceManager.getUserId(), bean.receiver)) {
            //用户昵称
            val userNameGift = findViewById<TextView>(R.id.user_name_gift)
            //自己 <- 发送者
            val friendsInfo = friendRelationManager().getFriendInfo(bean.sender)
            val str = String.format(
                ResourceUtil.getString(R.string.gift_popup_recieve_recieve_from),
                friendsInfo?.nickname ?: ""
            )
            userNameGift.text = str
            //有效时间
            val effectiveTime = findViewById<TextView>(R.id.effective_time)
            val str1 = String.format(
                ResourceUtil.getString(R.string.gift_popup_recieve_valid_time),
                DateFormatter.format(
                    bean.receiveEndTime.toString()
                )
            )
            effectiveTime.text = str1
        } else {
            //用户昵称
            val userNameGift = findViewById<TextView>(R.id.user_name_gift)
            //自己 -> 发送至
            val friendsInfo = friendRelationManager().getFriendInfo(bean.receiver)
            val str = String.format(
                ResourceUtil.getString(R.string.gift_popup_sent_send_to),
                friendsInfo?.nickname ?: ""
            )
            userNameGift.text = str
            //有效时间
            val effectiveTime = findViewById<TextView>(R.id.effective_time)
            val str1 = String.format(
                ResourceUtil.getString(R.string.gift_popup_sent_valid_time),
                DateFormatter.format(
                    bean.receiveEndTime.toString()
                )
            )
            effectiveTime.text = str1
        }
        //祝语
        val tvPresentText = findViewById<TextView>(R.id.tv_presentText)
        // The greeting line is hidden when presentWord is empty.
        tvPresentText.visibility =
            if (bean.presentWord.isEmpty()) View.GONE else View.VISIBLE
        tvPresentText.text = bean.presentWord
        //待领取
        findViewById<View>(R.id.effective_time).visibility =
            if (bean.orderStatus == 4) View.VISIBLE else View.INVISIBLE
        // effective_time keeps its space but is invisible unless the status is 4. The effective
        // block shows only to the receiver of a status 4 order, and tv_present shows in every
        // other case.
        setEffectiveVisible(
            TextUtils.equals(UserInfoServiceManager.getUserId(), bean.receiver)
                    && bean.orderStatus == 4
        )
        //礼品已退回||已领取||失效
        val presentText: String = if (bean.orderStatus == 4) {
            // Status 4 uses one text for both sides, while 5 and 6 choose sent or receive wording
            // by whether the user is the receiver. Any other status, including unknown ones, shows
            // the expired text.
            ResourceUtil.getString(R.string.gift_popup_sent_wait_for_recieve_button)
        } else if (bean.orderStatus == 5) {
            ResourceUtil.getString(
                if (!TextUtils.equals(
                        UserInfoServiceManager.getUserId(),
                        bean.receiver
                    )
                ) R.string.gift_popup_sent_returned_button else R.string.gift_popup_recieve_returned_button
            )
        } else if (bean.orderStatus == 6) {
            ResourceUtil.getString(
                if (!TextUtils.equals(
                        UserInfoServiceManager.getUserId(),
                        bean.receiver
                    )
                ) R.string.gift_popup_sent_gift_recieved_button else R.string.gift_popup_recieve_recieved_button
            )
        } else {
            ResourceUtil.getString(R.string.gift_popup_sent_expired_button)
        }
        // Sent on every successful load, including the reload after accept or return, so one
        // dialog can report several views.
        findViewById<TextView>(R.id.tv_present).text = presentText
        //上报查看详情
        trackViewDetail(bean)
    }

    private fun trackViewDetail(bean: PresentDetailsBean) {
        LocalTrack.viewDialogAsync {
            PageParams().apply {
                withCard("gift_detail_popup_card")
                withParam("previous_page", "PagePrivateLetterChat")
                withParam("friend_id", if (isSender) bean.receiver else bean.sender)
                withParam("order_id", bean.orderId)
                withParam("gift_type", if (isSender) "give_goods" else "receive_goods")
                // gift_state carries the raw orderStatus, and gift_type is the only field here
                // that follows isSender.
                withParam("gift_state", bean.orderStatus)
            }.build()
        }
    }

    /**
     * Called from setupDialog after bindViews has assigned every view field; it has no body here.
     */
    protected fun afterViewsBound() {
    }

}
