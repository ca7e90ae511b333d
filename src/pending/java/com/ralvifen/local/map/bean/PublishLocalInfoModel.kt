/*
 * Builds a Gson JSON report of a user's local state: user id, opt and create time at the top,
 * device readings under infos, and location detail under infos.gps. The nested objects are created
 * up front, so a caller can set fields in place without null checks, e.g. model.infos.gps.lat =
 * 30.5.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PublishLocalInfoModel {

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("opt")
    var opt: String? = null

    @SerializedName("create_time")
    var createTime: Int? = null

    /**
     * Non-null and built in advance; with Gson's default settings, any field left null is omitted
     * from the output.
     */
    @SerializedName("infos")
    var infos: InfosBean = InfosBean()

    @Keep
    @Suppress("PropertyName")
    class InfosBean {

        // Fields without SerializedName, like this one, use their Kotlin name as the JSON key.
        var altitude: Double? = null  //海拔

        @SerializedName("event_time")
        var eventTime: Long? = null

        var speed: Float? = null //速度

        var brightness: Int? = null //当前亮度

        var charge: Int? = null //充电状态

        var bat: Int? = null //电量

        // The only reading with a fixed default, so it is written even if never set.
        var platform: Int = 1  //平台

        var network: String? = null  //网络

        @SerializedName("client_work_type")
        var clientWorkType: Int? = null //工作状态

        var light: Int? = null  //环境光线

        var gps: GPSInfoModel = GPSInfoModel()

        @Keep
        @Suppress("PropertyName")
        class GPSInfoModel {

            var aoi: String? = null

            @SerializedName("bui_id")
            var buiId: Int? = null

            var cou: String? = null

            @SerializedName("ad_code")
            var adCode: String? = null

            @SerializedName("stre_num")
            var streNum: String? = null

            var acc: Float? = null //精度

            var city: String? = null //城市

            var dist: String? = null //区

            var pro: String? = null //省

            var lon: Double? = null //经度

            var flo: String? = null

            @SerializedName("gps_acc")
            var gpsAcc: String? = null

            @SerializedName("loc_type")
            var locType: Int? = null

            var lat: Double? = null  //纬度

            var stre: String? = null

            var ad: String? = null

            @SerializedName("city_code")
            var cityCode: String? = null  //城市代码
        }
    }
}
