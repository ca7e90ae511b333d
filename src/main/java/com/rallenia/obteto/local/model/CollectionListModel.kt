/*
 * Gson-mapped record of account, profile, device and network fields as nullable strings, plus five
 * boolean flags; it holds no logic.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

/**
 * It has a no-arg constructor, so Gson keeps the null and false initial values for any key missing
 * from the JSON.
 */
class CollectionListModel {

    @SerializedName("account")
    var account: String? = null

    @SerializedName("android_id")
    var androidId: String? = null

    /**
     * Keys such as appList, contactList and IMEI do not follow the snake_case of most others; the
     * SerializedName value, not the property name, sets the key.
     */
    @SerializedName("appList")
    var appList = false

    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("carrierName")
    var carrierName: String? = null

    @SerializedName("clipboard")
    var clipboard = false

    @SerializedName("contactList")
    var contactList = false

    @SerializedName("device_model")
    var deviceModel: String? = null

    @SerializedName("idfa")
    var idfa: String? = null

    @SerializedName("IMEI")
    var imei: String? = null

    @SerializedName("ip")
    var ip: String? = null

    @SerializedName("ip_region")
    var ipRegion: String? = null

    /**
     * Location is a boolean flag here, while ipRegion and provinceName carry place text as
     * strings.
     */
    @SerializedName("location")
    var location = false

    @SerializedName("network_status")
    var networkStatus: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("photo")
    var photo = false

    @SerializedName("province_name")
    var provinceName: String? = null

    @SerializedName("school")
    var school: String? = null

    @SerializedName("sex")
    var sex: String? = null

    @SerializedName("system_version")
    var systemVersion: String? = null

    @SerializedName("virtual_profile")
    var virtualProfile: String? = null

    @SerializedName("virtual_signature")
    var virtualSignature: String? = null

}
