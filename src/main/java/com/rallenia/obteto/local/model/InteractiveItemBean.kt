package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.BaseResourceItemBean

/**
 * One asset of the chat interactive panel; card id, type, thumb, name key and item list come from
 * BaseResourceItemBean.
 */
@Keep
class InteractiveItemBean : BaseResourceItemBean() {

    /**
     * Key of the push text sent with the action; filled in on the first click when empty.
     */
    @SerializedName("push_msg_key")
    var pushMsgKey = ""

    @SerializedName("intro_key")
    var introKey = ""

    @SerializedName("is_vip")
    var isVip = false

    /**
     * Set in the app while the asset loads, not read from the server.
     */
    @Transient
    var isShow = false
}
