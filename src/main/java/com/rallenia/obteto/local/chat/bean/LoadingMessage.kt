/*
 * Declares a message content type registered under its tag whose parceled and encoded forms carry
 * no data, and the CREATOR companion rebuilds instances through the parcel constructor, which
 * reads nothing back.
 */
package com.rallenia.obteto.local.chat.bean

import android.os.Parcel
import android.os.Parcelable
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent

@MessageTag(value = "ZL:LoadingMessage", flag = 0)
class LoadingMessage : MessageContent {

  var msgId :String? = null

  constructor() {
  }

  constructor(parcel: Parcel) : this() {

  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {

  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Encoding yields zero bytes, so the payload holds none of the fields.
   */
  override fun encode(): ByteArray {
    return ByteArray(0)
  }

  companion object CREATOR : Parcelable.Creator<LoadingMessage> {
    override fun createFromParcel(parcel: Parcel): LoadingMessage {
      return LoadingMessage(parcel)
    }

    override fun newArray(size: Int): Array<LoadingMessage?> {
      return arrayOfNulls(size)
    }
  }

}
