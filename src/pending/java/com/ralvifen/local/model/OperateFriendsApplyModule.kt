/*
 * Holds a status, button text and its key, a friend count and a return type, all nullable and
 * filled by Gson, plus an optional nested toast object.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class OperateFriendsApplyModule {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("btndesc")
    var btndesc: String? = null

    @SerializedName("btndesc_key")
    var btndescKey: String? = null
    /**
     * Arrives as a String, unlike the Int surplusCount in the toast object.
     */
    @SerializedName("friends_count")
    var friendsCount: String? = null

    @SerializedName("rettype")
    var rettype: String? = null

    @SerializedName("toast")
    var toastInfo: ToastInfoBean? = null

    /**
     * Read from the toast key; its fields stay null when that key or its entries are absent.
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
