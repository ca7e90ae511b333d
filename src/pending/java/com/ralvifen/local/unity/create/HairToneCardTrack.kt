/*
 * Suspending builder that returns the JSON tracking payload for the hair_tone_card card on
 * PageSetVitualImage.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.track.LocalTrack

import org.json.JSONObject

object HairToneCardTrack {

    suspend operator fun invoke(): JSONObject = LocalTrack.PageParams()
        .withPage("PageSetVitualImage")
        .withCard("hair_tone_card").toJson()
}
