/*
 * Identifies one extra content object, nested in ContentInfo.objectList, and whether it is used.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ObjectInfo {

    /**
     * 额外内容的 id
     */
    @SerializedName("object_id")
    var objectId: String = ""

    @SerializedName("is_used")
    var isUsed: Boolean = false
}
