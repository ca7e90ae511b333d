/*
 * Packet state from JSON: two Int flags using the companion constants, the chosen packet, and the
 * packet list.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PhotoPacketBean : Serializable {

    @SerializedName("is_pick")
    var isPhotoPicked = PACK_STATUS_NO

    @SerializedName("is_unpack")
    var hadUnpacked = PACK_STATUS_NO
        /**
         * Gson writes fields directly, so this only stops Kotlin callers from changing it.
         */
        private set

    @SerializedName("parcel_info")
    var hadPackedInfo: PhotoPacketInfo? = null

    var packetList: List<PhotoPacketInfo>? = null


    companion object {
        const val PACK_STATUS_NO = 0
        const val PACK_STATUS_YES = 1
    }
}
