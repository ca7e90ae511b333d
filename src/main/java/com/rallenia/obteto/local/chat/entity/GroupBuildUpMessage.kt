/*
 * Carries a group-creation notice as a chat message: the group ID, name, creation time and member
 * count. Gson converts the message to and from UTF-8 JSON using the @SerializedName keys.
 * writeToParcel and the Parcel constructor copy the same four fields in matching order. The named
 * companion object also serves as the Parcelable CREATOR.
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

@MessageTag(value = "ZL:GroupBuildUp", flag = 1)
class GroupBuildUpMessage : MessageContent {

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
     * 创建时间
     */
    @SerializedName("create_time")
    var createTime: Long = 0

    /**
     * 组群成员数量
     */
    @SerializedName("member_num")
    var memberNum: Int = 0

    constructor()

    /**
     * Gson fills a separate instance, and its fields are then copied onto this one. A null result,
     * which Gson returns for empty input, leaves the defaults: empty strings and zeros.
     */
    constructor(data: ByteArray) : this() {
        val mj = String(data)
        val model = GsonUtils.gson.fromJson(mj, GroupBuildUpMessage::class.java)
        model?.let {
            groupId = it.groupId
            groupName = it.groupName
            createTime = it.createTime
            memberNum = it.memberNum
        }
    }

    constructor(parcel: Parcel) : this() {
        groupId = ParcelUtils.readFromParcel(parcel)
        groupName = ParcelUtils.readFromParcel(parcel)
        createTime = ParcelUtils.readLongFromParcel(parcel)
        memberNum = ParcelUtils.readIntFromParcel(parcel)
    }

    /**
     * Any exception thrown while serializing produces an empty array instead of propagating to the
     * caller.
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
     * Declared on the instance, not the companion. It ignores the receiver's own fields and
     * returns a new message built only from the arguments.
     */
    fun obtain(
        groupId: String,
        groupName: String,
        createTime: Long,
        memberNum: Int
    ): GroupBuildUpMessage {
        val message = GroupBuildUpMessage()
        message.groupId = groupId
        message.groupName = groupName
        message.createTime = createTime
        message.memberNum = memberNum
        return message
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, groupName)
        ParcelUtils.writeToParcel(dest, createTime)
        ParcelUtils.writeToParcel(dest, memberNum)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which
     * Android needs in order to unparcel the message.
     */
    companion object CREATOR : Parcelable.Creator<GroupBuildUpMessage> {
        override fun createFromParcel(parcel: Parcel): GroupBuildUpMessage {
            return GroupBuildUpMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupBuildUpMessage?> {
            return arrayOfNulls(size)
        }
    }
}
