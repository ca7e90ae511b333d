/*
 * Builds the tracking payload for a click on the extend entrance card in the shopping cart popup,
 * with no extra parameters.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

/**
 * 点击商城购物车弹窗【扩展空间入口卡片】
 */
internal class LocalTrackClickExtensionSpace : suspend () -> JSONObject {

    override suspend fun invoke(): JSONObject =
        LocalTrack.Builder()
            .setCard("extend_entrance_card")
            .setPreviousPage("shopping_cart_popup_card")
            .build()
}
