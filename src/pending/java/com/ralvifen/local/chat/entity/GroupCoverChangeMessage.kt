/*
 * Carries a group cover change (group id, cover value, cover user ids held in one string, group
 * type) as custom message content. encode and the ByteArray constructor round-trip it as JSON
 * keyed by SerializedName. writeToParcel and the Parcel constructor round-trip it through a
 * Parcel. Unlike the other group messages it writes groupType first, and the reader mirrors that
 * order.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset

@MessageTag(value = "ZL:GroupCoverChange", flag = MessageTag.NONE)
class GroupCoverChangeMessage : MessageContent {

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("cover")
    var cover: String = ""

    /**
     * Kept as a single string rather than a list, both in the JSON and in the Parcel.
     */
    @SerializedName("cover_user_ids")
    var coverUserIds: String = ""

    @SerializedName("group_type")
    var groupType: Int = 0

    constructor()

    /**
     * Serialization failures are swallowed and produce an empty array rather than an exception.
     */
    override fun encode(): ByteArray {
        return try {
            val str = GsonUtils.getGson().toJson(this)
            str.toByteArray(charset = Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    /**
     * Returns a new filled instance without modifying the receiver.
     */
    fun obtain(groupId: String, cover: String, coverUserIds: String, groupType: Int): GroupCoverChangeMessage {
        val gcc = GroupCoverChangeMessage()
        gcc.groupId = groupId
        gcc.cover = cover
        gcc.coverUserIds = coverUserIds
        gcc.groupType = groupType
        return gcc
    }

    /**
     * groupType goes first, then the three strings. Changing the order here or in the Parcel
     * constructor alone would shift every read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, groupType)
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, cover)
        ParcelUtils.writeToParcel(dest, coverUserIds)
    }

    constructor(parcel: Parcel) : this() {
        groupType = ParcelUtils.readIntFromParcel(parcel).toInt()
        groupId = ParcelUtils.readFromParcel(parcel)
        cover = ParcelUtils.readFromParcel(parcel)
        coverUserIds = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * A null Gson result leaves groupType at 0 and the three strings empty.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val rec = GsonUtils.getGson().fromJson(jsonStr, GroupCoverChangeMessage::class.java)
        if (rec != null) {
            groupType = rec.groupType
            groupId = rec.groupId
            cover = rec.cover
            coverUserIds = rec.coverUserIds
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CoverChangeMessageCreator()
    }

    /**
     * A named creator class, exposed through the JvmField CREATOR so Android can rebuild the
     * message from a Parcel.
     */
    class CoverChangeMessageCreator : Parcelable.Creator<GroupCoverChangeMessage> {

        override fun createFromParcel(parcel: Parcel): GroupCoverChangeMessage {
            return GroupCoverChangeMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupCoverChangeMessage?> {
            return arrayOfNulls(size)
        }
    }
}
