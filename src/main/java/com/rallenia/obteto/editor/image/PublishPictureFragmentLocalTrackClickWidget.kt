/*
 * Builds the JSON parameters for a click tracking event on the picture edit page. Each event
 * carries the given action id, the post type "image" and the joined photo id string.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * 点击埋点上报
 */
internal suspend fun PublishPictureFragment.localTrackClickWidgetParams(
    actionId: String,
    photoIdsStr: String
): JSONObject {
    return LocalTrack.Builder()
        .setPage("PagePostPictureEdit")
        .addParams("action_id", actionId)
        .addParams("post_type", "image")
        .addParams("photo_id", photoIdsStr)
        .build()
}
