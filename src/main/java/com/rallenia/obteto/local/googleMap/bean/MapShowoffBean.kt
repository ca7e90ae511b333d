/*
 * Describes one show-off post read by Gson, with several fields accepting alternate JSON keys. It
 * acts as a map marker through IMarker and as a list row through MultiItemEntity. Markers identify
 * it by uniqueId and place it by getPosition, built from lat and lon.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.buzz.bean.LocationInfo
import com.rallenia.obteto.local.googleMap.widget.IMarker

class MapShowoffBean(
    // 用户ID
    @SerializedName(value = "userid", alternate = ["user_id"]) var userid: String = "",
    // 用户昵称
    @SerializedName("nick_name") var nickName: String = "",
    // 秀下的ID
    @SerializedName("show_off_id") var showOffId: String = "",
    // 装扮string
    @SerializedName("dress_data") var dressData: String = "",
    // 动作string
    @SerializedName("action_data") var actionData: String = "",
    // 心情string
    @SerializedName("show_data") var showData: String = "",
    // 创建时间
    @SerializedName("create_time") var createTime: String = "",
    // 关注状态
    @SerializedName("follow_status") var followStatus: Int = 0,
    // 秀下的唯一标记
    @SerializedName("uniquely_id") var uniquelyId: String = "",
    // 经度
    @SerializedName(value = "lon", alternate = ["ar_longitude"]) var lon: Double = 0.0,
    // 纬度
    @SerializedName(value = "lat", alternate = ["ar_latitude"]) var lat: Double = 0.0,
    // 秀下图片
    @SerializedName("show_off_image") var showOffImage: String = "",
    // 隐私状态
    @SerializedName("privacy_status") var privacyStatus: Int = 0,
    // 秀下内容类型
    @SerializedName("content_type") var contentType: Int = 0,
    // poi id
    @SerializedName("poi_space_id") var poiSpaceId: String = "",
    @SerializedName("location_info") var locationInfo: LocationInfo? = null,

    @SerializedName("echo_num") var echoNum: Int = 0,

    @SerializedName("props_content_id") var propsContentId: String = "",

    @SerializedName("is_featured") var isFeatured: Boolean = false

): IMarker, MultiItemEntity {

    override fun uniqueId(): String {
        // Falls back to showOffId only when uniquelyId is blank, so uniquelyId unset and showOffId
        // 42 gives 42, while any non-empty uniquelyId wins.
        return if(uniquelyId == "") showOffId else uniquelyId
    }

    /**
     * Always 0, so a multi-type adapter treats every show-off as one row type.
     */
    override val itemType: Int
        get() = 0

    /**
     * LatLng takes latitude first, so lat goes before lon.
     */
    override fun getPosition(): LatLng = LatLng(lat, lon)

    override fun toString(): String {
        // Shows only the nickname, so nickName abc prints Showoff: abc.
        return "Showoff: $nickName"
    }
}
