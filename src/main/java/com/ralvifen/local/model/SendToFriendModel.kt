/*
 * Friend row model of item type 3 holding a user id, avatar and name, unselected initially.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class SendToFriendModel(
    userId: String,
    avatar: String,
    name: String
) : BaseSendToContactModel {
    var userId = userId
    var avatar = avatar
    var name = name

    override val itemType: Int get() {
        return 3
    }

    override var selected: Boolean = false
}
