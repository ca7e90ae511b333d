/*
 * Carries a group-creation notice (group id, group name, creation time, member count) as custom
 * message content with two round-trip paths. encode and the ByteArray constructor convert it to
 * and from JSON keyed by the SerializedName names. writeToParcel and the Parcel constructor move
 * the same four fields through a Parcel. The Parcel path works only while writer and reader use
 * the same order, while the JSON path depends only on the key names.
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

@MessageTag(value = "ZL:GroupBuildUp", flag = 1)
class GroupBuildUpMessage : MessageContent {

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("group_name")
    var groupName: String = ""

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("member_num")
    var memberNum: Int = 0

    constructor()

    /**
     * Gson writes the fields under their SerializedName keys as UTF-8 bytes; any exception yields
     * an empty array instead of propagating to the caller.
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
     * Builds and fills a fresh instance and leaves the receiver untouched, so any instance, even
     * an empty one, can serve as the factory.
     */
    fun obtain(groupId: String, groupName: String, createTime: Long, memberNum: Int): GroupBuildUpMessage {
        val gb = GroupBuildUpMessage()
        gb.groupId = groupId
        gb.groupName = groupName
        gb.createTime = createTime
        gb.memberNum = memberNum
        return gb
    }

    /**
     * The order groupId, groupName, createTime, memberNum must match the Parcel constructor below,
     * because Parcel values are read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, groupId)
        ParcelUtils.writeToParcel(dest, groupName)
        ParcelUtils.writeToParcel(dest, createTime)
        ParcelUtils.writeToParcel(dest, memberNum)
    }

    constructor(parcel: Parcel) : this() {
        groupId = ParcelUtils.readFromParcel(parcel)
        groupName = ParcelUtils.readFromParcel(parcel)
        createTime = ParcelUtils.readLongFromParcel(parcel).toLong()
        memberNum = ParcelUtils.readIntFromParcel(parcel).toInt()
    }

    /**
     * If Gson returns null, as it does for the empty bytes a failed encode produces, every field
     * keeps its default of "" or 0.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val rec = GsonUtils.getGson().fromJson(jsonStr, GroupBuildUpMessage::class.java)
        if (rec != null) {
            groupId = rec.groupId
            groupName = rec.groupName
            createTime = rec.createTime
            memberNum = rec.memberNum
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = BuildUpMessageCreator()
    }

    class BuildUpMessageCreator : Parcelable.Creator<GroupBuildUpMessage> {

        override fun createFromParcel(parcel: Parcel): GroupBuildUpMessage {
            return GroupBuildUpMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupBuildUpMessage?> {
            return arrayOfNulls(size)
        }
    }
}
