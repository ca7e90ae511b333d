/*
 * Carries a group invitation card as a chat message: the invite and group IDs, the group name, an
 * image URL with an image type, and the invite time. Gson maps these fields to JSON through their
 * @SerializedName keys, and encode emits UTF-8 bytes. The Parcel constructor and writeToParcel
 * move the six fields in one shared order. The companion supplies the CREATOR and a STATUS key
 * constant.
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

@MessageTag(value = "ZL:GroupInviteCard", flag = 3)
class GroupInviteCardMessage : MessageContent {

    /**
     * 邀请ID
     */
    @SerializedName("invite_id")
    var inviteId: String = ""

    /**
     * 组群ID
     */
    @SerializedName("group_id")
    var groupId: String = ""

    /**
     * 组群名称
     */
    @SerializedName("group_name")
    var groupName: String = ""

    /**
     * 组群图片链接
     */
    @SerializedName("image_url")
    var imageUrl: String = ""

    /**
     * 邀请时间
     */
    @SerializedName("invite_time")
    var inviteTime: Long = 0

    /**
     * 组群图片类型
     */
    @SerializedName("image_type")
    var imageType: Int = 0

    constructor()

    /**
     * Copies fields from a Gson-built instance only when parsing returns non-null. Otherwise every
     * field keeps its default, so empty data yields empty strings and zero for the time and the
     * type.
     */
    constructor(data: ByteArray) : this() {
        val mj = String(data)
        val model = GsonUtils.gson.fromJson(mj, GroupInviteCardMessage::class.java)
        model?.let {
            inviteId = it.inviteId
            groupId = it.groupId
            groupName = it.groupName
            inviteTime = it.inviteTime
            imageType = it.imageType
            imageUrl = it.imageUrl
        }
    }

    /**
     * The Parcel order is inviteId, groupId, groupName, inviteTime, imageType, imageUrl. imageUrl
     * comes last in both Parcel methods even though it is declared before inviteTime, so any
     * reordering must change both methods together.
     */
    constructor(parcel: Parcel) : this() {
        inviteId = ParcelUtils.readFromParcel(parcel)
        groupId = ParcelUtils.readFromParcel(parcel)
        groupName = ParcelUtils.readFromParcel(parcel)
        inviteTime = ParcelUtils.readLongFromParcel(parcel)
        imageType = ParcelUtils.readIntFromParcel(parcel)
        imageUrl = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Returns an empty array instead of throwing if Gson serialization fails.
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
     * Called on an existing instance but leaves that instance untouched; all six values go into a
     * fresh message.
     */
    fun obtain(
        inviteId: String,
        groupId: String,
        groupName: String,
        inviteTime: Long,
        imageType: Int,
        imageUrl: String
    ): GroupInviteCardMessage {
        val message = GroupInviteCardMessage()
        message.inviteId = inviteId
        message.groupId = groupId
        message.groupName = groupName
        message.inviteTime = inviteTime
        message.imageType = imageType
        message.imageUrl = imageUrl
        return message
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, inviteId)
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, groupName)
        ParcelUtils.writeToParcel(dest, inviteTime)
        ParcelUtils.writeToParcel(dest, imageType)
        ParcelUtils.writeToParcel(dest, imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInviteCardMessage> =
            object : Parcelable.Creator<GroupInviteCardMessage> {
                override fun createFromParcel(parcel: Parcel): GroupInviteCardMessage {
                    return GroupInviteCardMessage(parcel)
                }

                override fun newArray(size: Int): Array<GroupInviteCardMessage?> {
                    return arrayOfNulls(size)
                }
            }

        const val STATUS = "status"
    }
}
