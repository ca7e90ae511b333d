/*
 * Describes a landmark marker for the Google Maps clustering utility. Gson fills the fields from
 * JSON, and `ClusterItem.getPosition` turns `lat` and `lon` into a `LatLng` that a cluster manager
 * uses to place and group markers. `equals` and `hashCode` look only at the coordinates, so two
 * beans at the same position count as one in a set or map even when their ids differ.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.rallenia.obteto.common.utils.orDefault
import java.util.Objects
import kotlin.jvm.Transient

/**
 * `isUpload` is a JVM transient field, so Gson skips it and it stays false on every parsed bean.
 */
@Keep
class LandmarkBean(@SerializedName("badge_url") var badgeUrl : String? = null,
    @SerializedName("ctype") var ctype : Int? = null,
    @SerializedName("dtype") var dtype : Int? = null,
    @SerializedName("icon_url") var iconUrl : String? = null,
    @SerializedName("landmark_id") var landmarkId : String? = null,
    @SerializedName("lat") var lat : Double? = null,
    @SerializedName("lon") var lon : Double? = null,
    @SerializedName("min_api_version") var minApiVersion : String? = null,
    @SerializedName("name_key") var nameKey : String? = null,
    @SerializedName("type") var type : String? = null,
    @Transient var isUpload: Boolean = false
) : ClusterItem {

    // Two landmarks are equal when they share the same position.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Null or any non-`LandmarkBean` fails the safe cast and compares unequal.
        val bean = other as? LandmarkBean ?: return false

        // Two beans whose `lat` and `lon` are both null compare equal.
        if (lat != bean.lat || lon != bean.lon) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields `equals` compares, so equal beans land in the same bucket.
        return Objects.hash(lat, lon)
    }

    /**
     * Null coordinates pass through `orDefault` so `LatLng` receives plain doubles.
     */
    override fun getPosition(): LatLng =
        LatLng(lat.orDefault(), lon.orDefault())

    /**
     * The clustering library gets no title or snippet for this item.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
