/*
 * Builds the tracking payload for showing the activity entrance card; its card, previous page and
 * activity_id match the click variant exactly.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

/**
 * 展示【活动入口卡片】
 */
internal class LocalTrackViewActive(private val activityUrl : String) : suspend () -> JSONObject {

    override suspend fun invoke(): JSONObject =
        LocalTrack.Builder()
            .setCard("activity_entrance_card")
            .setPreviousPage("shopping_cart_popup_card")
            .addParams("activity_id",activityUrl)
            .build()
}
