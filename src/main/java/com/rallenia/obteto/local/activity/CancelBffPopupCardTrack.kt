/*
 * Builds the tracking event for the cancel-BFF confirmation popup, tagged with the given action id
 * and friend id.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.track.LocalTrack

suspend fun cancelBffPopupCardTrack(action: String, friendId: String) = LocalTrack.Builder()
    .setCard("cancel_bff_confirm_popup_card")
    .setActionId(action)
    .addParams("friend_id", friendId)
    .build()
