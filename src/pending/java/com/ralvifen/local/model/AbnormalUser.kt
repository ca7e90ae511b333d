/*
 * A Gson-mapped user record: userStatus comes from user_status and defaults to 0, userid may be
 * null, and nickname defaults to empty.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AbnormalUser {
    @SerializedName("user_status")
    var userStatus = 0
    var userid: String? = null
    var nickname = ""
}
