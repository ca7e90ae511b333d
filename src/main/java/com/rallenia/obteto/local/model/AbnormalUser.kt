/*
 * Gson-deserialized user record carrying a numeric status under the user_status key.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AbnormalUser {

    @SerializedName("user_status")
    var userStatus: Int = 0
    var userid: String? = null
    var nickname: String = ""
}
