/*
 * Space row model of item type 1; the cover image defaults to empty and the row starts unselected.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class SendToSpaceModel(
    coverImage: String = ""
) : BaseSendToContactModel {
    var coverImage = coverImage

    override val itemType: Int get() {
        return 1
    }

    override var selected: Boolean = false
}
