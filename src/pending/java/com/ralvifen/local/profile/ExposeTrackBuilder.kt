/*
 * Builds exposure-tracking JSON: type 2 adds the space popup card to addParams, and any other type
 * adds the map popup card.
 */
package com.ralvifen.local.profile

import com.ralvifen.track.LocalTrack
import org.json.JSONObject

class ExposeTrackBuilder(
    private val type: Int,
    private val addParams: LocalTrack.PageParams
) {
    operator fun invoke(): JSONObject {
        if (type == 2) {
            addParams.add("card", "entry_space_popup_card")
        } else {
            addParams.add("card", "entry_map_popup_card")
        }
        return addParams.asJson()
    }
}
