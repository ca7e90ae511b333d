/*
 * Gathers account, device, network and profile details as nullable strings under JSON keys, along
 * with five Boolean flags for the app list, clipboard, contacts, location and photo. Every string
 * starts as null and every flag starts as false until code or Gson sets it.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class CollectionListModel {
    @SerializedName("account")
    var account: String? = null//|账号|string|

    @SerializedName("android_id")
    var androidId: String? = null //|设备号|string|

    @SerializedName("app_version")
    var appVersion: String? = null //|app版本号|string|

    @SerializedName("ip")
    var ip: String? = null //|网络数据IP|string|

    /**
     * The JSON key is upper-case IMEI while the field name is lower-case, and the annotation
     * bridges the two.
     */
    @SerializedName("IMEI")
    var imei: String? = null //|手机识别码|string|

    @SerializedName("idfa")
    var idfa: String? = null

    @SerializedName("system_version")
    var systemVersion: String? = null //|android系统版本|string|

    @SerializedName("network_status")
    var networkStatus: String? = null //|网络链接|string|

    @SerializedName("phone")
    var phone: String? = null //|手机号|string|

    @SerializedName("sex")
    var sex: String? = null //|性别|string|

    @SerializedName("birthday")
    var birthday: String? = null //|生日|string|

    @SerializedName("nickname")
    var nickname: String? = null//|昵称|string|

    @SerializedName("school")
    var school: String? = null //|学校|string|

    @SerializedName("brand")
    var brand: String? = null //|手机品牌|string|

    @SerializedName("device_model")
    var deviceModel: String? = null //|手机型号|string|

    /**
     * This key is camelCase carrierName, unlike the snake_case keys around it, so renaming either
     * side breaks the mapping.
     */
    @SerializedName("carrierName")
    var carrierName: String? = null //|运营商名称|string|

    @SerializedName("province_name")
    var provinceName: String? = null //|省 市 区名称|string|

    @SerializedName("virtual_profile")
    var virtualProfile: String? = null

    @SerializedName("virtual_signature")
    var virtualSignature: String? = null

    /**
     * The flags from here on use camelCase keys, and each defaults to false, so a missing key
     * reads as false.
     */
    @SerializedName("appList")
    var appList: Boolean = false

    @SerializedName("clipboard")
    var clipboard: Boolean = false

    @SerializedName("contactList")
    var contactList: Boolean = false

    @SerializedName("location")
    var location: Boolean = false

    @SerializedName("photo")
    var photo: Boolean = false
}
