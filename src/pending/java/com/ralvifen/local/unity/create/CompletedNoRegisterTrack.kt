/*
 * Builds the PageSetVitualImage tracking payload from the activity's isRegister flag, the given
 * session ID, and the milliseconds elapsed since the activity's screenshotStartTime, and returns
 * it as JSON.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.track.LocalTrack

import org.json.JSONObject

class CompletedNoRegisterTrack(private val activity: CreateUnityAvatarActivity, private val sessionID: String) {

    suspend operator fun invoke(): JSONObject = LocalTrack.PageParams().apply {
        withPage("PageSetVitualImage")
        withParam("is_new", activity.isRegister)
        withParam("session_id", sessionID)
        withActionId("true")
        withDuration(System.currentTimeMillis() - activity.screenshotStartTime)
    }.toJson()
}
