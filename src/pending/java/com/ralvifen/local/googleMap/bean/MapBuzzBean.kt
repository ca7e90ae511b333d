/*
 * Holds one map item's data as Gson maps it from JSON through the SerializedName keys, and carries
 * it between Android components as a Parcelable. Two computed properties prepare it for display:
 * iconUrl reads an image URL out of the buzzData JSON text, and position turns the lat and lon
 * strings into a LatLng. Equality and hashing use only lat and lon, so two items at the same
 * coordinate strings count as one in sets and map keys. writeToParcel and createFromParcel must
 * keep the same field order and the same presence flags, or every later value is read back
 * shifted.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.tryGet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import java.util.Objects

import org.json.JSONObject

/**
 * isUpload is marked Transient, so Gson leaves it out of JSON mapping, while the parcel still
 * carries it as a trailing int.
 */
@Keep
class MapBuzzBean(
    @SerializedName("audit_status")
    var auditStatus: Int? = null,
    @SerializedName("bon_index_id")
    var bonIndexId: String? = null,
    @SerializedName("bon_index_type")
    var bonIndexType: Int? = null,
    @SerializedName("bon_index_userid")
    var bonIndexUserid: String? = null,
    @SerializedName("buzz_data")
    var buzzData: String? = null,
    @SerializedName("buzz_id")
    var buzzId: String? = null,
    @SerializedName("buzz_status")
    var buzzStatus: Int? = null,
    @SerializedName("buzz_type")
    var buzzType: Int? = null,
    @SerializedName("content_type")
    var contentType: Int? = null,
    @SerializedName("create_at")
    var createAt: String? = null,
    @SerializedName("ctype")
    var ctype: Int? = null,
    @SerializedName("detail")
    var detail: Detail? = null,
    @SerializedName("dtype")
    var dtype: Int? = null,
    @SerializedName("ext_data")
    var extData: String? = null,
    @SerializedName("is_del")
    var isDel: Int? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lon")
    var lon: String? = null,
    @SerializedName("min_api_version")
    var minApiVersion: String? = null,
    @SerializedName("privacy_status")
    var privacyStatus: Int? = null,
    @SerializedName("record_data")
    var recordData: String? = null,
    @SerializedName("region")
    var region: String? = null,
    @SerializedName("state_image_url")
    var stateImageUrl: String? = null,
    @SerializedName("trans_info")
    var transInfo: String? = null,
    @SerializedName("update_at")
    var updateAt: String? = null,
    @SerializedName("score")
    var score: Double? = null,
    @Transient
    var isUpload: Boolean = false
) : Parcelable {
    // Returns null when buzzData is null or empty; otherwise parses it as a JSON object and reads
    // "image_url", for example {"image_url":"a.png"} gives "a.png", while {} gives an empty string
    // because optString falls back to "" for a missing key.
    val iconUrl: String?
        get() = if (buzzData.isNullOrEmpty()) null else tryGet {
            // buzzData is a mutable property and cannot be smart-cast after the check above, so
            // the empty-string fallback only satisfies the type; text that is not a JSON object
            // makes the JSONObject constructor throw, inside tryGet.
            JSONObject(buzzData ?: "").optString("image_url")
        }

    val position: LatLng
        get() = LatLng(
            lat?.toDouble().orDefault(),
            lon?.toDouble().orDefault()
        )

    // Compares the raw strings, not the numbers, so "1.0" and "1.00" are unequal, and every other
    // field is ignored.
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is MapBuzzBean) return false
        if (this === other) return true
        return lat == other.lat && lon == other.lon
    }

    // Hashes the same two fields that equals compares, which keeps equal items in the same hash
    // bucket; Objects.hash accepts null values.
    override fun hashCode(): Int = Objects.hash(lat, lon)

    // Each nullable Int, Double or Detail is written as a flag followed by its value, or a lone
    // flag 0 when null: auditStatus 3 writes 1 then 3, and null writes only 0. Strings go straight
    // to writeString, which encodes null itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        auditStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(bonIndexId)
        bonIndexType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(bonIndexUserid)
        parcel.writeString(buzzData)
        parcel.writeString(buzzId)
        buzzStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        buzzType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        contentType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(createAt)
        ctype?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Detail is written inline through its own writeToParcel rather than writeParcelable, so
        // the reader must call Detail.CREATOR directly at the same position.
        detail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        dtype?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(extData)
        isDel?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(minApiVersion)
        privacyStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(recordData)
        parcel.writeString(region)
        parcel.writeString(stateImageUrl)
        parcel.writeString(transInfo)
        parcel.writeString(updateAt)
        score?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The Boolean goes out as 1 or 0 and is read back by testing for non-zero.
        parcel.writeInt(if (isUpload) 1 else 0)
    }

    // 0 means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR, which naming the companion object supplies.
    companion object CREATOR : Parcelable.Creator<MapBuzzBean> {
        override fun createFromParcel(parcel: Parcel): MapBuzzBean {
            // Kotlin evaluates arguments left to right, so each presence flag is read before its
            // value and the order matches the constructor parameters; a flag of 0 yields null and
            // skips reading a value.
            return MapBuzzBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MapBuzzBean?> {
            return arrayOfNulls(size)
        }
    }
}
