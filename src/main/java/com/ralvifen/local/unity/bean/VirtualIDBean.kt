/*
 * Mutable Gson target for a virtual ID card; every field starts null and stays null when its key
 * is missing from the JSON.
 */
package com.ralvifen.local.unity.bean

import com.google.gson.annotations.SerializedName

class VirtualIDBean {
    @SerializedName("virtual_profile")
    var virtualProfile:String? = null //元宇宙状态
    @SerializedName("user_info")
    var userInfo:String? = null //头像，名字，性别
    @SerializedName("member_no")
    var memberNo:String? = null //会员号，id
    @SerializedName("join_time")
    var joinTime:String? = null //加入时间
    var profile:String? = null //文案
    /**
     * Takes a list of color strings, unlike the single id background color.
     */
    @SerializedName("profile_bg_color")
    var profileBgColor:List<String>?= null //文案背景色
    @SerializedName("id_bg_color")
    var idBgColor:String? = null //id背景色
}
