/*
 * A map activity point that Gson fills from JSON, that the clustering library places through
 * getPosition, and that a multi-type list adapter tells apart by isDetail. It can also be passed
 * in a Parcel. Equality and hashCode use only the raw lat and lon strings, so items with the same
 * strings count as one in sets and maps. writeToParcel and CREATOR read and write the fields in
 * the same order, and each nullable number is preceded by a 1/0 presence int, so a change to one
 * side needs the same change to the other.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.utils.orDefault
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import java.util.Objects
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class ActivityCluster(
    @SerializedName("activity_conf")
    var activityConf: ActivityConf? = null,
    @SerializedName("activity_id")
    var activityId: String? = null,
    @SerializedName("activity_slot_id")
    var activitySlotId: String? = null,
    @SerializedName("collect_type")
    var collectType: Int? = null,
    @SerializedName("count")
    var count: Int = 1,
    @SerializedName("is_warm_up")
    var isWarmUp: Boolean? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lon")
    var lon: String? = null,
    @SerializedName("radius")
    var radius: Int? = null,
    @SerializedName("share_page_url")
    var sharePageUrl: String? = null,
    @Transient
    var isUpload: Boolean = false,
    @Transient
    var isDetail: Boolean = false,
    var currentLocation: LatLng? = null
) : ClusterItem, Parcelable, MultiItemEntity {
    override fun getPosition(): LatLng {
        return LatLng(lat?.toDouble().orDefault(), lon?.toDouble().orDefault())
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    fun getIconUrl(): String? {
        return activityConf?.iconImgFileName
    }

    /**
     * Detail rows report type 1 and all others 0; this is the item type the multi-type adapter
     * uses to choose a row kind.
     */
    override fun getItemType(): Int {
        return if (isDetail) 1 else 0
    }

    /**
     * Compares strings, not numbers, so lat "1.0" and lat "1" are unequal even though getPosition
     * gives the same point.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ActivityCluster) {
            return false
        }
        if (this === other) return true
        return lat == other.lat && lon == other.lon
    }

    override fun hashCode(): Int {
        return Objects.hash(lat, lon)
    }

    /**
     * Presence-flag scheme: collectType 3 writes 1 then 3, and null writes only 0. The nested
     * ActivityConf is written inline, so its layout sits between the flag and activityId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activityConf?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(activityId)
        parcel.writeString(activitySlotId)
        collectType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(count)
        isWarmUp?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(lat)
        parcel.writeString(lon)
        radius?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(sharePageUrl)
        parcel.writeInt(if (isUpload) 1 else 0)
        parcel.writeInt(if (isDetail) 1 else 0)
        // currentLocation is written last and read back with this class's loader.
        parcel.writeParcelable(currentLocation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates arguments left to right, and the parameter order matches the write order.
     * Each takeIf turns a 0 flag into null without reading a value slot.
     */
    companion object CREATOR : Parcelable.Creator<ActivityCluster> {
        override fun createFromParcel(parcel: Parcel): ActivityCluster {
            return ActivityCluster(
                parcel.readInt().takeIf { it != 0 }?.let { ActivityConf.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<LatLng?>(ActivityCluster::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ActivityCluster?> {
            return arrayOfNulls(size)
        }
    }
}
