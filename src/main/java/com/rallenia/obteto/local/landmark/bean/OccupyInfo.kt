/*
 * Holds one occupation record that Gson fills from snake_case JSON keys and that moves between
 * Android components as a Parcelable. The secondary constructor and writeToParcel must handle the
 * eight fields in the same order. convertName shows a friend-relation nickname in place of the
 * stored nickName when one exists.
 */
package com.rallenia.obteto.local.landmark.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import service.friend.friendRelationManager

/**
 * 占领信息
 */
@Keep
data class OccupyInfo(@SerializedName("expect_end_at") var expectEndAt: Long? = null,
                      @SerializedName("nick_name") var nickName:String? = null,
                      var price: Int? = null,
                      var profile: String? = null,
                      @SerializedName("protect_end_at") var protectEndAt: Long? = null,
                      @SerializedName("record_id") var recordId:String? = null,
                      @SerializedName("start_at") var startAt: Long? = null,
                      @SerializedName("user_id") var userId: String? = null
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The nullable Long and Int
     * fields go through readValue, so a written null comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()) {
    }

    /**
     * 备注名称转换，获取不到备注就使用昵称
     */
    val convertName: String?
        get() {
            // With no userId, name stays null. An unknown friend, or one without a nickname, gives
            // an empty string. Both cases fall back to nickName below.
            val name = userId?.let { friendRelationManager.getFriend(it)?.nickname ?: "" }
            return if (TextUtils.isEmpty(name)) nickName else name
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(expectEndAt)
        parcel.writeString(nickName)
        parcel.writeValue(price)
        parcel.writeString(profile)
        parcel.writeValue(protectEndAt)
        parcel.writeString(recordId)
        parcel.writeValue(startAt)
        parcel.writeString(userId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccupyInfo> {
        override fun createFromParcel(parcel: Parcel): OccupyInfo {
            return OccupyInfo(parcel)
        }

        override fun newArray(size: Int): Array<OccupyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
