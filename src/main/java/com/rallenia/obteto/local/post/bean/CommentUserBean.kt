/*
 * Carries a commenter's nickname, profile and user id across Parcel boundaries with hand-written
 * Parcelable code.
 */
package com.rallenia.obteto.local.post.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommentUserBean(
    var nickName: String? = null,
    var profile: String? = null,
    var userId: String? = null,
): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them, so adding a field means
     * changing both in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(profile)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, and naming the companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<CommentUserBean> {
        override fun createFromParcel(parcel: Parcel): CommentUserBean {
            return CommentUserBean(parcel)
        }

        override fun newArray(size: Int): Array<CommentUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
