/*
 * Describes a location report for upload: a user id, a creation time, an opt string and a nested
 * infos block of device readings that holds a GPS block. Gson serializes it using the
 * @SerializedName keys where they are given and the Kotlin field names otherwise. Under Gson's
 * default settings, null fields are left out of the output. Both nested objects start out
 * non-null, so callers can assign infos.gps values directly without creating the objects first.
 */
package com.rallenia.obteto.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PublishLocalInfoModel {
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("create_time")
    var createTime: Int? = null

    @SerializedName("opt")
    var opt: String? = null

    @SerializedName("infos")
    var infos = InfosBean()

    @Keep
    class InfosBean {
        @SerializedName("client_work_type")
        var clientWorkType: Int? = null
        @SerializedName("event_time")
        var eventTime: Long? = null
        // Fields without @SerializedName, such as bat, use their Kotlin names as JSON keys.
        var bat: Int? = null
        var brightness: Int? = null
        var light: Int? = null
        var charge: Int? = null
        var network: String? = null
        var altitude: Double? = null
        var speed: Float? = null
        // Starts as an empty GPSInfoModel whose fields are all null, so they stay out of the
        // output until they are set.
        var gps = GPSInfoModel()
        var platform: Int = 1 // 1 代表android

        // @Keep on each nested class keeps its field names through shrinking, which the
        // un-annotated JSON keys depend on.
        @Keep
        class GPSInfoModel {
            var lon: Double? = null // 经度
            var lat: Double? = null // 纬度
            var acc: Float? = null //位置精度
            var pro: String? = null
            var cou: String? = null
            var ad: String? = null // 区域id
            var city: String? = null
            var dist: String? = null  //区县
            var aoi: String? = null // 	面状数据
            var flo: String? = null // 楼层
            var stre: String? = null // 街道
            @SerializedName("city_code")
            var cityCode: String? = null
            @SerializedName("ad_code")
            var adCode: String? = null
            @SerializedName("loc_type")
            var locType: Int? = null // 返回码
            @SerializedName("stre_num")
            var streNum: String? = null // 门牌号
            @SerializedName("bui_id")
            var buiId: Int? = null // POI所在建筑id
            @SerializedName("gps_acc")
            var gpsAcc: String? = null
        }
    }
}
