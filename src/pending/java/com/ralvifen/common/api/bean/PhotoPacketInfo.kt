/*
 * One packet with id, name, total capacity and remaining capacity, read from JSON; outside this
 * class, only Gson can set id and capacity.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PhotoPacketInfo : Serializable {

    @SerializedName("parcel_id")
    var id: Int = 0
        private set

    var name: String? = null

    @SerializedName("parcel_capacity")
    var capacity: Int = 0
        private set

    @SerializedName("surplus_capacity")
    var remainCapacity: Int = 0

}
