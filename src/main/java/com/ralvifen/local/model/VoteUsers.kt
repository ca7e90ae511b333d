/*
 * Wraps a page of voters and its last_id, parsed by Gson and parcelled as a whole. writeToParcel
 * writes lastId, then a null flag, and for a present list its size and each VoteUser through that
 * class's own writeToParcel. CREATOR reads back in the same order, so a null list comes back null
 * and an empty list comes back empty.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class VoteUsers(
        @SerializedName("last_id") var lastId: Int,
        @SerializedName("vote_users") var voteUsers: List<VoteUser>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lastId)
        val voteUsers = this.voteUsers
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (voteUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voteUsers.size)
            for (user in voteUsers) {
                user.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteUsers> {
        override fun createFromParcel(parcel: Parcel): VoteUsers {
            return VoteUsers(
                    parcel.readInt(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // Reached only when the flag is non-zero; for two voters the parcel holds
                        // lastId, 1, 2, then both users' fields.
                        val size = parcel.readInt()
                        ArrayList<VoteUser>(size).apply {
                            repeat(size) {
                                // VoteUser's creator reads exactly the fields its writeToParcel
                                // wrote, so the parcel position lands on the next item.
                                add(VoteUser.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<VoteUsers?> {
            return arrayOfNulls(size)
        }
    }
}
