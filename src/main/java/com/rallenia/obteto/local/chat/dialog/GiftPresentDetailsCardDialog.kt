/*
 * Shows a centered card dialog with the details of one gift order: the item image and name, the
 * item count drawn as digit images, when it was sent, who sent or received it, and a status
 * button. The constructor inflates the layout and sizes the views. A caller then calls setDialog,
 * which asks GiftPresentDetailsViewModel to load the details for that order and type. When the
 * dialog is first shown, onCreate starts collecting the view model's state, and each emission is
 * drawn by updateView; it also collects events, and any event dismisses the dialog. Accept and
 * reject clicks go back to the view model through presentHandle, and detaching from the window
 * clears the dialog's own ViewModelStore.
 */
package com.rallenia.obteto.local.chat.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.viewmodel.GiftPresentDetailsViewModel
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.purse.model.PresentDetailsBean
import com.rallenia.obteto.local.purse.model.PresentSendType
import com.rallenia.obteto.multi_image_selector.utils.TimeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import service.friend.friendRelationManager
import java.text.SimpleDateFormat
import java.util.Locale
import utils.UserInfoServiceManager

class GiftPresentDetailsCardDialog(private val activity: Activity) : Dialog(activity, R.style.normal_dialog) {
    private lateinit var rootView: LinearLayout
    private lateinit var ivGoodsImage: AppCompatImageView
    private var isSender: Boolean = false
    private var mOrderId: String = ""
    /**
     * Sent with every accept or reject request; it keeps BUY_SEND until setDialog replaces it.
     */
    private var mType: PresentSendType = PresentSendType.BUY_SEND
    /**
     * Maps a digit 0 to 9, used as the index, to its digit image, so giftIconList[7] is gift_7.
     */
    private var giftIconList: Array<Int> = arrayOf()
    /**
     * Built during construction, before the init block runs. It is the logo drawable tinted with a
     * single color and serves as both the Glide placeholder and the error image.
     */
    private val placeHolder: Drawable? =
        getDrawable(com.rallenia.obteto.R.drawable.icon_logo)?.apply { setTintList(ColorStateList.valueOf(getColorRes(com.rallenia.obteto.R.color.color_1a000000))) }

    init {
        // Runs in the constructor, so the layout is inflated and the views are found before
        // onCreate. initView can use context and findViewById this early because Dialog already
        // holds them.
        initDialog()
        giftIconList = arrayOf(R.drawable.gift_0, R.drawable.gift_1, R.drawable.gift_2, R.drawable.gift_3, R.drawable.gift_4, R.drawable.gift_5, R.drawable.gift_6, R.drawable.gift_7, R.drawable.gift_8, R.drawable.gift_9)
    }

