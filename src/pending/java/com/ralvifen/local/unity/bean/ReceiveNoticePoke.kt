/*
 * Gson target for a notice response with a status, a message and a user profile in extra. Every
 * field is a nullable var with a null default, so keys missing from the JSON stay null.
 */
package com.ralvifen.local.unity.bean

import com.google.gson.annotations.SerializedName

class ReceiveNoticePoke {
    var status: Int? = null
    var msg: String? = null
    var extra: ExtraDTO? = null

    class ExtraDTO {
        var sex: String? = null
        var birthday: String? = null
        var hometown: String? = null
        var mobile: String? = null
        var profile: String? = null
        var college: Int? = null
        var school: Int? = null
        var profession: Int? = null
        var nickname: String? = null
        var destory: Boolean? = null
        var userid: String? = null

        @SerializedName("brief_describe")
        var briefDescribe: String? = null

        @SerializedName("yd_device_id")
        var ydDeviceId: String? = null

        @SerializedName("admission_date")
        var admissionDate: String? = null

        @SerializedName("complete_information_time")
        var completeInformationTime: Int? = null

        @SerializedName("last_msg")
        var lastMsg: String? = null

        @SerializedName("province_code")
        var provinceCode: Int? = null

        @SerializedName("city_code")
        var cityCode: Int? = null

        @SerializedName("district_code")
        var districtCode: Int? = null
    }
}
