package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
class SendToTitleModel(
    title: String
) : BaseSendToContactModel {
    var title = title

    /**
     * Title rows use view type 2.
     */
    override val itemType: Int get() {
        return 2
    }

    // A title row can never be selected
    override var selected: Boolean
        get() = false
        set(value) {}
}
