/*
 * Represents a chat message that records whether a group invitation card was accepted or refused,
 * using a single integer flag. The flag travels two ways: as UTF-8 JSON through encode and the
 * ByteArray constructor, and through Android Parcels through writeToParcel, the Parcel constructor
 * and CREATOR. getShowText turns the flag into a localized sentence, worded for whether the viewer
 * sent the message or received it.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.utils.GsonUtils

@MessageTag(value = "ZL:GroupInviteCardResult", flag = 3)
class GroupInviteCardResultMessage : MessageContent {
    @SerializedName("is_agree")
    var isAgree = 1

    constructor()

    constructor(parcel: Parcel) : this() {
        isAgree = ParcelUtils.readIntFromParcel(parcel)
    }

    constructor(data: ByteArray) : this() {

        val jsonStr = String(data)
        // An empty string makes fromJson return null, which leaves the default in place. Malformed
        // JSON is not caught here, so its exception propagates to the caller.
        val message = GsonUtils.gson.fromJson(jsonStr, GroupInviteCardResultMessage::class.java)
        if (null != message)
            this.isAgree = message.isAgree

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, isAgree)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        try {
            val jsonStr = GsonUtils.gson.toJson(this)
            return jsonStr.toByteArray(charset("UTF-8"))
        } catch (ignored: Exception) {
        }

        return ByteArray(0)
    }

    fun getShowText(name: String, isSender: Boolean): String {
        // For example, isAgree 0 with isSender true picks the "you refused" string and puts name
        // into its placeholder.
        return if (isAgree == 1) {
            if (isSender) {
                //你接受了 某某 的入群邀请
                String.format(getString(R.string.you_received_someone_invitation_of_in_group), name)
            } else {//某某接受了你的入群邀请
                String.format(getString(R.string.someone_received_you_invitation_of_in_group), name)
            }
        } else {
            if (isSender) {
                //你拒绝了某某的入群邀请
                String.format(getString(R.string.you_refused_someone_invitation_of_in_group), name)
            } else {
                String.format(getString(R.string.someone_refused_you_invitation_of_in_group), name)
            }
        }
    }

    /**
     * Builds a fresh instance and never reads the receiver's own field, so any instance can act as
     * the factory.
     */
    fun obtain(isAgree: Int): GroupInviteCardResultMessage {
        val obj = GroupInviteCardResultMessage()
        obj.isAgree = isAgree

        return obj
    }

    /**
     * The companion is named CREATOR so that Kotlin emits the static CREATOR field that Parcelable
     * requires. createFromParcel hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GroupInviteCardResultMessage> {
        override fun createFromParcel(parcel: Parcel): GroupInviteCardResultMessage {
            return GroupInviteCardResultMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupInviteCardResultMessage?> {
            return arrayOfNulls(size)
        }
    }
}
