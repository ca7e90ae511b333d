/*
 * Holds a record that Gson fills from snake_case JSON keys. Every property is nullable, so a key
 * missing from the payload stays null. The private setters mean no shown code assigns these values
 * outside the class.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BonInfo {
    @SerializedName("bon_index_type")
    var bonIndexType: Int? = null
        private set

    @SerializedName("bon_index_userid")
    var bonIndexUserId: String? = null
        private set

    @SerializedName("bon_index_id")
    var bonIndexId: String? = null
        private set

    @SerializedName("bon_image_url")
    var bonImageUrl: String? = null
        private set

    @SerializedName("avatar_url")
    var avatarUrl: String? = null
        private set

    @SerializedName("content_type")
    var contentType: Int? = null
        private set

    @SerializedName("toast_key")
    var toastKey: String? = null
        private set

    @SerializedName("view_status")
    var viewStatus: Int? = null
        private set
}
