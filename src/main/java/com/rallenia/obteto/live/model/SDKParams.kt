/*
 * Open base class holding the values used to set up a room session: ids, type, token expiry,
 * flags, a volume interval and optional CDN publish settings.
 */
package com.rallenia.obteto.live.model

import android.text.TextUtils

open class SDKParams {

    var type: Int = 0
    var uid: String = ""
    var sdkRoomId: String = ""
    var expireTime: Int = 0
    var isReNewToken: Boolean = false
    var enterRoom: Boolean = true
    var startLocalAudio: Boolean = true
    var volumeInterval: Int = 300
    var cdnPublishParameters: CdnParams? = null

    /**
     * Needs type 0 or above and a non-empty uid and sdkRoomId, so the defaults fail. For example,
     * type 0 with uid "u1" and an empty sdkRoomId gives false.
     */
    open fun isValid(): Boolean {
        return type >= 0 && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(sdkRoomId)
    }

    /**
     * Prints sdkRoomId under the label roomId.
     */
    override fun toString(): String {
        return "SDKParams(type=$type, uid='$uid', roomId='$sdkRoomId', expireTime=$expireTime , isReNewToken=$isReNewToken, enterRoom=$enterRoom , startLocalAudio=$startLocalAudio ,volumeInterval = $volumeInterval ,cdnPublishParamters = $cdnPublishParameters)"
    }

}
