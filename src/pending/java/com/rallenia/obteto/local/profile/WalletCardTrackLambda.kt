package com.rallenia.obteto.local.profile

import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * Builds the track payload for the wallet card on the fragment's current page.
 */
internal class WalletCardTrackLambda(private val fragment: ProfileDetailFragment) {
    suspend fun invoke(): JSONObject? {
        return LocalTrack.Builder()
            .setPage(fragment.page)
            .setCard("wallet_card")
            .build()
    }
}
