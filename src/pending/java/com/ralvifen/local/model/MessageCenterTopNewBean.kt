/*
 * Message-center summary holding interactions and newFriends, parceled by handing each part to its
 * own parcel code in a fixed order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin without arguments, both properties default to freshly constructed
 * objects.
 */
@Keep
data class MessageCenterTopNewBean(
    val interactions: Interactions = Interactions(),
    @SerializedName("new_friends")
    val newFriends: NewFriends = NewFriends(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MessageCenterTopNewBean> {
        override fun createFromParcel(parcel: Parcel): MessageCenterTopNewBean {
            // Reads interactions first and then newFriends, matching writeToParcel. Swapping
            // either side would make each part read the other's bytes.
            return MessageCenterTopNewBean(
                Interactions.createFromParcel(parcel),
                NewFriends.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MessageCenterTopNewBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        interactions.writeToParcel(out, flags)
        newFriends.writeToParcel(out, flags)
    }
}
