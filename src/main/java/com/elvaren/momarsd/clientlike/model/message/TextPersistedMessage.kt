package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.MessageFlagItem

/**
 * Reuses TextMessage encoding and parceling; only the message flags differ, and its own CREATOR
 * reads a parcel back as this type.
 */
@MessageFlag(
    values = [MessageFlagItem.DIRECT_PERSISTED_TEXT,
        MessageFlagItem.GROUP_PERSISTED_TEXT]
)
class TextPersistedMessage @JvmOverloads constructor(
    parcel: Parcel? = null
) : TextMessage(parcel) {

    companion object CREATOR : Parcelable.Creator<TextPersistedMessage> {
        override fun createFromParcel(parcel: Parcel): TextPersistedMessage {
            return TextPersistedMessage(parcel)
        }

        override fun newArray(size: Int): Array<TextPersistedMessage?> {
            return arrayOfNulls(size)
        }
    }
}
