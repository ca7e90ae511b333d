/*
 * Shows the result screen after a wallet purchase or a gift to a friend, based on the extras
 * passed in by open. onCreate reads those extras in initData, which parses the SKU JSON into the
 * pager's list and sends the exposure tracking. It then builds the views and click handlers from
 * that state. The friend id decides the mode: when it is non-empty, the screen shows gift texts
 * and its confirm button opens a chat with that friend. Otherwise, closing the screen posts a
 * collection-update event that carries the success flag.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.PurseBuyResultAdapter
import com.rallenia.obteto.local.purse.databinding.PurseActivityBuySuccessBinding
import com.rallenia.obteto.local.purse.model.GoodsBuyResultBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject
import service.friend.getFriendRelationManager

/**
 * 购买结果页
 */
class PurseBuySuccessActivity : BasePurseActivity() {

    /**
     * Intent extra keys shared by open, which writes them, and initData, which reads them back.
     */
    companion object {

        private const val pursePreviousPage = "pursePreviousPage"
        private const val purseBuyIsSuccess = "purseBuyIsSuccess"
        private const val purseBuySkuList = "purseBuySkuList"

        //现用bc数量
        private const val purseTotalCost = "purseTotalCost"

        //赠送给谁
        private const val pursePresentFriendId = "pursePresentFriendId"

        /**
         * skuList must be a JSON array of GoodsBuyResultBean, and an empty friendId means a normal
         * purchase rather than a gift.
         */
        fun open(
            activity: Activity,
            fromPage: String,
            isSuccess: Boolean,
            skuList: String,
            totalCost: Double,
            friendId: String
        ) {
            val intent = Intent().apply {
                putExtra(pursePreviousPage, fromPage)
                putExtra(purseBuyIsSuccess, isSuccess)
                putExtra(purseBuySkuList, skuList)
                putExtra(purseTotalCost, totalCost)
                putExtra(pursePresentFriendId, friendId)
            }
            intent.setClass(activity, PurseBuySuccessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflated lazily, so initData can touch tblIndicator before initView runs.
     */
    private val binding by lazy { PurseActivityBuySuccessBinding.inflate(layoutInflater) }

    private val purseBuyResultAdapter by lazy { PurseBuyResultAdapter() }
    private val dataList by lazy { arrayListOf<GoodsBuyResultBean>() }

    /**
     * Every parsed product id is appended with a trailing comma, so two items "a" and "b" give
     * "a,b,".
     */
    private var productIds = ""
    private var isSuccess = true
    private var totalCost = 0.0
    /**
     * Stays 1 when the SKU extra is empty or fails to parse, so the description still shows a
     * count.
     */
    private var buyNum = 1
    private var friendId = ""
    private var isPresent = false
    private var fromPage = ""

    /**
     * initData must run before initView, because the adapter and texts read dataList, buyNum and
     * isPresent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
        setClickListener()
    }

    private fun initData() {
        fromPage = intent.getStringExtra(pursePreviousPage) ?: ""
        isSuccess = intent.getBooleanExtra(purseBuyIsSuccess, true)
        totalCost = intent.getDoubleExtra(purseTotalCost, 0.0)
        friendId = intent.getStringExtra(pursePresentFriendId) ?: ""
        // Gift mode is inferred only from a non-empty friend id, not from a separate flag.
        isPresent = friendId.isNotEmpty()

        val skuList = intent.getStringExtra(purseBuySkuList) ?: ""
        if (skuList.isNotEmpty()) {
            try {
                val mutableList = Gson().fromJson<List<GoodsBuyResultBean>>(
                    skuList,
                    object : TypeToken<List<GoodsBuyResultBean>>() {}.type
                )
                // buyNum counts the whole list, while dataList keeps at most 12 items. With 15
                // SKUs, the pager shows 12, but the description and productIds cover all 15.
                buyNum = mutableList.size
                // The tab indicator is only shown when there is more than one page to swipe.
                if (buyNum > 1) binding.tblIndicator.isVisible = true
                var i = 0
                mutableList.forEach {
                    if (i < 12) {
                        dataList.add(it)   //需求：可以滑动，最多12张
                        i++
                    }
                    productIds += "${it.productId},"
                }
                // Gift tracking uses the first item's giftNum and hasText. An empty array makes
                // index 0 throw, and the catch below swallows it, so no exposure is sent.
                if (isPresent) {   //礼物埋点
                    val result = mutableList[0]
                    localTrackPresentExposePage(result.giftNum, result.hasText)
                } else {
                    localTrackExposePage()
                }
            } catch (e: Exception) {
                // On a parse failure, dataList may be partly filled and buyNum keeps its last
                // value.
                e.printStackTrace()
            }
        }
    }

    private fun initView() {
        purseBuyResultAdapter.setIsPresent(isPresent)
        purseBuyResultAdapter.update(dataList)
        binding.vp2Goods.adapter = purseBuyResultAdapter
        // The mediator gives the first tab the selected icon when the tabs are created. The
        // listener below then swaps the icons as the pages change.
        TabLayoutMediator(binding.tblIndicator, binding.vp2Goods) { tab, position ->
            if (position == 0) {
                tab.setIcon(R.mipmap.icon_selected)
            } else {
                tab.setIcon(R.mipmap.icon_unselected)
            }
        }.attach()
        binding.tblIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // let passes the possibly-null drawable straight to Glide for the status image.
        AppCompatResources.getDrawable(this, R.drawable.purse_charge_success_icon)
            .let { Glide.with(this).load(it).into(binding.ivBuyStatus) }

        val buyStatusText = if (isPresent) getString(R.string.gift_process_success_title)
        else getString(R.string.purchase_process_success_title)
        binding.tvBuyStatusText.setTextColor(Color.BLACK)
        binding.tvBuyStatusText.text = buyStatusText

        var text41901 = getString(R.string.purchase_process_success_description)
        // The success description template takes the total purchased count, formatted by the
        // common format helper.
        val buyResultDesc = String.format(text41901, format(buyNum))
        binding.tvBuyResultDesc.text = buyResultDesc
        binding.tvGiftDes.isGone = !isPresent
        val text = if (isPresent) getString(R.string.gift_process_success_tell_friend_button)
        else getString(R.string.global_popupbutton_general_center_known)
        binding.tvConfirm.text = text
    }

    private fun localTrackExposePage() {
        // The purchase exposure records the previous page, all product ids, and the cost truncated
        // to an Int, so 9.9 becomes 9.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageTransactionSuccess")
                .setPreviousPage(fromPage)
                .addParams("product_id", productIds)
                .addParams("balance_num", totalCost.toInt())
                .build()
        }
        // A separate af_purchase event is sent only for non-gift purchases.
        LocalTrack.afTrack("af_purchase")
    }

    /**
     * The gift exposure omits the previous page and instead sends the friend id and gift details.
     */
    private fun localTrackPresentExposePage(giftNum: Int, hasText: Boolean) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageGiftSuccess")
                .addParams("friend_id", friendId)
                .addParams("asset_id", productIds)
                .addParams("gift_num", giftNum)
                .addParams("balance_num", totalCost.toInt())
                .addParams("has_text", hasText)
                .build()
        }
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            if (isPresent) {   //如果是赠送，打开与好友的会话
                // The friend may be absent from the relation manager, in which case the nickname
                // and profile fall back to empty strings.
                val friend = getFriendRelationManager().getFriend(friendId)
                val serviceParams = JSONObject().apply {
                    put("userId", friendId)
                    put("nickname", friend?.nickname ?: "")
                    put("profile", friend?.profile ?: "")
                    put("isOfficial", false)
                    put("previousPage", "")
                    put("isInitFragment", false)
                }

                // Sends an open_conversation request to ChatService with the friend's data before
                // this screen finishes.
                ZapTicket("ChatService").withAction("open_conversation")
                    .withServiceParams(serviceParams).ship()
                finish()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only non-gift purchases notify listeners to refresh collections, passing whether the
        // purchase succeeded.
        if (!isPresent) getXEventManager().post(XBaseEvent("eventUpdateMyAllCollocation", isSuccess))
    }
}
