/*
 * Suspending builder that returns the JSON tracking payload for the hair_gradual_card card on
 * PageSetVitualImage.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.track.LocalTrack

import org.json.JSONObject

object HairGradualCardTrack {

    suspend operator fun invoke(): JSONObject = LocalTrack.PageParams()
        .withPage("PageSetVitualImage")
        .withCard("hair_gradual_card").toJson()
}
