/*
 * One photo packet: an id and total capacity, read-only from Kotlin, plus a writable remaining
 * capacity and a name.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PhotoPacketInfo : Serializable {

    @SerializedName("parcel_id")
    val id = 0

    @SerializedName("parcel_capacity")
    val capacity = 0

    @SerializedName("surplus_capacity")
    var remainCapacity = 0

    /**
     * Read from the key name, as it carries no annotation.
     */
    var name: String? = null


}
