/*
 * Holds one media item's type, image and video URLs with their pixel sizes, an item type and an
 * extra string, using Gson key names, and passes it between Android components as a Parcelable.
 * The extraMap property and the extra string are linked: setting extraMap stores its JSON in
 * extra, and the parcel constructor turns extra back into extraMap. Building the bean directly or
 * through Gson fills extra but leaves extraMap null.
 */
package com.rallenia.obteto.local.post.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil

data class StreamMediaBean(
    var type: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("image_width")
    var imageWidth: Int = 0,
    @SerializedName("image_height")
    var imageHeight: Int = 0,
    @SerializedName("video_width")
    var videoWidth: Int = 0,
    @SerializedName("video_height")
    var videoHeight: Int = 0,
    @SerializedName("video_url")
    var videoUrl: String? = "",
    var itemType: Int = 0,
    private var extra: String? = null
) : Parcelable {

    // Setting the map also stores its JSON form in extra
    var extraMap: Map<String, List<String>>? = null
        set(value) {
            field = value
            extra = GsonUtil.gson.toJson(field)
        }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a mismatch would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
        // Assigns through the setter, so extra is rewritten from the parsed map.
        extraMap = GsonUtil.gson.fromJson<Map<String, List<String>>>(
            extra,
            object : TypeToken<Map<String, List<String>>>() {}.type
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
        parcel.writeString(videoUrl)
        parcel.writeInt(itemType)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<StreamMediaBean> {
        override fun createFromParcel(parcel: Parcel): StreamMediaBean {
            return StreamMediaBean(parcel)
        }

        override fun newArray(size: Int): Array<StreamMediaBean?> {
            return arrayOfNulls(size)
        }
    }
}