    /**
     * The dialog has its own ViewModelStore, so the view model lives as long as this dialog rather
     * than as long as the activity.
     */
    private val dialogViewModelStore = ViewModelStore()
    private val dialogViewModelOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = dialogViewModelStore
    }
    /**
     * Lazy, so the provider is first reached from setDialog or a click, after dialogViewModelStore
     * has been initialized further down the constructor.
     */
    internal val viewModel: GiftPresentDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(dialogViewModelOwner).get(GiftPresentDetailsViewModel::class.java)
    }

    /**
     * Both collectors run in the activity's lifecycleScope, so they last until that activity's
     * scope ends. If the activity is not a LifecycleOwner, nothing is collected and the card is
     * never filled in.
     */
    private fun bindViewModel() {
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            viewModel.uiState.collectLatest {
                // collectLatest cancels an unfinished block when a newer state arrives. A null
                // details value is ignored inside updateView.
                updateView(it.details)
            }
        }
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            // Any event dismisses the dialog; its value is not read.
            viewModel.uiEvent.collectLatest {
                dismiss()
            }
        }
    }

    private fun initDialog() {
        // The card can only be closed through iv_back or a view model event, not by touching
        // outside it.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.present_detail)
        ownerActivity = activity
        initView()
        onClickListener()
    }

    private fun initView() {
        rootView = findViewById(R.id.rootView)
        findViewById<View>(R.id.lly_card).apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Rounds the corners by 16 dp; on a density of 3 this is a 48 px radius.
                    // clipToOutline then clips children to that shape.
                    outline.setRoundRect(0, 0, view.width, view.height, view.resources.displayMetrics.density * 16)
                }
            }
            clipToOutline = true
        }
        ivGoodsImage = findViewById(R.id.iv_goodsImage)
        val mWidth = ScreenUtils.getScreenWidth(context)
        val layoutParams = ivGoodsImage.layoutParams as LinearLayout.LayoutParams

        // After 50 ms, the goods image becomes a square as wide as the screen; a 1080 px wide
        // screen gives 1080 by 1080. The same LayoutParams object read before the delay is changed
        // and reassigned so that a new layout is requested.
        ivGoodsImage.postDelayed({
            layoutParams.width = mWidth
            layoutParams.height = mWidth
            ivGoodsImage.layoutParams = layoutParams
        }, 50)
        // The shader image gets the same delayed square size, so it stays exactly over the goods
        // image.
        findViewById<AppCompatImageView>(R.id.iv_imageShader)!!.apply {
            val layoutParams = this.layoutParams as LinearLayout.LayoutParams

            postDelayed({
                layoutParams.width = mWidth
                layoutParams.height = mWidth
                this.layoutParams = layoutParams
            }, 50)
        }
    }

    private fun onClickListener() {

    }

    private fun presentDetail(orderId: String, mType: PresentSendType) {
        // Only starts loading. The result arrives through uiState, which bindViewModel collects.
        viewModel.loadDetails(orderId = orderId, type = mType)
    }

    private fun presentHandle(bean: PresentDetailsBean?, order_id: String, handle_opt: Int) {
        // Uses the type stored by setDialog, not one carried by the bean.
        viewModel.handlePresent(orderId = order_id, handleOpt = handle_opt, type = mType)
    }

    private fun showEffective(visibilityEffective: Boolean) {
        // When true, the effective view is shown and the tv_present status text is hidden; when
        // false, the reverse.
        if (visibilityEffective) {
            findViewById<View>(R.id.effective).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_present).visibility = View.GONE
        } else {
            findViewById<View>(R.id.effective).visibility = View.GONE
            findViewById<TextView>(R.id.tv_present).visibility = View.VISIBLE
        }
    }

    internal fun updateView(presentDetailsBean: PresentDetailsBean?) {
        presentDetailsBean ?: return

        // The sender is compared with the signed-in user's id.
        isSender = (presentDetailsBean.sender == UserInfoServiceManager.getUserId())

        findViewById<View>(R.id.iv_back).setOnClickListener {
            dismiss()
        }

        presentDetailsBean.apply {
            val timeStamp = findViewById<TextView>(R.id.tv_time)
            val dateStamp = findViewById<TextView>(R.id.tv_date)
            // Only the AM/PM marker, in English. With the 12-hour pattern below, a present sent at
            // 15:05 shows "PM" and "03:05".
            findViewById<TextView>(R.id.tv_apm).text = SimpleDateFormat("aa", Locale.ENGLISH).format(presentTime)
            timeStamp.text = SimpleDateFormat("hh:mm").format(presentTime)
            dateStamp.text = SimpleDateFormat("yyyy-MM-dd").format(presentTime)

            // Reject sends handle option 2 and accept sends option 1, both for this bean's
            // orderId.
            findViewById<View>(R.id.reject).setOnSafeClickListener {
                presentHandle(presentDetailsBean, orderId, 2)
            }
            findViewById<View>(R.id.accept_gift).setOnSafeClickListener {
                presentHandle(presentDetailsBean, orderId, 1)
            }

            // Only the first SKU is shown. A null or empty list leaves the name, accept label,
            // image and count untouched.
            skuInfoList?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                findViewById<TextView>(R.id.tv_goodsName).text = getString(MainApp.instance, showNameKey)
                findViewById<TextView>(R.id.accept_gift).text = when {
                    // The count is formatted only when there is more than one item; for example, 3
                    // items use the plural label with the formatted 3.
                    cnt > 1 -> String.format(getString(R.string.gift_popup_recieve_recieve_some_items_button), cnt.format())
                    else -> getString(R.string.gift_popup_recieve_recieve_button)
                }
                GlideModule.m(ivGoodsImage)
                    .e(backgroundThumbPath)
                    .placeholder(placeHolder)
                    .error(placeHolder).into(ivGoodsImage)
                // The count is shown as two digit images; counts above 99 show as 99
                if (cnt > 1) {
                    findViewById<LinearLayout>(R.id.lly_num).visibility = View.VISIBLE
                    when {
                        cnt > 99 -> {
                            findViewById<ImageView>(R.id.ten).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivGoodsImage.context, giftIconList[9]
                                )
                            )
                            findViewById<ImageView>(R.id.indivual).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivGoodsImage.context, giftIconList[9]
                                )
                            )
                        }
                        // For 10 to 99, the tens and ones digits are split; 47 shows gift_4 and
                        // gift_7.
                        cnt > 9 -> {
                            findViewById<ImageView>(R.id.ten).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivGoodsImage.context, giftIconList[(cnt / 10) % 10]
                                )
                            )
                            findViewById<ImageView>(R.id.indivual).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivGoodsImage.context, giftIconList[cnt % 10]
                                )
                            )
                        }
                        else -> {
                            // For 2 to 9, only the ones image is set, and the tens image keeps
                            // whatever it already shows.
                            findViewById<ImageView>(R.id.indivual).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    ivGoodsImage.context, giftIconList[cnt % 10]
                                )
                            )
                        }
                    }
                }
            }

            // The current user is the receiver, so the sender's nickname and the receiver's
            // deadline text are shown. Otherwise the receiver's nickname is shown, or an empty
            // string if that friend is unknown.
            if (TextUtils.equals(UserInfoServiceManager.getUserId(), receiver)) {
                findViewById<TextView>(R.id.user_name_gift).text = String.format(
                    getString(R.string.gift_popup_recieve_recieve_from), friendRelationManager.getFriend(sender)?.nickname
                )

                findViewById<TextView>(R.id.effective_time).text =
                    String.format(
                        getString(R.string.gift_popup_recieve_valid_time), TimeUtils.formatMillis(receiveEndTime.toString())
                    )
            } else {
                findViewById<TextView>(R.id.user_name_gift).text = String.format(
                    getString(R.string.gift_popup_sent_send_to), friendRelationManager.getFriend(receiver)?.nickname ?: ""
                )
                findViewById<TextView>(R.id.effective_time).text =
                    String.format(
                        getString(R.string.gift_popup_sent_valid_time), TimeUtils.formatMillis(receiveEndTime.toString())
                    )
            }
            findViewById<TextView>(R.id.tv_presentText).apply {
                // An empty message hides the text view entirely, and the empty text is still
                // assigned.
                visibility = if (presentWord.isEmpty()) View.GONE else View.VISIBLE
                text = presentWord
            }
            // INVISIBLE keeps the row's space, so the card height does not change between
            // statuses.
            findViewById<View>(R.id.effective_time).visibility = if (orderStatus == 4) View.VISIBLE else View.INVISIBLE
            // The effective view appears only for the receiver while orderStatus is 4; in every
            // other case the status text is shown.
            showEffective(TextUtils.equals(UserInfoServiceManager.getUserId(), receiver) && orderStatus == 4)
            findViewById<TextView>(R.id.tv_present).text = when {
                // Status 4 uses the waiting label. Statuses 5 and 6 choose sender or receiver
                // wording by comparing the current user with receiver, and any other status uses
                // the expired label.
                orderStatus == 4 -> getString(R.string.gift_popup_sent_wait_for_recieve_button)
                orderStatus == 5 -> {
                    if (!TextUtils.equals(UserInfoServiceManager.getUserId(), receiver)) {
                        getString(R.string.gift_popup_sent_returned_button)
                    } else {
                        getString(R.string.gift_popup_recieve_returned_button)
                    }
                }
                orderStatus == 6 -> {
                    if (!TextUtils.equals(UserInfoServiceManager.getUserId(), receiver)) {
                        getString(R.string.gift_popup_sent_gift_recieved_button)
                    } else {
                        getString(R.string.gift_popup_recieve_recieved_button)
                    }
                }
                else -> getString(R.string.gift_popup_sent_expired_button)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the first show. The window is stretched to full width and wrapped in height
        // before the collectors start.
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // Changes gravity on the attributes object again after assigning it to the window.
        window?.attributes?.gravity = Gravity.CENTER
        bindViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the store calls onCleared on the view model it holds.
        dialogViewModelStore.clear()
    }

    fun setDialog(orderId: String, type: PresentSendType) {
        // The order id and type are stored before loading, so later accept or reject requests use
        // this type.
        mOrderId = orderId
        mType = type
        presentDetail(orderId, type)
    }
}
