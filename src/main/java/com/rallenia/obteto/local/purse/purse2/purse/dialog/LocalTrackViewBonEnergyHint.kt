/*
 * Builds the tracking payload for showing the not-enough-energy popup, using the caller's fromPage
 * as the previous page instead of a fixed one.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

/**
 * 展示能量不足提示弹窗
 */
internal class LocalTrackViewBonEnergyHint(private val fromPage : String) : suspend () -> JSONObject {

    override suspend fun invoke(): JSONObject =
        LocalTrack.Builder()
            .setCard("bon_energy_not_enough_popup_card")
            .setPreviousPage(fromPage)
            .build()
}
