/*
 * Shows the screen that confirms a VIP card was given to a friend, and lets the user go from there
 * to a chat with that friend. open() puts the source page and a JSON parameter string into the
 * Intent. onCreate then runs three steps in order: initData decodes the JSON into paramsBean,
 * initView sizes the card area and picks the card label, and setClickListener wires the buttons.
 * paramsBean is the shared state, and every later step reads it null-safely. The confirm button
 * sends an open_conversation request to ChatService and closes the screen.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.purse.databinding.PurseActivityPresentVipSuccessBinding
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.json.JSONObject

import service.friend.getFriendRelationManager

class PurseVipPresentSuccessActivity : BasePurseActivity() {

    companion object {
        private const val fromPageKey = "fromPage"
        private const val paramsKey = "paramsKey"

        /**
         * Both values travel as string extras, and params must be JSON matching
         * PursePresentParamsBean because initData parses it with Gson.
         */
        fun open(
            activity: Activity,
            fromPage: String,
            params: String
        ) {
            val intent = Intent()
            intent.setClass(activity, PurseVipPresentSuccessActivity::class.java)
            intent.putExtra(fromPageKey, fromPage)
            intent.putExtra(paramsKey, params)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { PurseActivityPresentVipSuccessBinding.inflate(layoutInflater) }
    private var fromPage = ""
    /**
     * Stays null when the params extra is missing or empty, and the label, tracking and confirm
     * action all fall back accordingly.
     */
    private var paramsBean: PursePresentParamsBean? = null

    private fun initData() {
        fromPage = intent.getStringExtra(fromPageKey) ?: ""
        val params = intent.getStringExtra(paramsKey) ?: ""
        // The emptiness check keeps paramsBean null instead of handing an empty string to Gson.
        if (params.isNotEmpty()) paramsBean =
            Gson().fromJson<PursePresentParamsBean>(params, object : TypeToken<PursePresentParamsBean>() {}.type)
    }

    private fun initView() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val cardBagParent = binding.rlyCardBag
        val cardBagLayoutParams = cardBagParent.layoutParams as RelativeLayout.LayoutParams
        // The new height is applied 50 ms later, and the layoutParams are reassigned so the view
        // lays out again. Example: screenWidth 1080 px with 32dp = 96 px gives (1080 - 96) * 255 /
        // 343 = 731 px in integer math, keeping a 343:255 width-to-height ratio.
        cardBagParent.postDelayed({
            cardBagLayoutParams.height = (screenWidth - getDpToPx(32)) * 255 / 343
            cardBagParent.layoutParams = cardBagLayoutParams
        }, 50)

        paramsBean?.let {
            // Only subType 1 shows the month-card text, and any other value shows the year-card
            // text. Without paramsBean the label keeps its layout default.
            binding.tvVipTypeText.text = if (it.subType == 1) resources.getString(com.rallenia.obteto.local.purse.R.string.gift_purchase_page_month_card)
            else resources.getString(com.rallenia.obteto.local.purse.R.string.gift_purchase_page_year_card)
        }
        // Runs after initData, so the exposure carries the parsed fields, or nulls when no
        // parameters arrived.
        localTrackExposePage()
    }

    private fun localTrackExposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage("PageGiftSuccess")
                .addParams("friend_id", paramsBean?.friendId)
                .addParams("has_text", paramsBean?.hasText)
                .addParams("gift_type", "give_vip")
                .addParams("asset_id", paramsBean?.skuId)
                .addParams("gift_num", 1)
                .addParams("balance_num", paramsBean?.coinPrice)
                .build()
        }
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // When paramsBean is null the tap does nothing and the screen stays open.
        binding.tvConfirm.setOnClickListener {
            paramsBean?.let {
                // The friend can be absent from the relation manager, in which case nickname and
                // profile are sent as empty strings.
                val friend = getFriendRelationManager().getFriend(it.friendId)
                val param = JSONObject().apply {
                    put("userId", it.friendId)
                    put("nickname", friend?.nickname ?: "")
                    put("profile", friend?.profile ?: "")
                    put("isOfficial", false)
                    put("isInitFragment", false)
                    put("previousPage", "")
                }

                // The conversation request goes out before finish(), so Back from the chat does
                // not return to this screen.
                ZapTicket("ChatService")
                    .withAction("open_conversation")
                    .withServiceParams(param)
                    .ship()

                finish()
            }
        }
    }

    /**
     * initData must precede initView and setClickListener, since both read paramsBean.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
        setClickListener()
    }

}
