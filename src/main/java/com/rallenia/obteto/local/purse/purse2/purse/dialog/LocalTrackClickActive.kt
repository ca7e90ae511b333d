/*
 * Builds the tracking payload for a click on the activity entrance card in the shopping cart
 * popup, recording activityUrl under activity_id.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

/**
 * 点击商城购物车弹窗【活动入口卡片】
 */
internal class LocalTrackClickActive(private val activityUrl : String) : suspend () -> JSONObject {

    override suspend fun invoke(): JSONObject =
        LocalTrack.Builder()
            .setCard("activity_entrance_card")
            .setPreviousPage("shopping_cart_popup_card")
            .addParams("activity_id",activityUrl)
            .build()
}
