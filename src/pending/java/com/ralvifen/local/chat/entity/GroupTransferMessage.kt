/*
 * Group-owner transfer message for the Rong IM SDK, carrying the new and old owner's name and id.
 * The same four fields travel two ways: as JSON through encode and the byte-array constructor, and
 * through a Parcel via writeToParcel and the Parcel constructor that CREATOR calls. getShowText
 * builds a tip about the new owner, and containsId checks whether a user is either owner.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ralvifen.local.chat.R
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import kotlin.text.Charsets
import unnamed.ConversationRules
import unnamed.ResourceUtil

/**
 * 群主转让消息
 */
@MessageTag(value = "ZL:GroupTransfer", flag = MessageTag.ISPERSISTED or MessageTag.ISCOUNTED)
class GroupTransferMessage : MessageContent {
    // 新群主名
    @SerializedName("new_group_owner_name")
    var newGroupOwnerName: String = ""
    // 新群主id
    @SerializedName("new_group_owner_id")
    var newGroupOwnerId: String = ""
    // 旧群主名
    @SerializedName("old_group_owner_name")
    var oldGroupOwnerName: String = ""
    // 旧群主id
    @SerializedName("old_group_owner_id")
    var oldGroupOwnerId: String = ""

    /**
     * Leaves all four fields as empty strings.
     */
    constructor()

    /**
     * Reads the fields in the exact order writeToParcel writes them, so reordering either side
     * shifts every value into the wrong field.
     */
    constructor(p: Parcel) {
        newGroupOwnerName = ParcelUtils.readFromParcel(p)
        newGroupOwnerId = ParcelUtils.readFromParcel(p)
        oldGroupOwnerName = ParcelUtils.readFromParcel(p)
        oldGroupOwnerId = ParcelUtils.readFromParcel(p)
    }

    /** 是否包含该用户id */
    fun containsId(userId: String): Boolean {
        // TextUtils.equals treats two nulls as equal. Example: with new owner "42" and old owner
        // "7", userId "7" gives true and "9" gives false.
        return TextUtils.equals(newGroupOwnerId, userId) || TextUtils.equals(oldGroupOwnerId, userId)
    }

    /** 转成Json */
    override fun encode(): ByteArray {
        // The JSON keys come from the @SerializedName annotations, such as new_group_owner_id. Any
        // exception yields an empty array instead of propagating.
        return try {
            GsonUtils.gson.toJson(this).toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }

    }

    fun getShowText(): String {
        // Only the new owner appears in the tip. The name returned for the stored id and name
        // fills the resource string's format slot.
        val newName = ConversationRules.ChatTypeCheck.getDisplayName(newGroupOwnerId, newGroupOwnerName)
        return String.format(ResourceUtil.getString(R.string.message_chat_group_tips_newowner), newName)
    }

    /** 构建自己的消息体 */
    fun obtain(newGroupOwnerName: String, newGroupOwnerId: String, oldGroupOwnerName: String, oldGroupOwnerId: String): GroupTransferMessage {
        // Builds and returns a separate instance and leaves the receiver's own fields untouched.
        val message = GroupTransferMessage()
        message.newGroupOwnerName = newGroupOwnerName
        message.newGroupOwnerId = newGroupOwnerId
        message.oldGroupOwnerName = oldGroupOwnerName
        message.oldGroupOwnerId = oldGroupOwnerId
        return message
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, newGroupOwnerName)
        ParcelUtils.writeToParcel(dest, newGroupOwnerId)
        ParcelUtils.writeToParcel(dest, oldGroupOwnerName)
        ParcelUtils.writeToParcel(dest, oldGroupOwnerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(data: ByteArray) {
        // Decodes as UTF-8 to match encode, then copies the fields from Gson's temporary instance.
        // When fromJson returns null, as Gson does for empty input, the fields stay empty strings.
        val jsonStr = String(data, Charsets.UTF_8)
        val message = GsonUtils.gson.fromJson(jsonStr, GroupTransferMessage::class.java)
        if (message != null) {
            newGroupOwnerName = message.newGroupOwnerName
            newGroupOwnerId = message.newGroupOwnerId
            oldGroupOwnerName = message.oldGroupOwnerName
            oldGroupOwnerId = message.oldGroupOwnerId
        }
    }


    class GroupTransferMessageCreator : Parcelable.Creator<GroupTransferMessage> {
        override fun createFromParcel(source: Parcel): GroupTransferMessage {
            return GroupTransferMessage(source)
        }

        override fun newArray(size: Int): Array<GroupTransferMessage?> {
            return arrayOfNulls(size)
        }
    }


    companion object {

        @JvmField
        val CREATOR = GroupTransferMessageCreator()
    }


}
