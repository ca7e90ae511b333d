/*
 * Event object that records whether an address was deleted, modified or added, and defaults to
 * added.
 */
package com.ralvifen.event

import androidx.annotation.Keep

@Keep
class AddressUpdateEvent {
    var type = TYPE_ADD

    companion object {
        const val TYPE_DELETE = 0
        const val TYPE_MODIFY = 1
        const val TYPE_ADD = 2
    }
}
