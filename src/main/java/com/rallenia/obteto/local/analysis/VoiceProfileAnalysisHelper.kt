/*
 * Sends profile card follow and report clicks as dialog click events by writing friend_id and
 * action_id into the shared profileTrackParams object and passing it to LocalTrack.clickDialog.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class VoiceProfileAnalysisHelper(
    page: String,
    friendId: String,
    previousPage: String,
    private var profileTrackParams: JSONObject
) :
    ProfileAnalysisHelper(page, friendId, previousPage) {

    /**
     * The object is changed in place, so each call overwrites action_id and sends every other key
     * already in it again.
     */
    private fun trackAction(action: String) {
        profileTrackParams.put("friend_id", friendId)
        profileTrackParams.put("action_id", action)
        LocalTrack.clickDialog(profileTrackParams)
    }

    override fun floatingCardFollowClickTrack() {
        trackAction("follow")
    }

    override fun ludoReportUserClick() {
        trackAction("report")
    }

}
