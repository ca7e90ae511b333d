/*
 * Shows the result screen after goods are bought or sent to a friend as a gift. start packs the
 * previous page, the success flag, the SKU list as JSON, the total cost and the friend id into the
 * launch intent. onCreate reads these in parseIntent before setupViews, because the list, the SKU
 * count and the gift flag must be filled before the views use them. A non-empty friend id switches
 * the adapter flag, texts, tracking and button behaviour to the gift variant.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PurseBuyResultAdapter
import com.ralvifen.local.purse.databinding.PurseActivityBuySuccessBinding
import com.ralvifen.local.purse.model.GoodsBuyResultBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import service.friend.getFriendRelationManager
import unnamed.ChatServiceCall
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage

class PurseBuySuccessActivity : BasePurseActivity()  {

    companion object {
        /**
         * Launches the screen from the given activity. skuList is expected to be a JSON array of
         * GoodsBuyResultBean, which parseIntent parses.
         */
        fun start(
            activity: Activity,
            fromPage: String,
            isSuccess: Boolean,
            skuList: String,
            totalCost: Double,
            friendId: String) {
            val intent = Intent()
            intent.putExtra("pursePreviousPage", fromPage)
            intent.putExtra("purseBuyIsSuccess", isSuccess)
            intent.putExtra("purseBuySkuList", skuList)
            intent.putExtra("purseTotalCost", totalCost)
            intent.putExtra("pursePresentFriendId", friendId)
            intent.setClass(activity, PurseBuySuccessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { PurseActivityBuySuccessBinding.inflate(layoutInflater) }

    /**
     * Holds at most the first 12 parsed items, and the adapter shows only these.
     */
    private val dataList by lazy {
        ArrayList<GoodsBuyResultBean>()
    }
    private val purseBuyResultAdapter by lazy {
        PurseBuyResultAdapter()
    }

    private var totalCost = 0.0
    private var productIds = ""
    private var isBuySuccess = true
    /**
     * Stays 1 when the SKU JSON is empty or fails to parse, so the description then reads as one
     * item.
     */
    private var skuCount = 1
    private var isPresent = false
    private var presentFriendId = ""
    private var previousPage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parseIntent()
        setupViews()
        bindListeners()
    }


    private fun parseIntent() {
        previousPage = intent.getStringExtra("pursePreviousPage").orEmpty()
        isBuySuccess = intent.getBooleanExtra("purseBuyIsSuccess", true)
        totalCost = intent.getDoubleExtra("purseTotalCost", 0.0)
        presentFriendId = intent.getStringExtra("pursePresentFriendId").orEmpty()
        // Gift mode is inferred only from a non-empty friend id; no separate flag is passed.
        isPresent = presentFriendId.isNotEmpty()
        val goodsJson = intent.getStringExtra("purseBuySkuList").orEmpty()
        if (goodsJson.isNotEmpty()) {
            try {
                val giftItemList: List<GoodsBuyResultBean> = Gson().fromJson(
                    goodsJson,
                    object : TypeToken<List<GoodsBuyResultBean>>() {}.type
                )
                // Counts every parsed item, including those beyond the 12 kept for display, and d
                // becomes visible only for two or more.
                skuCount = giftItemList.size
                if (skuCount > 1) {
                    binding.d.setVisibility(View.VISIBLE)
                }
                // productIds collects every id with a trailing comma, so items a and b give
                // "a,b,".
                giftItemList.forEachIndexed { index, item ->
                    if (index < 12) {
                        dataList.add(item)
                    }
                    productIds += item.productId + ","
                }
                // Gift tracking reads giftNum and hasText from the first item only. Purchases
                // instead broadcast the success flag on the event bus before tracking.
                if (isPresent) {
                    val presentItem = giftItemList[0]
                    trackPresentExposure(presentItem.giftNum, presentItem.hasText)
                } else {
                    val eventBus = EventBusManager.getInstance()
                    eventBus.post(
                        EventMessage(
                            "eventUpdateMyAllCollocation",
                            isBuySuccess
                        )
                    )
                    trackPurchaseExposure()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupViews() {
        purseBuyResultAdapter.setBuySuccess(isPresent)
        purseBuyResultAdapter.setData(dataList)
        binding.i.setAdapter(purseBuyResultAdapter)
        // The mediator creates one tab per page and calls setTabIcon for each, so position 0
        // starts with the selected icon.
        TabLayoutMediator(binding.d, binding.i) { tab, position ->
            setTabIcon(tab, position)
        }.attach()
        binding.d.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.mipmap.icon_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        val resultIcon = DrawableUtil.getDrawable(this, R.drawable.purse_charge_success_icon)
        Glide.with(this).load(resultIcon).into(binding.c)

        val resultText = if (isPresent)  getString(R.string.gift_process_success_title) else getString(R.string.purchase_process_success_title)
        binding.f.setTextColor(Color.BLACK)
        binding.f.setText(resultText)

        // Uses the full SKU count, so 15 bought items still read 15 even though only 12 are
        // listed.
        val description = String.format(getString(R.string.purchase_process_success_description), skuCount)
        binding.e.setText(description)
        binding.h.visibility = if (isPresent) View.VISIBLE else View.GONE

        val buttonText = if (isPresent)  getString(R.string.gift_process_success_tell_friend_button) else getString(R.string.payment_transaction_got_it_button)
        binding.g.setText(buttonText)
    }

    private fun trackPurchaseExposure() {
        LocalTrack.exposePageAsync {
            val params = LocalTrack.PageParams()
            params.withPage("PageTransactionSuccess")
            params.withPreviousPage(previousPage)
            params.withParam("product_id", productIds)
            // toInt truncates, so a total of 9.99 is reported as 9.
            params.withParam("balance_num", totalCost.toInt())
            params.toJson()
        }

        LocalTrack.logAppsFlyerEvent("af_purchase")
    }

    private fun trackPresentExposure(giftNum: Int, hasText: Boolean) {
        LocalTrack.exposePageAsync {
            val params = LocalTrack.PageParams()
            params.withPage("PageGiftSuccess")
            params.withParam("friend_id", presentFriendId)
            params.withParam("asset_id", productIds)
            params.withParam("gift_num", giftNum)
            params.withParam("balance_num", totalCost.toInt())
            params.withParam("has_text", hasText)
            params.toJson()
        }
    }

    private fun bindListeners() {
        binding.b.setOnClickListener {
            finish()
        }

        // In gift mode this opens the conversation with the recipient, falling back to an empty
        // nickname and profile when no friend info is found. The screen closes in both modes.
        binding.g.setOnClickListener {
            if (isPresent) {
                val friendInfo = getFriendRelationManager().getFriendInfo(presentFriendId)
                val conversionJo = JSONObject()
                conversionJo.put("userId", presentFriendId)
                conversionJo.put("nickname", friendInfo?.nickname?.orEmpty().orEmpty())
                conversionJo.put("profile", friendInfo?.profile?.orEmpty().orEmpty())
                conversionJo.put("isOfficial", false)
                conversionJo.put("previousPage", "")
                conversionJo.put("isInitFragment", false)
                val chatService = ChatServiceCall("ChatService")
                chatService.setAction("open_conversation")
                chatService.setParams(conversionJo)
                chatService.call()
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Only sets the initial icon as each tab is created; later changes come from the selection
     * listener.
     */
    private fun setTabIcon(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.setIcon(R.mipmap.icon_selected)
        } else {
            tab.setIcon(R.mipmap.icon_unselected)
        }
    }
}
