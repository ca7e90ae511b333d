/*
 * Carries a group invitation card: invite id, group id and name, an image URL with an integer
 * image type, and the invite time. The JSON path (encode and the ByteArray constructor) uses the
 * SerializedName keys, so field order does not matter there. The Parcel path writes and reads the
 * six fields by position: three strings, then the long, the int and the final string. Its creator
 * is an anonymous object typed over the nullable message type rather than a named class.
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

@MessageTag(value = "ZL:GroupInviteCard", flag = 3)
class GroupInviteCardMessage : MessageContent {

    @SerializedName("invite_id")
    var inviteId: String = ""

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("group_name")
    var groupName: String = ""

    /**
     * Declared before inviteTime, but in the Parcel it travels last.
     */
    @SerializedName("image_url")
    var imageUrl: String = ""

    @SerializedName("invite_time")
    var inviteTime: Long = 0

    @SerializedName("image_type")
    var imageType: Int = 0

    constructor()

    /**
     * Any serialization exception results in an empty array.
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
     * Takes imageUrl last, after imageType. groupId, groupName and imageUrl are all Strings, so
     * only their position tells them apart.
     */
    fun obtain(inviteId: String, groupId: String, groupName: String, inviteTime: Long, imageType: Int, imageUrl: String): GroupInviteCardMessage {
        val gc = GroupInviteCardMessage()
        gc.inviteId = inviteId
        gc.groupId = groupId
        gc.groupName = groupName
        gc.inviteTime = inviteTime
        gc.imageType = imageType
        gc.imageUrl = imageUrl
        return gc
    }

    /**
     * The sequence is inviteId, groupId, groupName, inviteTime, imageType, imageUrl, and the
     * Parcel constructor reads in this same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, inviteId)
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, groupName)
        ParcelUtils.writeToParcel(dest, inviteTime)
        ParcelUtils.writeToParcel(dest, imageType)
        ParcelUtils.writeToParcel(dest, imageUrl)
    }

    constructor(parcel: Parcel) : this() {
        inviteId = ParcelUtils.readFromParcel(parcel)
        groupId = ParcelUtils.readFromParcel(parcel)
        groupName = ParcelUtils.readFromParcel(parcel)
        // The typed long and int readers must line up with the long and int written at the same
        // positions.
        inviteTime = ParcelUtils.readLongFromParcel(parcel).toLong()
        imageType = ParcelUtils.readIntFromParcel(parcel).toInt()
        imageUrl = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Absent keys keep their defaults, so JSON holding only group_id yields that groupId with
     * every other field "" or 0; a null result keeps all defaults.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val rec = GsonUtils.getGson().fromJson(jsonStr, GroupInviteCardMessage::class.java)
        if (rec != null) {
            inviteId = rec.inviteId
            groupId = rec.groupId
            groupName = rec.groupName
            inviteTime = rec.inviteTime
            imageType = rec.imageType
            imageUrl = rec.imageUrl
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val STATUS = "status"

        @JvmField
        val CREATOR: Parcelable.Creator<GroupInviteCardMessage?> = object : Parcelable.Creator<GroupInviteCardMessage?> {

            override fun createFromParcel(parcel: Parcel): GroupInviteCardMessage {
                return GroupInviteCardMessage(parcel)
            }

            override fun newArray(size: Int): Array<GroupInviteCardMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
