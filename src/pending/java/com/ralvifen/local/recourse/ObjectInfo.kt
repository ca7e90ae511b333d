/*
 * Gson record of one object; an empty objectId makes the card's isOwned return false.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ObjectInfo {

    @SerializedName("object_id")
    var objectId: String = ""

    /**
     * 是否已使用
     */
    @SerializedName("is_used")
    var isUsed: Boolean = false
}
