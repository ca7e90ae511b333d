/*
 * Holds post content fields that Gson fills from snake_case keys and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the seven fields in
 * one fixed order, so the two must always change together.
 */
package com.rallenia.obteto.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentData(
    @SerializedName("activity_title")
    var activityTitle: String?,
    @SerializedName("group_id")
    var groupId: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("introduction")
    var introduction: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("vote_id")
    var voteId: String?,
    @SerializedName("options")
    var options: ArrayList<String>?,
) : Parcelable {
  /**
   * Reads values by position. Reordering these reads without matching writeToParcel would put
   * values into the wrong properties.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.createStringArrayList()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(activityTitle)
    parcel.writeString(groupId)
    parcel.writeString(imageUrl)
    parcel.writeString(introduction)
    parcel.writeString(name)
    parcel.writeString(voteId)
    // A null options list survives the trip, since createStringArrayList reads it back as null.
    parcel.writeStringList(options)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContentData> {
    override fun createFromParcel(parcel: Parcel): ContentData {
      return ContentData(parcel)
    }

    override fun newArray(size: Int): Array<ContentData?> {
      return arrayOfNulls(size)
    }
  }
}
