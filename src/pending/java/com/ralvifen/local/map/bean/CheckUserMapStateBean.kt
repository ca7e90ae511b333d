/*
 * Holds six boolean state flags for the user's own and friends' user and map states, a toast state
 * and a hide-square state. Gson fills them through their SerializedName keys, and they are passed
 * between Android components as a Parcelable. The write and read order in writeToParcel and
 * Creator must match.
 */
package com.ralvifen.local.map.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckUserMapStateBean(
    @SerializedName("my_user_state")
    var myUserState: Boolean,
    @SerializedName("my_map_state")
    var myMapState: Boolean,
    @SerializedName("friends_user_state")
    var friendsUserState: Boolean,
    @SerializedName("friends_map_state")
    var friendsMapState: Boolean,
    @SerializedName("toast_state")
    var toastState: Boolean,
    @SerializedName("my_hide_square")
    var hideSquare: Boolean,
    ):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 for true and 0 for false, in constructor order.
        parcel.writeInt(if(myUserState) 1 else 0)
        parcel.writeInt(if(myMapState) 1 else 0)
        parcel.writeInt(if(friendsUserState) 1 else 0)
        parcel.writeInt(if(friendsMapState) 1 else 0)
        parcel.writeInt(if(toastState) 1 else 0)
        parcel.writeInt(if(hideSquare) 1 else 0)
    }
    class Creator : Parcelable.Creator<CheckUserMapStateBean> {
        override fun createFromParcel(parcel: Parcel): CheckUserMapStateBean {
            // Reads the six ints back in the written order, and any nonzero value becomes true.
            // Adding a field means changing both methods in the same position.
            return CheckUserMapStateBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CheckUserMapStateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckUserMapStateBean> = Creator()
    }
}
