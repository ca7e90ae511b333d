/*
 * Describes one media item of a stream entry, readable by Gson and passable between Android
 * components as a Parcelable. The extra string and the extraMap property are kept in step.
 * Assigning extraMap re-encodes it as JSON into extra, and the parcel constructor decodes extra
 * back into extraMap. Only extra is written to the parcel, so the map travels as its JSON text.
 * equals, hashCode and toString cover the nine constructor fields and leave extraMap out.
 */
package com.ralvifen.local.post.bean

import android.os.Parcel
import android.os.Parcelable

import com.ralvifen.common.utils.GsonUtil
import com.google.gson.annotations.SerializedName

class StreamMediaBean(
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
    var extra: String? = null
):Parcelable {
    /**
     * Assigning this replaces extra with the map's JSON, so whichever of the two was assigned last
     * decides what gets parceled.
     */
    var extraMap: Map<String,List<String>>? = null
        set(value) {
            field = value
            extra = GsonUtil.gson.toJson(field)
        }

    companion object CREATOR : Parcelable.Creator<StreamMediaBean> {
        override fun createFromParcel(parcel: Parcel): StreamMediaBean {
            return StreamMediaBean(parcel)
        }

        override fun newArray(size: Int): Array<StreamMediaBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
    ) {
        // Rebuilds extraMap from the unparceled JSON; through the setter this also writes the
        // re-encoded JSON back into extra.
        extraMap = GsonUtil.gson.fromJson(extra, ExtraMapTypeToken().type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror the parcel constructor: type, imageUrl, the four sizes, videoUrl,
     * itemType, then extra.
     */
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

    /**
     * Compares extra as its JSON text rather than comparing extraMap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamMediaBean) return false

        if (type != other.type) return false
        if (imageUrl != other.imageUrl) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (videoWidth != other.videoWidth) return false
        if (videoHeight != other.videoHeight) return false
        if (videoUrl != other.videoUrl) return false
        if (itemType != other.itemType) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable strings use Kotlin's Any?.hashCode, which yields 0 for null, so missing values
        // hash without throwing. Fields combine with the usual 31 multiplier, in the same order
        // that equals checks them.
        var result = type.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageWidth.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + videoWidth.hashCode()
        result = 31 * result + videoHeight.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamMediaBean(type=$type, imageUrl=$imageUrl, imageWidth=$imageWidth, imageHeight=$imageHeight, videoWidth=$videoWidth, videoHeight=$videoHeight, videoUrl=$videoUrl, itemType=$itemType, extra=$extra)"
    }


}
