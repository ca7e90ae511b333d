/*
 * Holds invite-code data whose JSON keys are mapped through Gson's SerializedName annotations,
 * while type, code and from keep their property names. It also travels between components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and createFromParcel must use the
 * same field order and the same encodings. Any field added to one side must be added at the same
 * position on the other.
 */
package com.ralvifen.push.outlink.handle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from renaming or removing the class, which the name-based Gson
 * mapping depends on.
 */
@Keep
data class FriendInviteCodeInfo(
    var type:Int = 0,
    @SerializedName("userid")
    var userId: String?,
    @SerializedName("isFriend")
    var isFriend: Boolean = true,
    @SerializedName("isValid")
    var isValid: Boolean = false,
    @SerializedName("nickname")
    var nickName: String?,
    @SerializedName("group_id")
    var groupId: String?,
    @SerializedName("group_name")
    var groupName: String?,
    @SerializedName("group_pics")
    var groupPics: Array<String>?,
    @SerializedName("group_count")
    var groupCount: Int = 0,
    @SerializedName("code_ctime")
    var codeCtime: Long?,
    @SerializedName("code_etime")
    var codeEtime: Long?,
    var code: String?,
    var from: Int = 0
) : InvitationInfo(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(userId)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        out.writeInt(if (isFriend) 1 else 0)
        out.writeInt(if (isValid) 1 else 0)
        out.writeString(nickName)
        out.writeString(groupId)
        out.writeString(groupName)
        // A null array is written with a marker, and createStringArray returns null for it on the
        // reading side.
        out.writeStringArray(groupPics)
        out.writeInt(groupCount)
        // nullable longs are written as a presence flag followed by the value
        codeCtime?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)

        // Example: codeEtime = 1700 writes 1 then 1700, while null writes only 0; the reader reads
        // the long only after a nonzero flag.
        codeEtime?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(code)
        out.writeInt(from)
    }

    class ParcelCreator : Parcelable.Creator<FriendInviteCodeInfo> {

        override fun createFromParcel(parcel: Parcel): FriendInviteCodeInfo {
            return FriendInviteCodeInfo(
                type = parcel.readInt(),
                userId = parcel.readString(),
                isFriend = parcel.readInt() != 0,
                isValid = parcel.readInt() != 0,
                nickName = parcel.readString(),
                groupId = parcel.readString(),
                groupName = parcel.readString(),
                groupPics = parcel.createStringArray(),
                groupCount = parcel.readInt(),
                codeCtime = if (parcel.readInt() != 0) parcel.readLong() else null,
                codeEtime = if (parcel.readInt() != 0) parcel.readLong() else null,
                code = parcel.readString(),
                from = parcel.readInt(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FriendInviteCodeInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FriendInviteCodeInfo> = ParcelCreator()
    }
}
