package com.rallenia.obteto.local.model

import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.google.gson.annotations.SerializedName

class DestoryReasonBean {
    var isSelected = false

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("sort")
    var sort: Int? = null

    // The stored value is a resource key; the getter resolves it to the localized text
    @SerializedName("reason")
    var reason: String? = null
        get() = MainApp.instance.getString(field ?: "")

    constructor()

    /**
     * The string passed here is treated as a key and resolved on every read of reason.
     */
    constructor(id: Int, sort: Int, reasonStr: String) : this() {
        this.reason = reasonStr
        this.id = id
        this.sort = sort
    }
}
