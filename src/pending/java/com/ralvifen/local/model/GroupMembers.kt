/*
 * One group member as Gson reads it and as Android parcels it between components. writeToParcel
 * and CREATOR must keep the same field order, and booleans are stored as 0/1 ints. getNickname
 * resolves the displayed name lazily: an empty nickname is filled through getString with the app
 * context and usernameKey. The result then comes from GroupManagerService.getRemarkName, given the
 * user id and that nickname.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.ralvifen.common.utils.getString
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.MainApp
import com.google.gson.annotations.SerializedName

@Keep
data class GroupMembers(
    val userid: String = "",
    private var nickname: String = "",

    val profile: String = "",

    @SerializedName("join_time")
    val joinTime: Long = 0,

    @SerializedName("color_id")
    val colorId: Int = 0,

    @SerializedName("color_code")
    val colorCode: String? = "",

    var isSelected: Boolean = false,

    var isAtAll: Boolean = false,

    @SerializedName("user_nickname")
    var username: String = "",

    @SerializedName("nickname_key")
    var usernameKey: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<GroupMembers> = object : Creator<GroupMembers> {
            // Only colorCode is read without !!, which matches its nullable type. Any other string
            // written as null would throw here. The field order mirrors writeToParcel exactly.
            override fun createFromParcel(source: Parcel): GroupMembers {
                return GroupMembers(
                    source.readString()!!, source.readString()!!, source.readString()!!, source.readLong(),
                    source.readInt(), source.readString(), source.readInt() != 0, source.readInt() != 0,
                    source.readString()!!, source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GroupMembers?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userid)
        writeString(nickname)
        writeString(profile)
        writeLong(joinTime)
        writeInt(colorId)
        writeString(colorCode)
        // Booleans go into the Parcel as 1 or 0, and createFromParcel maps any nonzero int back to
        // true.
        writeInt(if (isSelected) 1 else 0)
        writeInt(if (isAtAll) 1 else 0)
        writeString(username)
        writeString(usernameKey)
    }

    // Falls back to the localized name for usernameKey, then applies the member's remark name
    fun getNickname(): String {
        if (TextUtils.isEmpty(nickname)) {
            // The filled value is stored, so later calls skip this lookup unless it came back
            // empty.
            setNickname(getString(MainApp.getContext(), usernameKey))
        }
        // The remark lookup runs on every call and its result is not stored, so nickname keeps the
        // name without the remark.
        return GroupManagerService.instance.getRemarkName(userid, nickname)
    }

    fun setNickname(nickname: String) {
        this.nickname = nickname
    }
}
