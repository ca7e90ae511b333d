/*
 * Receives the JSON reply to a friend-request action. Every field starts as null, so any key
 * missing from the reply stays null, and toast details nest in ToastInfoBean.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class OperateFriendsApplyModule {
    @SerializedName("status")
    var status: Int? = null
    @SerializedName("rettype")
    var rettype: String? = null
    @SerializedName("btndesc")
    var btndesc: String? = null
    @SerializedName("toast")
    var toastInfo: ToastInfoBean? = null
    @SerializedName("btndesc_key")
    var btndescKey: String? = null
    @SerializedName("friends_count")
    var friendsCount: String? = null


    /**
     * Nested toast payload: surplusCount is read as a number, the other two as strings.
     */
    class ToastInfoBean {
        @SerializedName("friends_name")
        var friendsName: String? = null
        @SerializedName("waitdesc_key")
        var waitdescKey: String? = null
        @SerializedName("surplus_count")
        var surplusCount: Int? = null
    }
}
