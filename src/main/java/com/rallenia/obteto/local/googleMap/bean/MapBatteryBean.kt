/*
 * Holds one battery point on the map. It is read from JSON through the serialized names and passed
 * between components as a Parcelable. Map clustering and marker code use it as a ClusterItem and
 * an IMarkerBean, with title, snippet and position rebuilt from its fields on every call.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.widget.IMarkerBean
import java.util.Objects
import kotlinx.parcelize.Parcelize

/**
 * 描述: 地图点位结构
 */
@Keep
@Parcelize
class MapBatteryBean(
    @SerializedName("cell_type")            // 电池类型
    var cellType: Int? = null,
    @SerializedName("cell_id")              // 电池ID
    var cellId: String? = null,
    @SerializedName("day_remain_num")       // 剩余可领取数量
    var dayRemainNum: Int? = null,
    @SerializedName("day_total_num")        // 每日可领取数量
    var dayTotalNum: Int? = null,
    @SerializedName("effect_start_time")    // 电池开始生效时间
    var effectStartTime: Long? = null,
    @SerializedName("effect_end_time")      // 电池结束生效时间
    var effectEndTime: Long? = null,
    @SerializedName("cell_title_key")       // 标题key
    var cellTitleKey: String? = null,
    @SerializedName("cell_desc_key")        // 描述key
    var cellDescKey: String? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lon")
    var lon: String? = null,
    var currentLocation: LatLng? = null
) : ClusterItem, Parcelable, IMarkerBean {
    /**
     * The text is looked up through the app instance on each call, so it follows the current
     * cellTitleKey instead of a stored string.
     */
    override fun getTitle(): String = MainApp.instance.getString(cellTitleKey)

    override fun getSnippet(): String = MainApp.instance.getString(cellDescKey)

    override fun getPosition(): LatLng = LatLng(lat?.toDouble().orDefault(), lon?.toDouble().orDefault())

    override fun getIconUrl(): String = ""

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is MapBatteryBean) {
            if (this === other) {
                true
            } else {
                // Identity uses only the raw coordinate strings. Two beans with different cellId
                // at the same lat and lon are equal, but "1.0" and "1.00" are not.
                lat == other.lat && lon == other.lon
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal beans get equal hash codes.
        return Objects.hash(lat , lon)
    }
}
