/*
 * Describes a group ownership transfer message that holds the new and old owners' names and ids.
 * It is encoded to UTF-8 JSON for the IM library and rebuilt from those bytes. It is also parceled
 * field by field, and the Parcel constructor reads in exactly the order writeToParcel writes.
 * containsId lets callers check whether a user took part in the transfer, and showText builds the
 * localized notice that names the new owner.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.utils.GsonUtils

@MessageTag(value = "ZL:GroupTransfer", flag = 3)
class GroupTransferMessage : MessageContent {
    @SerializedName("new_group_owner_name")
    var newGroupOwnerName = ""

    @SerializedName("new_group_owner_id")
    var newGroupOwnerId = ""

    @SerializedName("old_group_owner_name")
    var oldGroupOwnerName = ""

    @SerializedName("old_group_owner_id")
    var oldGroupOwnerId = ""

    constructor()

    /**
     * Reads must follow the same order as writeToParcel: new name, new id, old name, old id.
     * Swapping any two would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        newGroupOwnerName = ParcelUtils.readFromParcel(parcel)
        newGroupOwnerId = ParcelUtils.readFromParcel(parcel)
        oldGroupOwnerName = ParcelUtils.readFromParcel(parcel)
        oldGroupOwnerId = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * Keys missing from the JSON keep their "" defaults, because Gson starts from the no-arg
     * constructor. Malformed JSON throws out of this constructor.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val message = GsonUtils.gson.fromJson(jsonStr, GroupTransferMessage::class.java)
        if (null != message) {
            newGroupOwnerName = message.newGroupOwnerName
            newGroupOwnerId = message.newGroupOwnerId
            oldGroupOwnerName = message.oldGroupOwnerName
            oldGroupOwnerId = message.oldGroupOwnerId
        }
    }

    fun containsId(userId: String): Boolean {
        // For example, with new id "a" and old id "b", both "a" and "b" return true and any other
        // id returns false.
        return TextUtils.equals(newGroupOwnerId, userId)
                || TextUtils.equals(oldGroupOwnerId, userId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, newGroupOwnerName)
        ParcelUtils.writeToParcel(dest, newGroupOwnerId)
        ParcelUtils.writeToParcel(dest, oldGroupOwnerName)
        ParcelUtils.writeToParcel(dest, oldGroupOwnerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any serialization exception yields an empty array instead of throwing.
     */
    override fun encode(): ByteArray {
        try {
            val jsonStr = GsonUtils.gson.toJson(this)
            return jsonStr.toByteArray(charset("UTF-8"))
        } catch (_: Exception) {
        }
        return ByteArray(0)
    }

    val showText: String
        get() {
            // The displayed name comes from IMUtils, given the new owner's id and stored name. The
            // old owner does not appear in the text.
            val name = IMUtils.getRemarkNameById(newGroupOwnerId, newGroupOwnerName)
            return String.format(getString(R.string.message_chat_group_tips_newowner), name)
        }

    /**
     * Copies all four values into a new instance without touching the receiver.
     */
    fun obtain(
        newGroupOwnerName: String,
        newGroupOwnerId: String,
        oldGroupOwnerName: String,
        oldGroupOwnerId: String
    ): GroupTransferMessage {
        val obj = GroupTransferMessage()
        obj.newGroupOwnerName = newGroupOwnerName
        obj.newGroupOwnerId = newGroupOwnerId
        obj.oldGroupOwnerName = oldGroupOwnerName
        obj.oldGroupOwnerId = oldGroupOwnerId
        return obj
    }

    companion object CREATOR : Parcelable.Creator<GroupTransferMessage> {
        override fun createFromParcel(parcel: Parcel): GroupTransferMessage {
            return GroupTransferMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupTransferMessage?> {
            return arrayOfNulls(size)
        }
    }
}
