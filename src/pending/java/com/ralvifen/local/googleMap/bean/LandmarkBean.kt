/*
 * Gson model of a landmark placed on a Google Map as a cluster item. getPosition builds its LatLng
 * from lat and lon through orDefault, and title and snippet are always null. Equality and hashing
 * use only the coordinates, so two beans with different landmarkId values at the same point count
 * as one in sets and maps.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep

import com.ralvifen.common.utils.orDefault
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

import java.util.Objects

@Keep
class LandmarkBean(
    @SerializedName("badge_url")
    var badgeUrl: String? = null,
    @SerializedName("ctype")
    var ctype: Int? = null,
    @SerializedName("dtype")
    var dtype: Int? = null,
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("landmark_id")
    var landmarkId: String? = null,
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lon")
    var lon: Double? = null,
    @SerializedName("min_api_version")
    var minApiVersion: String? = null,
    @SerializedName("name_key")
    var nameKey: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @Transient
    var isUpload: Boolean = false,
) : ClusterItem {

    override fun getPosition() = LatLng(lat.orDefault(), lon.orDefault())

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val landmarkBean = other as? LandmarkBean ?: return false
        return lat == landmarkBean.lat && lon == landmarkBean.lon
    }

    override fun hashCode() = Objects.hash(lat, lon)
}
