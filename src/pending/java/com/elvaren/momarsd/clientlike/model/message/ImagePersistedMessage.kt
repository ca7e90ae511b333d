package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.MessageFlagItem

/**
 * 持久化图片消息实体类
 */

@MessageFlag(
    [
        MessageFlagItem.DIRECT_PERSISTED_IMAGE,
        MessageFlagItem.GROUP_PERSISTED_IMAGE
    ]
)
/**
 * Same fields and wire format as ImageMessage; only the registered flags differ, and its own
 * CREATOR reads a parcel back as this type.
 */
class ImagePersistedMessage @JvmOverloads constructor(
    parcel: Parcel? = null
) : ImageMessage(parcel) {

    companion object CREATOR : Parcelable.Creator<ImagePersistedMessage> {
        override fun createFromParcel(parcel: Parcel): ImagePersistedMessage {
            return ImagePersistedMessage(parcel)
        }

        override fun newArray(size: Int): Array<ImagePersistedMessage?> {
            return arrayOfNulls(size)
        }
    }
}
