/*
 * Holds one activity slot parsed from JSON by Gson and placed on a Google map: the clustering
 * library reads getPosition, getIconUrl passes on the nested config's icon name, and a multi-type
 * list adapter reads itemType. Equality depends only on the coordinate strings.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.googleMap.widget.IMarkerBean
import java.util.Objects
import kotlin.jvm.Transient
import kotlinx.parcelize.Parcelize

/**
 * Gson skips the transient isUpload and isDetail, and Parcelize writes only primary constructor
 * properties, so status goes back to 0 after a parcel round trip.
 */
@Keep
@Parcelize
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
) : ClusterItem, Parcelable, MultiItemEntity, IMarkerBean {

    /** Set to 1 once a collect request for this slot succeeded (MapViewModel.slotCollect). */
    var status: Int = 0

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getPosition(): LatLng =
        LatLng(lat?.toDouble().orDefault(), lon?.toDouble().orDefault())

    override fun getIconUrl(): String? = activityConf?.iconImgFileName

    /**
     * Compares the raw strings, so "1.5" and "1.50" differ, while slots with different activityId
     * at the same strings count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is ActivityCluster -> false
            else -> lat == other.lat && lon == other.lon
        }
    }

    override fun hashCode(): Int = Objects.hash(lat, lon)

    override val itemType: Int
        get() = when (isDetail) {
            true -> 1
            false -> 0
        }
}
