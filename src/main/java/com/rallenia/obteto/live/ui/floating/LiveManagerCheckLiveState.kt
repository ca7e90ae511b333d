/*
 * Asks the server whether the current room is still live, builds the request from LiveManager's
 * room fields and branches on the returned code. Code 1 means success, codes 3001 and 3005 end the
 * room session, and any other code is only logged.
 */
package com.rallenia.obteto.live.ui.floating

import com.obteto.base.proto.ApiResultResponse
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCheckLive
import com.obteto.liveroom.proto.im.IMRoomPopWindowNotifyOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

internal suspend fun checkLiveStateTask() {
    val request = ApiRoomBaseCheckLive.Request
        .newBuilder()
        .setRoomId(LiveManager.roomId)
        .setRoomType(LiveManager.roomType)
        .setRoomBizType(LiveManager.roomBizType)
        .setShowId(LiveManager.showId)
        .build()
    val response = LiveNetRequestManager.requestRoomCheckLive(request)
    if (response.first == 1) {
        MDLog.d(LiveManager.TAG, "checkLiveState: requestRoomCheckLive success")
        // A success with a null payload skips the role check. Only a role that differs from
        // LiveManager.role triggers updateRole, followed by a rejoin with the returned stream
        // info.
        response.second?.let {
            if (LiveManager.role != it.intoInfo.streamInfo.role) {
                LiveManager.updateRole(it.intoInfo.streamInfo.role)
                LiveManager.joinLiveStream(it.intoInfo.streamInfo)
            }
        }
    } else {
        MDLog.d(LiveManager.TAG, "checkLiveState: requestRoomCheckLive failed with code ${ApiResultResponse.Code.forNumber(response.first)}")

        // For code 3001, the room owner closes the session, while any other user goes through
        // onRoomClose.
        if (response.first == 3001) {
            if (LiveManager.isRoomOwner()) {
                // During a game, the owner first gets a five-second countdown notice, and the
                // close is passed to it as its callback rather than run at once.
                if (LiveManager.isInGaming()) {
                    val notify =
                        IMRoomPopWindowNotifyOuterClass.IMRoomPopWindowNotify.newBuilder()
                            .setTitleKey("bonshow_excase_window_title_gameover")
                            .setButtonKey("global_popupbutton_general_center_known_countdown")
                            .setCountDownSeconds(5).build()
                    LiveManager.displayNotifyDialog(notify) {
                        LiveManager.sendGroupOutAndClose(null, true)
                    }
                } else {
                    LiveManager.sendGroupOutAndClose(null, true)
                }
            } else {
                LiveManager.onRoomClose(null)
            }
        }

        // Code 3005 closes the session directly, without the owner or game checks.
        if (response.first == 3005) {
            LiveManager.sendGroupOutAndClose(null, true)
        }
    }
}
