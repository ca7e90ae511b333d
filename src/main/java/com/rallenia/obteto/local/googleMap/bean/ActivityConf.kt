/*
 * Holds configuration for an activity slot, such as times, limits, a goods id and icon and model
 * assets; Gson parses it, and ActivityCluster parcels it along with itself.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills iconImgFileName from icon_img_file_name or icon_img_url, and modelFileName from
 * model_file_name or box_asset_id; a field whose key is absent stays null.
 */
@Keep
@Parcelize
class ActivityConf(
    @SerializedName("action_limit_num")
    var actionLimitNum: Int? = null,
    @SerializedName("activity_end_time")
    var activityEndTime: Long? = null,
    @SerializedName("activity_online_time")
    var activityOnlineTime: Long? = null,
    @SerializedName("activity_start_time")
    var activityStartTime: Long? = null,
    @SerializedName("area_unlock_type")
    var areaUnlockType: Int? = null,
    @SerializedName("goods_id")
    var goodsId: String? = null,
    @SerializedName(value = "icon_img_file_name", alternate = ["icon_img_url"])
    var iconImgFileName: String? = null,
    @SerializedName("icon_img_file_url")
    var iconImgFileUrl: String? = null,
    @SerializedName("limit_flag")
    var limitFlag: Int? = null,
    @SerializedName(value = "model_file_name", alternate = ["box_asset_id"])
    var modelFileName: String? = null,
    @SerializedName("model_file_url")
    var modelFileUrl: String? = null
) : Parcelable
