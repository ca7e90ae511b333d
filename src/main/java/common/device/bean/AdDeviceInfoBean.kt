/*
 * Gson beans for app, device and user info. SerializedName fixes each JSON key, and Keep stops
 * code shrinking from removing or renaming these classes, so the keys stay the same after
 * minification.
 */
package common.device.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AdDeviceInfoBean {

    @SerializedName("app")
    var app: AppInfo? = null

    @SerializedName("device")
    var device: DeviceInfo? = null

    @SerializedName("user")
    var user: UserInfo? = null

    @Keep
    class UserInfo {

        @SerializedName("age")
        var age: String = ""


    }

    @Keep
    class AppInfo {

        @SerializedName("name")
        var name: String = ""

        @SerializedName("bundle")
        var bundle: String = ""
    }

    @Keep
    class DeviceInfo {

        /**
         * geo carries lon and lat as strings. width, height and operatorType are written under the
         * short keys w, h and operatortype.
         */
        @SerializedName("geo")
        var geo: GeoInfo? = null

        @SerializedName("ua")
        var ua: String = ""

        // 操作系统版本
        @SerializedName("osv")
        var osv: String = ""

        // 屏幕宽度
        @SerializedName("w")
        var width = 0

        // 屏幕高低
        @SerializedName("h")
        var height = 0

        // 屏幕像素密度(ppi（每英寸像素）)
        @SerializedName("ppi")
        var ppi = 0

        // 移动运营商
        @SerializedName("operatortype")
        var operatorType = 0

        /**
         * These identifiers default to empty strings, which are non-null, so Gson still writes
         * them to the JSON when they are never set.
         */
        @SerializedName("gaid")
        var gaid: String = ""

        @SerializedName("androidid")
        var androidId: String = ""

        @SerializedName("oaid")
        var oaid: String=""

    }

    @Keep
    class GeoInfo{
        @SerializedName("lon")
        var lon: String = ""

        @SerializedName("lat")
        var lat: String = ""
    }
}
