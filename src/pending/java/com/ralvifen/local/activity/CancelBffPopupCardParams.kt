/*
 * Builds tracking parameters for the cancel-bff confirm popup as JSON, tagging the given action
 * and friend id.
 */
package com.ralvifen.local.activity

import com.ralvifen.track.LocalTrack
import org.json.JSONObject

internal suspend fun cancelBffPopupCardParams(action: String, friendId: String): JSONObject = LocalTrack.PageParams().apply {
    withCard("cancel_bff_confirm_popup_card")
    withActionId(action)
    withParam("friend_id", friendId)
}.toJson()
