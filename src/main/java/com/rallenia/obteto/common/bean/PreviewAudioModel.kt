/*
 * Holds one preview audio item that Gson fills from the JSON keys shown and that Android can pass
 * between components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.rallenia.obteto.common.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PreviewAudioModel(
        @SerializedName("audioUrl")
        val audioUrl:String,
        @SerializedName("keyword")
        val keyword:String,
        @SerializedName("autoPlay")
        val autoPlay:Boolean,
        @SerializedName("emotion_color")
        val emotionColor:String,
        @SerializedName("bubble_treadUrl")
        val bubbleTreadUrl:String  ="") : Parcelable {

   /**
    * Reads the fields in the exact order writeToParcel writes them. Any null string becomes empty,
    * so a missing bubble URL reads back as "".
    */
   constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readByte() != 0.toByte(),
            parcel.readString().orEmpty(),
           parcel.readString().orEmpty()) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(audioUrl)
      parcel.writeString(keyword)
      // The boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
      parcel.writeByte(if (autoPlay) 1 else 0)
      parcel.writeString(emotionColor)
      parcel.writeString(bubbleTreadUrl)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<PreviewAudioModel> {
      override fun createFromParcel(parcel: Parcel): PreviewAudioModel { return PreviewAudioModel(parcel) }
      override fun newArray(size: Int): Array<PreviewAudioModel?> { return arrayOfNulls(size) }
   }
}
