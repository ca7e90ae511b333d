/*
 * Holds one user record that Gson reads from JSON, mapping the user_id, profile and nickname keys
 * onto mutable properties whose getters and setters only read and write the backing field.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiActiveUserBean(
    userId: String = "",
    profile: String = "",
    nickname: String = ""
) {
    @SerializedName("user_id")
    var userId: String = userId
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("profile")
    var profile: String = profile
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("nickname")
    var nickname: String = nickname
        get() = field
        set(value) {
            field = value
        }
}
