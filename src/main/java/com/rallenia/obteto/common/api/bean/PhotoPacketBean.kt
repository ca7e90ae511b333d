/*
 * Tells whether a photo packet was unpacked and picked, using the companion's 0 and 1 values, plus
 * packed info and a packet list.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PhotoPacketBean : Serializable {

    companion object {
        /**
         * Both flags start at PACK_STATUS_NO, which is also what an absent key leaves.
         */
        const val PACK_STATUS_NO = 0
        const val PACK_STATUS_YES = 1
    }

    @SerializedName("is_unpack")
    val hadUnpacked = PACK_STATUS_NO

    @SerializedName("is_pick")
    var isPhotoPicked = PACK_STATUS_NO

    @SerializedName("parcel_info")
    var hadPackedInfo: PhotoPacketInfo? = null

    var packetList: List<PhotoPacketInfo>? = null

}
