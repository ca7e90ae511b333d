/*
 * Builds click-tracking JSON by adding a "card" value to addParams and returning them as JSON.
 */
package com.ralvifen.local.profile

import com.ralvifen.track.LocalTrack
import org.json.JSONObject

class ClickTrackBuilder(
    private val type: Int,
    private val addParams: LocalTrack.PageParams
) {
    operator fun invoke(): JSONObject {
        // Type 2 selects the space popup card; any other type, 0 included, gets the map popup
        // card.
        if (type == 2) {
            addParams.add("card", "entry_space_popup_card")
        } else {
            addParams.add("card", "entry_map_popup_card")
        }
        return addParams.asJson()
    }
}
