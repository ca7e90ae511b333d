/*
 * Holds one int type code drawn from the three companion constants; androidx Keep stops code
 * shrinking from removing the class.
 */
package com.rallenia.obteto.event

import androidx.annotation.Keep

@Keep
class AddressUpdateEvent {

    companion object {
        const val TYPE_DELETE = 0
        const val TYPE_MODIFY = 1
        const val TYPE_ADD = 2
    }

    /**
     * Defaults to TYPE_ADD (2); set TYPE_DELETE (0) or TYPE_MODIFY (1) otherwise.
     */
    var type: Int = TYPE_ADD

}
