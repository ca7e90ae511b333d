/*
 * Gson-parsed image record: the JSON key _id fills docid.
 */
package com.ralvifen.local.unity.state.detail

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlogInfo(
    var userid: String?=null,
    @SerializedName("_id")
    var docid:String? = null,
    var collection_id: String?=null,
    var image_url: String?=null,
    var msg_id: String?=null
) {
    /**
     * True only when docid, collection_id and image_url are all non-null and non-empty; userid and
     * msg_id are ignored.
     */
    fun hasData() :Boolean{
        return !TextUtils.isEmpty(docid) && !TextUtils.isEmpty(collection_id) && !TextUtils.isEmpty(image_url)
    }
}
