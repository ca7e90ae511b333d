/*
 * Handles the server reply to a friend-apply operation. On success with type 1, it posts a
 * "reqUpdateFriendApply" event carrying the activity's friendId and then finishes the activity. On
 * failure, it only shows the message as a toast, leaving the activity open.
 */
package com.ralvifen.local

import com.ralvifen.local.model.OperateFriendsApplyModule
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ToastUtils
import zap.XEventService

class ApplyResultCallback(private val type: Int,
    private val activity: FirstFriendsApplyActivity
) : ApiCallback<OperateFriendsApplyModule>() {

    override fun onSuccess(result: OperateFriendsApplyModule?) {
        if (type == 1) {
            val eventObj = JSONObject()
            val body = JSONObject().apply { put("userid", activity.friendId) }
            try {
                eventObj.put("name", "reqUpdateFriendApply")
                eventObj.put("body", body)
            } catch (e: JSONException) {
                // the event is still posted with whatever fields were set
            }
            XEventService().onAction("", "postEvent", eventObj, JSONObject(), EventPostCallback())
        }
        // This runs for every type, so accept, reject and close all end the page once the server
        // confirms.
        activity.finish()
    }

    override fun onFailure(errorMessage: String) {
        ToastUtils.show(errorMessage)
    }
}
