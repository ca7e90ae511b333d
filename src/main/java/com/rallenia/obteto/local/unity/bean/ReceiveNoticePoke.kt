/*
 * Holds a parsed notice: status code, message text and an optional nested user profile in extra.
 * Gson fills the fields and maps snake_case JSON keys through @SerializedName.
 */
package com.rallenia.obteto.local.unity.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
class ReceiveNoticePoke(){
    var extra: ExtraDTO? = null
    var msg: String? = null
    var status: Int? = null

    class ExtraDTO {
        @SerializedName("admission_date")
        var admissionDate: String? = null
        var birthday: String? = null
        @SerializedName("brief_describe")
        var briefDescribe: String? = null
        @SerializedName("city_code")
        var cityCode: Int? = null
        var college: Int? = null
        @SerializedName("complete_information_time")
        var completeInformationTime: Int? = null
        var destory: Boolean? = null
        @SerializedName("district_code")
        var districtCode: Int? = null
        var hometown: String? = null
        @SerializedName("last_msg")
        var lastMsg: String? = null
        var mobile: String? = null
        var nickname: String? = null
        var profession: Int? = null
        var profile: String? = null
        @SerializedName("province_code")
        var provinceCode: Int? = null
        var school: Int? = null
        var sex: String? = null
        var userid: String? = null
        @SerializedName("yd_device_id")
        var ydDeviceId: String? = null
    }
}
