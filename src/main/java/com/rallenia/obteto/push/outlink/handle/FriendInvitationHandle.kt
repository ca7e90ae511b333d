/*
 * Handles friend invitation links by pushing a profile page. checkParams turns the link into
 * invitation data, checkInvitationCode wraps it into a FriendInviteCodeInfo without any lookup,
 * and showInvitationUI pushes the profile page for the info's user id. BaseInvitationHandle calls
 * them in that order.
 */
package com.rallenia.obteto.push.outlink.handle

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.local.helper.NavigatorManager

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

class FriendInvitationHandle : BaseInvitationHandle() {

    override fun checkParams(
        params: JSONObject
    ): InvitationDeepLinkData {
        LogUtils.d("Morgan", "FriendInvitationHandle ===> checkParams() called with: params = $params")
        val obj = UserInfoServiceManager
        // A logged-out user always gets invalid data, so the base flow stops.
        if (!obj.isLogin()) {
            return InvitationDeepLinkData("", -1, false)
        }
        val parameters = params.optJSONObject("parameters")
        val userStatus = obj.getLocalUserInfo().userStatus
        // Data is valid only when the user status is null or none of 200, 300, 400 and 500, and a
        // parameters object exists. Status 300 ends in the invalid result below. Status 100 with
        // parameters reads code, from, friends_userid and friends_name.
        if (userStatus == null || userStatus != 200) {
            if (userStatus == null || userStatus != 300) {
                if (userStatus == null || userStatus != 400) {
                    if (userStatus == null || userStatus != 500) {
                        if (parameters != null) {
                            val optString = parameters.optString("code")
                            return if (optString != null) {
                                InvitationDeepLinkData(
                                    optString,
                                    parameters.optInt("from"),
                                    true,
                                    parameters.optString("friends_userid"),
                                    parameters.optString("friends_name")
                                )
                            } else {
                                InvitationDeepLinkData("", -1, false)
                            }
                        }
                        return InvitationDeepLinkData("", -1, false)
                    }
                }
            }
            return InvitationDeepLinkData("", -1, false)
        }
        return InvitationDeepLinkData("", -1, false)
    }

    override fun checkInvitationCode(
        invitationData: InvitationDeepLinkData,
        callback: (InvitationInfo) -> Unit
    ) {
        // The callback runs at once with the link data, so the base flow always receives non-null
        // info from this class.
        callback(
            FriendInviteCodeInfo(
                invitationData.from,
                invitationData.id,
                true,
                true,
                invitationData.name,
                "",
                "",
                null,
                0,
                0L,
                0L,
                invitationData.invitationCode,
                invitationData.from
            )
        )
    }

    override fun applyInvite(
        info: InvitationInfo,
        from: Int,
        callback: (Int?) -> Unit
    ) {
    }

    override fun visitUser(id: String) {
    }

    override fun showInvitationUI(
        invitationInfo: InvitationInfo,
        callback: InvitationHandleEvent
    ) {
        // The cast holds because checkInvitationCode in this class only produces
        // FriendInviteCodeInfo.
        val actInfo = (invitationInfo as FriendInviteCodeInfo)
        // This 500 delay comes on top of the base class delay before showInvitationUI is called.
        runOnUiThreadDelay({
            // Without a user id, nothing is pushed and no profile opens.
            actInfo.userId?.let {
                NavigatorManager.push(AppStateObservable.topActivity, "profile_page", mutableMapOf("userid" to it))
            }
        }, 500)
    }
}
