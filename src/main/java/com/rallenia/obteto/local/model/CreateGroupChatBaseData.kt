/*
 * Gson-read holder for group_limit, which stays 10 if the server omits the field.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CreateGroupChatBaseData {
    @SerializedName("group_limit")
    var groupLimit: Int = 10
}
