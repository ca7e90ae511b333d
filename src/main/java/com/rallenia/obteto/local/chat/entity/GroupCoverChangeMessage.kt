/*
 * Carries a group cover update as a chat message: the group ID, the new cover value, a single
 * string of cover user IDs, and a group type number. JSON goes through Gson with the
 * @SerializedName keys and UTF-8 bytes. The Parcel path writes and reads the same four fields,
 * starting with groupType. The named companion object acts as the Parcelable CREATOR.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import java.nio.charset.Charset

@MessageTag(value = "ZL:GroupCoverChange", flag = 0)
class GroupCoverChangeMessage : MessageContent {

    /**
     * 组群ID
     */
    @SerializedName("group_id")
    var groupId: String = ""

    /**
     * 组群头像
     */
    @SerializedName("cover")
    var cover: String = ""

    /**
     * 组群头像人员
     */
    @SerializedName("cover_user_ids")
    var coverUserIds: String = ""

    /**
     * 组群类型
     */
    @SerializedName("group_type")
    var groupType: Int = 0

    constructor()

    /**
     * Parses into a temporary instance and copies its four fields across. If Gson yields null, for
     * example for empty data, the empty-string and zero defaults stay in place.
     */
    constructor(data: ByteArray) : this() {
        val mj = String(data)
        val model = GsonUtils.gson.fromJson(mj, GroupCoverChangeMessage::class.java)
        model?.let {
            groupType = it.groupType
            groupId = it.groupId
            cover = it.cover
            coverUserIds = it.coverUserIds
        }
    }

    /**
     * groupType comes first both here and in writeToParcel, unlike its place in the declarations.
     * The two methods must keep the same sequence, or every field shifts.
     */
    constructor(parcel: Parcel) : this() {
        groupType = ParcelUtils.readIntFromParcel(parcel)
        groupId = ParcelUtils.readFromParcel(parcel)
        cover = ParcelUtils.readFromParcel(parcel)
        coverUserIds = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Serialization failures are swallowed, and the caller receives a zero-length array.
     */
    override fun encode(): ByteArray {
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: java.lang.Exception) {
            ByteArray(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An instance method that never reads the receiver; it builds and returns a separate message.
     */
    fun obtain(
        groupId: String,
        cover: String,
        coverUserIds: String,
        groupType: Int
    ): GroupCoverChangeMessage {
        val message = GroupCoverChangeMessage()
        message.groupId = groupId
        message.cover = cover
        message.coverUserIds = coverUserIds
        message.groupType = groupType
        return message
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, groupType)
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, cover)
        ParcelUtils.writeToParcel(dest, coverUserIds)
    }

    companion object CREATOR : Parcelable.Creator<GroupCoverChangeMessage> {
        override fun createFromParcel(parcel: Parcel): GroupCoverChangeMessage {
            return GroupCoverChangeMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupCoverChangeMessage?> {
            return arrayOfNulls(size)
        }
    }
}
