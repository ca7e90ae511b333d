/*
 * Shows the screen that confirms a present of goods to a friend. It reads the launching intent's
 * extras into fields, parses the purchased item list to fill the goods name and send a
 * page-exposure event, and then waits for the back or chat button. The tracking call and the chat
 * call both read the fields that initData fills, so initData runs in onCreate before the listeners
 * are attached.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.os.Bundle
import android.view.View
import com.ralvifen.local.purse.databinding.PurseActivityPresentGoodsSuccessBinding
import com.ralvifen.local.purse.model.GoodsBuyResultBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ChatServiceCall

class PurseGoodsPresentSuccessActivity : BasePurseActivity() {
    companion object {
        /**
         * Keys the launching screen must use: total cost is read as a Double and the SKU list as a
         * JSON string of GoodsBuyResultBean objects.
         */
        private const val EXTRA_PREVIOUS_PAGE = "pursePreviousPage"
        private const val EXTRA_TOTAL_COST = "purseTotalCost"
        private const val EXTRA_PRESENT_FRIEND_ID = "pursePresentFriendId"
        private const val EXTRA_BUY_SKU_LIST = "purseBuySkuList"
    }

    private val binding by lazy {
        PurseActivityPresentGoodsSuccessBinding.inflate(layoutInflater)
    }

    private var previousPage: String = ""
    private var totalCost: Double = 0.0
    private var presentFriendId: String = ""
    private var productId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initListeners()
    }

    private fun initData() {
        previousPage = intent.getStringExtra(EXTRA_PREVIOUS_PAGE) ?: ""
        totalCost = intent.getDoubleExtra(EXTRA_TOTAL_COST, 0.0)
        presentFriendId = intent.getStringExtra(EXTRA_PRESENT_FRIEND_ID) ?: ""
        val bean = intent.getStringExtra(EXTRA_BUY_SKU_LIST) ?: ""
        // A missing or empty list string skips parsing, so the goods name text and productId stay
        // unset and no exposure event is sent.
        if (bean.isNotEmpty()) {
            try {
                val beans = Gson().fromJson<List<GoodsBuyResultBean>>(
                    bean,
                    ProductListTypeToken().type
                )
                // Only the first element is used, and an empty JSON array makes this index throw.
                // That error, like malformed JSON, is caught below, where it only prints the stack
                // trace and leaves the screen partly filled.
                val goodsBuyResultBean = beans[0]
                productId = goodsBuyResultBean.productId
                binding.goodsNameText.text = goodsBuyResultBean.goodsName

                localTrackPresentExposePage(goodsBuyResultBean.giftNum, goodsBuyResultBean.hasText)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The lambda reads presentFriendId, productId and totalCost when the event is built. The
     * balance is converted with toInt, which truncates toward zero, so 12.9 is sent as 12.
     */
    private fun localTrackPresentExposePage(giftNum: Int, hasText: Boolean) {
        LocalTrack.Builder.exposePageAsync {
            LocalTrack.Builder().apply {
                this.withPage("PageGiftSuccess")
                this.withParam("friend_id", presentFriendId)
                this.withParam("asset_id", productId)
                this.withParam("gift_num", giftNum)
                this.withParam("balance_num", totalCost.toInt())
                this.withParam("has_text", hasText)
            }.build()
        }
    }

    private fun initListeners() {
        binding.backIcon.setOnClickListener(this::onBackClick)
        binding.confirmText.setOnClickListener(this::onChatClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onChatClick(view: View) {
        // Lookup may return null for an id with no friend record; nickname and profile then fall
        // back to empty strings in the params.
        val friendInfo = friendRelationManager().getFriendInfo(presentFriendId)
        val params = JSONObject().apply {
            this.put("userId", presentFriendId)
            this.put("nickname", friendInfo?.nickname ?: "")
            this.put("profile", friendInfo?.profile ?: "")
            this.put("isOfficial", false)
            this.put("previousPage", "")
            this.put("isInitFragment", false)
        }
        // Opens a conversation with the friend through ChatService, then finishes this screen so
        // going back from the chat does not return to it.
        val call = ChatServiceCall("ChatService")
        call.setAction("open_conversation")
        call.setParams(params)
        call.execute()
        finish()
    }

    /**
     * A concrete TypeToken subclass keeps the generic List<GoodsBuyResultBean> type at runtime, so
     * Gson builds a list of beans instead of losing the element type to erasure.
     */
    class ProductListTypeToken : TypeToken<List<GoodsBuyResultBean>>()
}
