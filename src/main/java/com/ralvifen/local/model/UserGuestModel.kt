/*
 * Gson maps the JSON "data" array into DataDTO entries; from_uid becomes userId. Every field is
 * nullable, so missing keys leave null. Only DataDTO is Serializable.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserGuestModel {
    @SerializedName("data")
    var data: List<DataDTO>? = null

    class DataDTO : Serializable {
        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("from_uid")
        var userId: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
