/*
 * Holds one map marker item parsed by Gson from snake_case JSON keys, exposes it to the clustering
 * library as a ClusterItem, and lets it travel in a Parcel. The clustering position comes from the
 * lat and lon strings. Equality and hashing use those same two strings, so two items at the same
 * coordinates count as equal. Title and snippet are resolved from the stored keys through the
 * application context each time they are read.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.orDefault
import com.ralvifen.local.MainApp
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import java.util.Objects

@Keep
class MapBatteryBean(
    @SerializedName("cell_type")
    var cellType: Int? = null,
    @SerializedName("cell_id")
    var cellId: String? = null,
    @SerializedName("day_remain_num")
    var dayRemainNum: Int? = null,
    @SerializedName("day_total_num")
    var dayTotalNum: Int? = null,
    @SerializedName("effect_start_time")
    var effectStartTime: Long? = null,
    @SerializedName("effect_end_time")
    var effectEndTime: Long? = null,
    @SerializedName("cell_title_key")
    var cellTitleKey: String? = null,
    @SerializedName("cell_desc_key")
    var cellDescKey: String? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lon")
    var lon: String? = null,
    /**
     * 地图SDK 的 LatLng 是(lat=纬度，Lng=经度,alias(lon))
     */
    var currentLocation: LatLng? = null
) : ClusterItem, Parcelable {
    /**
     * Only lat and lon are compared, so items that differ in every other field but share
     * coordinates are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                other is MapBatteryBean &&
                (this === other || (lat == other.lat && lon == other.lon))

    }

    override fun getPosition(): LatLng =
        LatLng(lat?.toDouble().orDefault(), lon?.toDouble().orDefault())

    override fun getTitle(): String? = MainApp.getContext().getString(cellTitleKey)
    override fun getSnippet(): String? = MainApp.getContext().getString(cellDescKey)

    override fun hashCode() = Objects.hash(lat, lon)

    val iconUrl: String?
        get() = ""

    override fun describeContents(): Int = 0
    /**
     * Each nullable number is written as an int flag, 0 for null or 1 followed by the value; for
     * example cellType = null writes just 0, while cellType = 3 writes 1 then 3.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cellType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cellType!!)
        }
        out.writeString(cellId)
        if (dayRemainNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dayRemainNum!!)
        }
        if (dayTotalNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dayTotalNum!!)
        }
        if (effectStartTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(effectStartTime!!)
        }
        if (effectEndTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(effectEndTime!!)
        }
        // Strings are written without a flag because writeString accepts null.
        out.writeString(cellTitleKey)
        out.writeString(cellDescKey)
        out.writeString(lat)
        out.writeString(lon)
        out.writeParcelable(currentLocation, flags)
    }

    companion object CREATOR : Parcelable.Creator<MapBatteryBean> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, and each flag read decides
         * whether a second value is consumed, so changing either side alone shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): MapBatteryBean = MapBatteryBean(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<LatLng?>(MapBatteryBean::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MapBatteryBean?> = arrayOfNulls(size)
    }
}
