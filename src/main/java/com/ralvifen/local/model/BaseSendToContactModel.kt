/*
 * Common contract for rows in a send-to-contact list: each row has a mutable selection flag and
 * reports one of the five item type codes below.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
interface BaseSendToContactModel {

    var selected: Boolean

    val itemType: Int

    companion object {
        const val TYPE_SPACE = 1
        const val TYPE_TITLE = 2
        const val TYPE_CONTACT_FRIEND = 3
        const val TYPE_CONTACT_GROUP = 4
        const val TYPE_EMPTY = 5
    }
}
