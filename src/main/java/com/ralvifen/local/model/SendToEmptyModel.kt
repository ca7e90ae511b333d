/*
 * Row model of item type 5 with mutable selected and send-to-space flags.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class SendToEmptyModel : BaseSendToContactModel {
    override var selected: Boolean = false
    var withSendToSpace = false

    override val itemType: Int get() {
        return 5
    }
}
