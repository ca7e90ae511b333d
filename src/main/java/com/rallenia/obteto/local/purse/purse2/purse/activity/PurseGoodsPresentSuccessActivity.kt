/*
 * Shows the screen that follows sending goods as a gift to a friend. The companion's open writes
 * the page source, JSON goods list, cost and friend id into intent extras, and onCreate reads them
 * back in initData. initData parses the JSON with Gson, shows the first entry's name, stores its
 * product id and reports a page-exposure event built from those fields. The confirm button opens a
 * chat conversation with the friend through a ZapTicket call and closes the screen, while back
 * only closes it.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.purse.databinding.PurseActivityPresentGoodsSuccessBinding
import com.rallenia.obteto.local.purse.model.GoodsBuyResultBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject
import service.friend.getFriendRelationManager

/**
 * 商品赠送成功页面
 */
class PurseGoodsPresentSuccessActivity : BasePurseActivity() {
    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { PurseActivityPresentGoodsSuccessBinding.inflate(layoutInflater) }
    private var totalCost = 0.0                 // 消耗美币
    private var fromPage = ""                   // 从哪个页面跳转过来的
    private var friendId = ""                   // 赠送好友id
    private var productIds = ""                 // 商品id

    companion object {
        /**
         * These private keys are shared by open and initData, so open is the way to build an
         * intent this screen can read.
         */
        private const val pursePreviousPage = "pursePreviousPage"               // 从哪个页面跳转
        private const val purseBuyIsSuccess = "purseBuyIsSuccess"               // 购买是否成功
        private const val purseBuySkuList = "purseBuySkuList"                   // 购买商品列表
        private const val purseTotalCost = "purseTotalCost"                     // 总消耗美币
        private const val pursePresentFriendId = "pursePresentFriendId"         // 好友id

        /**
         * 打开商品赠送成功页面
         * @param activity 上下文
         * @param fromPage 从哪个页面跳转过来
         * @param isSuccess 购买是否成功
         * @param skuList 购买的商品列表(JSON)
         * @param totalCost 总消耗美币
         * @param friendId 赠送好友id
         */
        fun open(activity: Activity, fromPage: String, isSuccess: Boolean, skuList: String, totalCost: Double, friendId: String) {
            val intent = Intent()
            intent.putExtra(pursePreviousPage, fromPage)
            intent.putExtra(purseBuyIsSuccess, isSuccess)
            intent.putExtra(purseBuySkuList, skuList)
            intent.putExtra(purseTotalCost, totalCost)
            intent.putExtra(pursePresentFriendId, friendId)
            intent.setClass(activity, PurseGoodsPresentSuccessActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * initData runs before the listeners are attached, so friendId is already set when a click
     * reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        setClickListener()
    }

    private fun initData() {
        // Missing extras fall back to empty strings and 0.0.
        fromPage = intent.getStringExtra(pursePreviousPage) ?: ""
        totalCost = intent.getDoubleExtra(purseTotalCost, 0.0)
        friendId = intent.getStringExtra(pursePresentFriendId) ?: ""
        val goods = intent.getStringExtra(purseBuySkuList) ?: ""

        // 只取列表中的第一个商品
        if (goods.isNotEmpty()) {
            try {
                // Malformed JSON or an empty list, which makes list[0] throw, is caught below, so
                // the name stays unset and no exposure event is sent.
                val list: List<GoodsBuyResultBean> = Gson().fromJson(goods, object : TypeToken<List<GoodsBuyResultBean>>() {}.type)
                // productIds must be assigned before the tracking call, which reads it.
                productIds = list[0].productId
                binding.tvGoodsName.text = list[0].goodsName
                localTrackPresentExposePage(list[0].giftNum, list[0].hasText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 送礼成功PV
     */
    private fun localTrackPresentExposePage(giftNum: Int, hasText: Boolean) {
        // Reads friendId, productIds and totalCost from the fields that initData has already
        // filled.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageGiftSuccess")
                .addParams("friend_id", friendId)
                .addParams("asset_id", productIds)
                .addParams("gift_num",giftNum)
                .addParams("balance_num",totalCost.toInt())//消费美币数
                .addParams("has_text", hasText)
                .build()
        }
    }


    /**
     * 绑定控件点击事件
     */
    private fun setClickListener() {
        binding.apply {
            // 返回
            ivBack.setOnClickListener {
                finish()
            }

            // 跳转私聊界面
            tvConfirm.setOnClickListener {
                // If getFriend gives null, nickname and profile are sent as empty strings.
                val friend = getFriendRelationManager().getFriend(friendId)
                val jsonObject = JSONObject()
                jsonObject.put("userId", friendId)
                jsonObject.put("nickname", friend?.nickname ?: "")
                jsonObject.put("profile", friend?.profile ?: "")
                jsonObject.put("isOfficial", false)
                jsonObject.put("previousPage", "")
                jsonObject.put("isInitFragment", false)
                // The chat is opened before finish, so this screen closes after the conversation
                // is requested.
                ZapTicket("ChatService").withAction("open_conversation").withServiceParams(jsonObject).ship()
                finish()
            }
        }
    }
}
