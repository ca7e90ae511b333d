/*
 * A user id and state string that can be written to and read back from an Android Parcel.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserState(
    var userId: String = "",
    var state: String = ""
) : Parcelable {
  /**
   * Reads the fields in the order writeToParcel writes them, and !! throws if a null string comes
   * back.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(userId)
      writeString(state)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserState> = object : Parcelable.Creator<UserState> {
      override fun createFromParcel(parcel: Parcel): UserState {
        return UserState(parcel)
      }

      override fun newArray(size: Int): Array<UserState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
