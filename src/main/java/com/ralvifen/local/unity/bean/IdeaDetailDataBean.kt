/*
 * Carries the detail data that Gson reads for one state: both users' statuses, weather and passive
 * sub-objects, the state text and asset, resources and display settings. Properties without
 * @SerializedName use their own names as JSON keys.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.ResourcesFileDownBean
import com.google.gson.annotations.SerializedName

@Keep
class IdeaDetailDataBean {
    /**
     * The private setter lets other code only read this value, while Gson still writes the field
     * through reflection.
     */
    @SerializedName("friend_user_status")
    var targetStatus: Int = 0//目标用户状态
        private set

    @SerializedName("my_user_status")
    var selfStatus: Int = 0//用户状态
        private set
    @SerializedName("weather_info")
    var weatherInfo: WeatherInfo?=null
    @SerializedName("passive_info")
    var passiveInfo: PassiveInfo?=null
    @SerializedName("state_id")
    var stateId: Int = 0
    @SerializedName("state_text")
    var stateText: String?=null
    @SerializedName("state_asset_id")
    var stateAssetId: Int = 0
    @SerializedName("state_liked")
    var like: Int = 0
    var resource: MutableList<ResourcesFileDownBean>?=null
        private set
    var userId: String?=null
    /**
     * Gson builds this class through its no-argument constructor, so a missing key keeps the
     * default of 1.
     */
    var modeType: Int = 1
    var time: String?=null
    @SerializedName("update_time")
    var updateTime: String?=null
        private set
    @SerializedName("is_default")
    var isDefault: Int = 0
        private set
    @SerializedName("is_incharge")
    var isIncharge : Int= 0
    var virtualIcon: String?=null
    var virtualState: String?=null
    @SerializedName("visit_type")
    var visitType: String?=null
    var profile:String?=null
    var name:String?=null
    @SerializedName("background_type")
    var backgroundType:Int = 0
        private set
    var isSelf: Boolean = false
    var battery:Int?=0
    var index:Int =0
    var stateAuthorization:Boolean =false
    @SerializedName("create_time")
    var createTime:String?=null
}
