/*
 * Holds one map post as parsed by Gson from the server's snake_case JSON, and lets it act as a map
 * marker that can be passed between Android components as a Parcelable. Its icon URL is read from
 * the JSON text in buzzData, and its map position comes from the lat and lon strings. Equality and
 * hashing use only the coordinates, so two posts at the same spot count as one in sets and maps
 * whatever their ids. isUpload is transient, so Gson skips it by default.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.local.googleMap.widget.IMarkerBean
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.util.Objects

/**
 * 地图的bean
 */
@Keep
@Parcelize
class MapBuzzBean(
    @SerializedName("audit_status") var auditStatus: Int? = null,
    @SerializedName("bon_index_id") var bonIndexId: String? = null,
    @SerializedName("bon_index_type") var bonIndexType: Int? = null,
    @SerializedName("bon_index_userid") var bonIndexUserid: String? = null,
    @SerializedName("buzz_data") var buzzData: String? = null,
    @SerializedName("buzz_id") var buzzId: String? = null,
    @SerializedName("buzz_status") var buzzStatus: Int? = null,
    @SerializedName("buzz_type") var buzzType: Int? = null,
    @SerializedName("content_type") var contentType: Int? = null,
    @SerializedName("create_at") var createAt: String? = null,
    @SerializedName("ctype") var ctype: Int? = null,
    @SerializedName("detail") var detail: Detail? = null,
    @SerializedName("dtype") var dtype: Int? = null,
    @SerializedName("ext_data") var extData: String? = null,
    @SerializedName("is_del") var isDel: Int? = null,
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("lon") var lon: String? = null,
    @SerializedName("min_api_version") var minApiVersion: String? = null,
    @SerializedName("privacy_status") var privacyStatus: Int? = null,
    @SerializedName("record_data") var recordData: String? = null,
    @SerializedName("region") var region: String? = null,
    @SerializedName("state_image_url") var stateImageUrl: String? = null,
    @SerializedName("trans_info") var transInfo: String? = null,
    @SerializedName("update_at") var updateAt: String? = null,
    @SerializedName("score") var score: Double? = null,
    @Transient var isUpload: Boolean = false,
) : IMarkerBean, Parcelable {

    // Returns null without parsing when buzzData is null or empty; otherwise it parses buzzData as
    // a JSON object inside tryGet and takes its "image_url" field.
    override fun getIconUrl(): String? = if (buzzData.isNullOrEmpty()) null else tryGet {
        JSONObject(buzzData ?: "").optString("image_url")
    }

    // Built again from the strings on every read; a null lat or lon passes null to orDefault.
    val position: LatLng
        get() = LatLng(
            (lat?.toDouble()).orDefault(),
            (lon?.toDouble()).orDefault()
        )

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is MapBuzzBean) {
            false
        } else {
            if (this === other) {
                true
            } else {
                // Compares the raw strings, not the numbers, so lat "31.2" and "31.20" are not
                // equal.
                lat == other.lat && lon == other.lon
            }
        }
    }

    // Hashes the same two fields that equals compares, so equal beans get equal hashes.
    override fun hashCode(): Int = Objects.hash(lat, lon)
}
