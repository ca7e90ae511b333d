/*
 * Group row model of item type 4 holding a group id, name and list of URLs, unselected initially.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class SendToGroupModel(
    groupId: String,
    name: String,
    urls: List<String>
) : BaseSendToContactModel {
    var groupId = groupId
    var name = name
    var urls = urls

    override val itemType: Int get() {
        return 4
    }

    override var selected: Boolean = false
}
