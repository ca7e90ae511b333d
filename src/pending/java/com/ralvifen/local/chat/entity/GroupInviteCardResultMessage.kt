/*
 * Carries the reply to a group invitation card as a single isAgree integer, and getShowText turns
 * that reply into a localized line of text. The integer round-trips as JSON under is_agree through
 * encode and the ByteArray constructor. It also round-trips through a Parcel via writeToParcel and
 * the Parcel constructor.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.local.chat.R
import com.ralvifen.utils.GsonUtils
import com.google.gson.annotations.SerializedName
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import unnamed.ResourceUtil

@MessageTag(value = "ZL:GroupInviteCardResult", flag = 3)
class GroupInviteCardResultMessage : MessageContent {

    /**
     * Defaults to 1, so an instance decoded from empty bytes counts as accepted in getShowText.
     */
    @SerializedName("is_agree")
    var isAgree : Int = 1

    constructor()

    override fun encode(): ByteArray {
        return try {
            val str = GsonUtils.getGson().toJson(this)
            str.toByteArray(charset = Charset.forName("UTF-8"))
        } catch (e: Exception) {
            byteArrayOf()
        }
    }

    /**
     * Picks one of four string resources. isAgree equal to 1 selects a received string and any
     * other value selects a refused one, then isSender chooses between the you-first and
     * someone-first wording, and name fills the placeholder. For example, isAgree 0 with isSender
     * false formats someone_refused_you_invitation_of_in_group.
     */
    fun getShowText(name: String, isSender: Boolean): String{
        val resultText = if (isAgree == 1) {
            if (isSender) {
                String.format(ResourceUtil.getString(R.string.you_received_someone_invitation_of_in_group), name)
            } else {
                String.format(ResourceUtil.getString(R.string.someone_received_you_invitation_of_in_group), name)
            }
        } else {
            if (isSender) {
                String.format(ResourceUtil.getString(R.string.you_refused_someone_invitation_of_in_group), name)
            } else {
                String.format(ResourceUtil.getString(R.string.someone_refused_you_invitation_of_in_group), name)
            }
        }
        return resultText
    }

    /**
     * Builds a new instance, leaving the receiver unchanged.
     */
    fun obtain(isAgree: Int): GroupInviteCardResultMessage {
        val gc = GroupInviteCardResultMessage()
        gc.isAgree = isAgree
        return gc
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The only field, written as an int, so the Parcel constructor must read it back with the
        // int reader.
        ParcelUtils.writeToParcel(dest, isAgree)
    }

    constructor(parcel: Parcel) : this() {
        isAgree = ParcelUtils.readIntFromParcel(parcel).toInt()
    }

    /**
     * A null Gson result leaves isAgree at its default of 1.
     */
    constructor(data: ByteArray) : this() {
        val jsonStr = String(data)
        val rec = GsonUtils.getGson().fromJson(jsonStr, GroupInviteCardResultMessage::class.java)
        if (rec != null) {
            isAgree = rec.isAgree
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = InviteCardResultMessageCreator()
    }

    class InviteCardResultMessageCreator : Parcelable.Creator<GroupInviteCardResultMessage> {

        override fun createFromParcel(parcel: Parcel): GroupInviteCardResultMessage {
            return GroupInviteCardResultMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupInviteCardResultMessage?> {
            return arrayOfNulls(size)
        }
    }
}
