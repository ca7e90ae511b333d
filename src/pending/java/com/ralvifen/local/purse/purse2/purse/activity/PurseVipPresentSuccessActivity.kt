package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseActivityPresentVipSuccessBinding
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ChatServiceCall
import unnamed.DensityUtil

/**
 * Shown after a VIP card gift succeeds. It reads the gift params from the intent, sizes the card
 * bag to the screen, reports a page exposure, and lets the user open a chat with the friend.
 */
class PurseVipPresentSuccessActivity : BasePurseActivity() {

    /**
     * Launcher object for starting the PurseVipPresentSuccessActivity.
     */
    companion object Launcher {
        /**
         * Starts the PurseVipPresentSuccessActivity with the given fromPage and params.
         *
         * @param activity The context used to start the activity.
         * @param fromPage String indicating the source page.
         * @param params String containing serialized present params.
         */
        fun start(
            activity: Activity,
            fromPage: String,
            params: String
        ) {
            val intent = Intent()
            intent.setClass(
                activity,
                PurseVipPresentSuccessActivity::class.java,
            )
            // These extra keys must match the ones read in readIntentExtras.
            intent.putExtra("fromPage", fromPage)
            intent.putExtra("paramsKey", params)
            activity.startActivity(intent)
        }
    }

    // TypeToken for deserializing PursePresentParamsBean from JSON.
    private class PresentParamsTypeToken : TypeToken<PursePresentParamsBean>()

    // Lazy ViewBinding for layout inflation.
    private val bindingLazy: Lazy<PurseActivityPresentVipSuccessBinding> = lazy {
        /**
         * Inflation waits until first access, which needs the activity's layoutInflater; onCreate
         * touches it first through setContentView.
         */
        PurseActivityPresentVipSuccessBinding.inflate(layoutInflater)
    }

    private val binding: PurseActivityPresentVipSuccessBinding
        get() = bindingLazy.value

    // Holds source page and presentation parameters.
    var fromPage = ""
    var params: PursePresentParamsBean? = null

    /**
     * Reads passed-in extras from the Intent.
     */
    private fun readIntentExtras() {
        fromPage = intent.getStringExtra("fromPage") ?: ""
        // A missing or empty extra leaves params null. The month/year text then keeps its layout
        // default, tracking sends null values, and the chat button does nothing. Malformed JSON
        // makes Gson throw here.
        val paramsStr = intent.getStringExtra("paramsKey") ?: ""
        if (paramsStr.isNotEmpty()) {
            params = Gson().fromJson(
                paramsStr,
                PresentParamsTypeToken().type,
            )
        }
    }

    /**
     * Sets up the card bag UI with responsive layout and VIP type.
     */
    private fun setupCardBag() {
        val screenWidth = ScreenUtils.getScreenWidth(this@PurseVipPresentSuccessActivity)
        binding.rlyCardBag.apply {
            val originLayoutParams = layoutParams as RelativeLayout.LayoutParams
            // The new height is applied 50 ms later from the view's queue, so the first frames use
            // the height from the layout file.
            postDelayed(
                CardBagResizeRunnable(
                    originLayoutParams,
                    this,
                    screenWidth,
                ),
                50,
            )
        }
        params?.let {
            // Only subType 1 means a month card; any other value, including unknown ones, shows
            // the year card.
            binding.vipTypeText.text = when (it.subType) {
                1 -> getString(R.string.gift_purchase_page_month_card)
                else -> getString(R.string.gift_purchase_page_year_card)
            }
        }
        // This reads params, so it must run after readIntentExtras.
        trackExposePage()
    }

    /**
     * Sends a track event for page exposure.
     */
    private fun trackExposePage() {
        LocalTrack.exposePageAsync {
            val pageParams = LocalTrack.PageParams()
            pageParams.withPage("PageGiftSuccess")
            pageParams.withParam("friend_id", params?.friendId)
            pageParams.withParam("has_text", params?.hasText)
            pageParams.withParam("gift_type", "give_vip")
            pageParams.withParam("asset_id", params?.skuId)
            // A VIP gift always counts as a single item.
            pageParams.withParam("gift_num", 1)
            pageParams.withParam("balance_num", params?.coinPrice)
            pageParams.toJson()
        }
    }

    /**
     * Binds click listeners for back and confirm UI interactions.
     */
    private fun bindClickListeners() {
        binding.backIcon.setOnClickListener(::onCloseClick)
        binding.confirmText.setOnClickListener(::onChatClick)
    }

    /**
     * Lifecycle method called when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before setupCardBag, which reads fromPage and params.
        readIntentExtras()
        setupCardBag()
        bindClickListeners()
    }

    /**
     * Handles back button click, finishing the activity.
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Handles chat button click, opens chat conversation with friend.
     */
    private fun onChatClick(view: View) {
        params?.let {
            val friendMgr = friendRelationManager()
            // friendInfo may be null; nickname and profile then fall back to empty strings.
            val friendInfo = friendMgr.getFriendInfo(it.friendId)
            val jsonObject = JSONObject().apply {
                put("userId", it.friendId)
                put("nickname", friendInfo?.nickname ?: "")
                put("profile", friendInfo?.profile ?: "")
                put("isOfficial", false) //是否是官方
                put("isInitFragment", false)
                put("previousPage", "")
            }
            val chatService = ChatServiceCall("ChatService")
            chatService.setAction("open_conversation")
            chatService.setParams(jsonObject)
            chatService.send()
            // The page closes only when params exist and the chat request has been sent.
            finish()
        }
    }

    /**
     * Resizes the card bag layout according to screen width and ratio.
     *
     * @param layoutParams The layout params to update.
     * @param view The view to resize.
     * @param screenWidth The width of the screen.
     */
    private class CardBagResizeRunnable(
        private val layoutParams: ViewGroup.LayoutParams,
        private val view: View,
        private val screenWidth: Int,
    ) : Runnable {
        override fun run() {
            (layoutParams as RelativeLayout.LayoutParams).height =
                (screenWidth - DensityUtil.dp(32)) * 255 / 343
            view.layoutParams = layoutParams
        }
    }
}
