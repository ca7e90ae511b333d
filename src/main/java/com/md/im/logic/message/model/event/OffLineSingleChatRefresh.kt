/*
 * Carries a user id and an optional list of chat models, copied from the constructor into mutable
 * fields.
 */
package com.md.im.logic.message.model.event

import com.md.im.logic.message.model.BaseChatModel

class OffLineSingleChatRefresh<T : BaseChatModel>(uid: String, models: List<T>? = null) {
    var uid = ""
    var models :List<T>? = null

    init {
        this.uid=uid
        this.models=models
    }
}
