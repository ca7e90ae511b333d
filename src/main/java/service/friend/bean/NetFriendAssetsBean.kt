/*
 * Models a friend-assets server response that Gson reads: a status envelope and a result holding
 * the caller's own UserInfoBean and a list of friends' UserInfoBeans, each with nested state, map,
 * property and profile objects. UserInfoBean, StateInfoDTO and UserInfoDTO copy themselves deeply
 * through a Gson JSON round trip; MapInfoDTO, WeatherInfo, PassiveInfo and StateMessageDTO copy
 * field by field; PropertyListDTO copies shallowly and shares its nested lists and objects.
 * updateInfo merges a newer bean into an existing one and pushes profile changes into
 * friendRelationManager. The extension functions at the end turn map and state data into
 * FriendAssetsBean types and build a UnitySprite from a user bean.
 */
package service.friend.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.unity.bean.ResourcesFileDownBean
import org.json.JSONObject
import service.friend.friendRelationManager
import java.io.Serializable
import com.rallenia.obteto.local.unity.UnityModelSet
import com.rallenia.obteto.local.unity.UnitySprite
import com.rallenia.obteto.local.unity.UnitySpriteMoment
import com.rallenia.obteto.unity.bean.FriendAssetsBean

@Keep
 class NetFriendAssetsBean: Serializable {

    var code:Int?=null
    var msg:String?=null
    var status:String?=null
    var reason:String?=null
    /**
     * Response payload; stays null when the JSON has no result.
     */
    var result: ResultDTO?=null

    /**
     * Every parameter has a default, so a no-argument constructor exists: a missing friend_list
     * keeps the empty ArrayList, while an explicit JSON null leaves it null.
     */
    @Keep
    data class ResultDTO(
        @SerializedName("self_user_info") var selfUserInfo: UserInfoBean? = null,
        @SerializedName("friend_list") var friendList:MutableList<UserInfoBean>? = ArrayList())


    /**
     * One user entry, used both for the caller (selfUserInfo) and for each friend in friendList.
     */
    @Keep
    class UserInfoBean : Serializable {
        @SerializedName("is_me")
        var isMe = 0

        @SerializedName("state_info")
        var stateInfo: StateInfoDTO? = null

        @SerializedName("space_info")
        var spaceInfo: SpaceInfo? = null

        @SerializedName("is_new")
        var isNew = 0

        @SerializedName("property_list")
        var propertyList: List<PropertyListDTO>? = null

        @SerializedName("user_info")
        var userInfo: UserInfoDTO? = null

        @SerializedName("user_space_has_update")
        var userSpaceHasUpdate = false

        @SerializedName("file_info")
        var fileInfo: List<ResourcesFileDownBean>? = null

        @SerializedName("user_asset")
        var userAsset: JSONObject? = null
        /**
         * No SerializedName, so Gson matches the JSON key "avatar" by field name; newfriend and
         * unitySort below are matched the same way.
         */
        var avatar: String? = null

        @SerializedName("new_user")
        var newUser = 0


        @SerializedName("unread_friend")
        var unreadFriend = 0


        var newfriend = false


        @SerializedName("plog_info")
        var plogInfo: PlogInfoDTO? = null

        @SerializedName("newfriend_plog")
        var newfriendPlog: PlogInfoDTO? = null

        @SerializedName("map_info")
        var mapInfo: MapInfoDTO? = null

        @SerializedName("zl_model")
        var zlModel = 0

        /**
         * Keeps -1 when the JSON has no unitySort key, because Gson uses the no-argument
         * constructor and the initializer runs.
         */
        var unitySort = -1

        /**
         * Deep copy: the bean is serialized to JSON and parsed back, so nested objects and lists
         * are new instances. Fields Gson skips, such as the transient ColorInfoDTO.powerColor,
         * come back null in the copy.
         */
        fun copy(): UserInfoBean {
            return GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this), UserInfoBean::class.java)
        }

        /**
         * Merges a newer bean into this one. Only non-null incoming parts are applied; isMe,
         * plogInfo, fileInfo and the other fields are left untouched.
         */
        fun updateInfo(userInfoBean: UserInfoBean) {

            userInfoBean.userInfo?.let {
                // If this bean has no userInfo yet, the safe call skips the merge and the incoming
                // user info is not stored.
                userInfo?.updateUserInfoFromIm(it)
            }
            userInfoBean.propertyList?.let {
                // An empty incoming list is ignored, so an update can never clear existing
                // properties.
                if (it.isNotEmpty()) propertyList = it
            }
            //更新地图
            userInfoBean.mapInfo?.let {
                // Assigned by reference, so this bean and the argument share the same mapInfo; the
                // same holds for stateInfo and userAsset below.
                mapInfo = it
            }

            userInfoBean.stateInfo?.let {
                stateInfo = it
            }

            userInfoBean.userAsset?.let {
                userAsset = it
            }
        }

    }
    /**
     * Device and environment data for a user's map entry.
     */
    @Keep
    class MapInfoDTO {

        @SerializedName("weather_info")
        var weatherInfo: WeatherInfo? = null

        @SerializedName("passive_info")
        var passiveInfo: PassiveInfo? = null

        var battery: Int = 0

        @SerializedName("is_incharge")
        var isIncharge = 0

        @SerializedName("state_authorization")
        var stateAuthorization = false

        /**
         * Nested weather and passive info are copied through their own copy methods, so the new
         * object shares no mutable parts with the source; the other fields are primitives.
         */
        fun copy(): MapInfoDTO {
            return MapInfoDTO().apply {
                this.weatherInfo = this@MapInfoDTO.weatherInfo?.copy()
                this.passiveInfo = this@MapInfoDTO.passiveInfo?.copy()
                this.battery = this@MapInfoDTO.battery
                this.isIncharge = this@MapInfoDTO.isIncharge
                this.stateAuthorization = this@MapInfoDTO.stateAuthorization
            }
        }
    }

    /**
     * winddirection, windpower, weather, temperature and humidity carry no annotation and match
     * JSON keys of the same name.
     */
    @Keep
    class WeatherInfo {

        var weather: String? = null

        var temperature: String? = null

        var winddirection: String? = null

        var windpower: String? = null

        @SerializedName("air_quality")
        var airQuality: String? = null

        @SerializedName("weather_type")
        var weatherType = 0

        @SerializedName("air_quality_type")
        var airQualityType = 0

        var humidity = 0

        /**
         * A field-by-field copy is enough because every field is a String or an Int.
         */
        fun copy(): WeatherInfo {
            return WeatherInfo().apply {
                this.weather = this@WeatherInfo.weather
                this.temperature = this@WeatherInfo.temperature
                this.winddirection = this@WeatherInfo.winddirection
                this.windpower = this@WeatherInfo.windpower
                this.airQuality = this@WeatherInfo.airQuality
                this.weatherType = this@WeatherInfo.weatherType
                this.airQualityType = this@WeatherInfo.airQualityType
                this.humidity = this@WeatherInfo.humidity
            }
        }
    }

    @Keep
    class PassiveInfo {

        @SerializedName("passive_id")
        var passiveId = 0

        @SerializedName("passive_text")
        var passiveText: String? = null

        @SerializedName("passive_icon")
        var passiveIcon: String? = null

        @SerializedName("speed_text")
        var speedText: String? = null

        /**
         * Copies all four fields; they are Int or String, so nothing is shared in a mutable way.
         */
        fun copy(): PassiveInfo {
            return PassiveInfo().apply {
                this.passiveId = this@PassiveInfo.passiveId
                this.passiveText = this@PassiveInfo.passiveText
                this.passiveIcon = this@PassiveInfo.passiveIcon
                this.speedText = this@PassiveInfo.speedText
            }
        }
    }

    /**
     * The property name matches the JSON key hide_square directly; it defaults to 0 when absent.
     */
    @Keep
    class SpaceInfo(var hide_square:Int=0)

    /**
     * All fields have non-null defaults: empty strings and asset id 0.
     */
    @Keep
    data class StatusFileInfo(
        @SerializedName("virtual_state_name") var  virtualStateName: String="",
        @SerializedName("asset_id") var  assetId: Int=0,
        @SerializedName("file_url") var  fileUrl: String="",
        @SerializedName("file_md5") var  fileMd5: String=""
    )

    /**
     * A user's current state: texts, images, virtual-state data, a message and downloadable files.
     */
    @Keep
    class StateInfoDTO : Serializable {

        var name: String? = null

        var icon: String? = null
        var avatar: String? = null //状态头像

        @SerializedName("content_id")
        var content_id: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null

        @SerializedName("is_default")
        var isDefault: Int? = null

        @SerializedName("create_at")
        var createAt: Long? = null

        /**
         * Replaced as a whole along with its StateInfoDTO when updateInfo runs.
         */
        @SerializedName("tag")
        var tag: JSONObject? = null // 状态标签

        @SerializedName("docid")
        var docid: String? = null

        @SerializedName("state_message")
        var stateMessage: StateMessageDTO? = null

        @SerializedName("state_type")
        var stateType: Int? = null

        @SerializedName("state_text")
        var stateText: String? = null

        @SerializedName("bk_img")
        var bkImg: String? = null

        @SerializedName("virtual_icon")
        var virtualIcon: String? = null
        @SerializedName("virtual_profile")
        var virtualProfile: String? = null

        @SerializedName("virtual_state_text")
        var virtualStateText: String? = null

        @SerializedName("update_at")
        var updateAt: Long? = null

        @SerializedName("video_url")
        var videoUrl = "" // 视频地址

        @SerializedName("img_url")
        var imgUrl = "" // 图片地址


        /**
         * No annotation, so Gson reads the JSON key "index"; it is passed on to the old state info
         * and to UnitySpriteMoment.
         */
        var index: Int = 0 //状态index,

       /**
        * Deep copy through Gson, which also carries the private stateStartTime because Gson reads
        * fields reflectively.
        */
       fun copy(): StateInfoDTO {
           return GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this), StateInfoDTO::class.java)
       }

        /**
         * Returns the start time as a decimal string, e.g. 1234 becomes "1234"; a missing
         * state_start_time leaves 0 and gives "0".
         */
        fun getStartTime() = stateStartTime.toString()


        /**
         * Private with no setter, so it is only filled by Gson and only read through getStartTime.
         */
        @SerializedName("state_start_time")
        private var stateStartTime:Long = 0 //状态开始时间
        /**
         * Passed on by reference to convertToOldStateInfo and to UnitySpriteMoment.
         */
        @SerializedName("file_info")
        var  fileInfo:List<ResourcesFileDownBean>? = null

    }


    @Keep
    class StateMessageDTO : Serializable {
        @SerializedName("is_read")
        var isRead: Int? = null

        var id: String? = null

        @SerializedName("is_del")
        var isDel: Int? = null

        /**
         * Copies id, isRead and isDel; all are nullable Int or String values.
         */
        fun copy(): StateMessageDTO {
            return StateMessageDTO().apply {
                this.id = this@StateMessageDTO.id
                this.isRead = this@StateMessageDTO.isRead
                this.isDel = this@StateMessageDTO.isDel
            }
        }

    }
    /**
     * One avatar property: ids, color lists, Unity file entries, skeleton, head shape, texture
     * layer and a u3d_domain object.
     */
    @Keep
    class PropertyListDTO {
        @SerializedName("asset_id")
        var assetId: String? = null

        @SerializedName("property_id")
        var propertyId: Int? = null

        @SerializedName("property_type_id")
        var propertyTypeId: Int? = null

        @SerializedName("color_info")
        var colorInfo: List<ColorInfoDTO>? = null

        /**
         * The annotation must match the server key letter for letter, "clolor" included; changing
         * it stops Gson from reading this list.
         */
        @SerializedName("clolor_shade_info")
        var clolorShadeInfo: List<ColorInfoDTO>? = null

        @SerializedName("unity_info")
        var unityInfo: List<UnityInfoDTO>? = null

        /**
         * Private with no accessor in this class: Gson fills it, and copy() and Gson serialization
         * carry it along; styleAssetId, thumbUrl, stateAssetLimitTags and layerInfo work the same
         * way.
         */
        @SerializedName("skeleton_info")
        private var skeletonInfo: List<SkeletonInfoDTO>? = null

        @SerializedName("style_asset_id")
        private var styleAssetId: String? = null

        @SerializedName("thumb_url")
        private var thumbUrl: String? = null

        var name: String? = null

        @SerializedName("exclude_property_ids")
        var excludePropertyIds: List<Int>? = null

        @SerializedName("state_asset_limit_tags")
        private var stateAssetLimitTags: List<Int>? = null

        var head: HeadInfo? = null

        @SerializedName("layer_info")
        private var layerInfo: LayerInfo? = null

        @SerializedName("u3d_domain")
        var u3d_domain: JSONObject? = null

        /**
         * Shallow copy: the lists, head, layerInfo and u3d_domain are the same instances as in the
         * source, so changing an element of a list shows in both objects.
         */
        fun copy(): PropertyListDTO {
            return PropertyListDTO().apply {
                this.assetId = this@PropertyListDTO.assetId
                this.propertyId = this@PropertyListDTO.propertyId
                this.propertyTypeId = this@PropertyListDTO.propertyTypeId
                this.colorInfo = this@PropertyListDTO.colorInfo
                this.clolorShadeInfo = this@PropertyListDTO.clolorShadeInfo
                this.unityInfo = this@PropertyListDTO.unityInfo
                this.skeletonInfo = this@PropertyListDTO.skeletonInfo
                this.styleAssetId = this@PropertyListDTO.styleAssetId
                this.thumbUrl = this@PropertyListDTO.thumbUrl
                this.name = this@PropertyListDTO.name
                this.excludePropertyIds = this@PropertyListDTO.excludePropertyIds
                this.stateAssetLimitTags = this@PropertyListDTO.stateAssetLimitTags
                this.head = this@PropertyListDTO.head
                this.layerInfo = this@PropertyListDTO.layerInfo
                this.u3d_domain = this@PropertyListDTO.u3d_domain
            }    }
    }
    /**
     * Texture layout for a property: tiling and offset as string x/y pairs, a roughness and a
     * color or image.
     */
    @Keep
    class LayerInfo {
        var tiling: OffsetInfo? = null
        var offset: OffsetInfo? = null
        var roughness: Int = 0
        var color: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null
    }
    @Keep
    class OffsetInfo {
        var x: String? = null
        var y: String? = null
    }
    /**
     * Skeleton file entry: asset id, download URL and MD5 value.
     */
    @Keep
    class SkeletonInfoDTO {
        @SerializedName("asset_id")
        var assetId: String? = null

        @SerializedName("file_url")
        var fileUrl: String? = null

        @SerializedName("file_md5")
        var fileMd5: String? = null
    }
    /**
     * Unity asset entry: ids, file URL, JSON file, three MD5 values, asset version and extra info.
     */
    @Keep
    class UnityInfoDTO {
        @SerializedName("asset_id")
        var assetId: String? = null

        @SerializedName("property_id")
        var propertyId: Int? = null

        @SerializedName("property_type_id")
        var propertyTypeId: Int? = null

        @SerializedName("file_url")
        var fileUrl: String? = null

        @SerializedName("file_json")
        var fileJson: String? = null

        @SerializedName("file_md5")
        var fileMd5: String? = null

        @SerializedName("file_content_md5")
        var fileContentMd5: String? = null

        @SerializedName("file_json_md5")
        var fileJsonMd5: String? = null

        @SerializedName("asset_version")
        var assetVersion: Int? = null

        var name: String? = null

        @SerializedName("ext_info")
        var extInfo: ExtInfo? = null
    }
    /**
     * heel is 0 when ext_info carries no value.
     */
    @Keep
    class ExtInfo {
        var heel: Int = 0
    }
    /**
     * One color setting, with base power, shade value, selected color, slider percent and value,
     * left, mid and right colors.
     */
    @Keep
    class ColorInfoDTO {
        @SerializedName("asset_id")
        var assetId: String? = null

        @SerializedName("property_type_id")
        var propertyTypeId: Int? = null

        @SerializedName("base_color_power")
        var baseColorPower: String? = null

        @SerializedName("clolor_shade_value")
        var clolorShadeValue: String? = null

        @SerializedName("select_color")
        var selectColor: String? = null

        @SerializedName("slide_percent")
        var slidePercent: Int = 0

        var value: String? = null
        var left: String? = null
        var right: String? = null
        var mid: String? = null

        @Transient
        @SerializedName("power_color")
        var powerColor: String? = null

        /**
         * Uses selectColor unless it is null or empty, then falls back to mid. For example,
         * selectColor "" and mid "X" give "X". It is null when both are missing.
         */
        val currentSelectedColor: String?
            get() = if (TextUtils.isEmpty(selectColor)) {
                mid
            } else {
                selectColor
            }
    }

    /**
     * Head shape: a head type plus per-feature types, with left and right eyes and eyebrows under
     * capitalized L_ and R_ keys.
     */
    @Keep
    class HeadInfo {
        @SerializedName("head_type")
        var headType: String? = null

        @SerializedName("asset_id")
        var assetId: String? = null

        @SerializedName("property_id")
        var propertyId: Int? = null

        @SerializedName("property_type_id")
        var propertyTypeId: Int? = null

        @SerializedName("ear_type")
        var earType: String? = null

        @SerializedName("L_eye_type")
        var lEyeType: String? = null

        @SerializedName("R_eye_type")
        var rEyeType: String? = null

        @SerializedName("L_eyebrow_type")
        var lEyebrowType: String? = null

        @SerializedName("R_eyebrow_type")
        var rEyebrowType: String? = null

        @SerializedName("nasal_type")
        var nasalType: String? = null

        @SerializedName("mouth_type")
        var mouthType: String? = null
    }
    /**
     * Profile data: id, avatar, nickname, sex, flags and naming fields.
     */
    @Keep
    class UserInfoDTO {
        @SerializedName("user_id")
        var userId: String? = null
        var avatar: String? = null
        var nickname: String? = null
        var sex: Int? = null
        var status: Int? = 0

        @SerializedName("is_bff")
        var is_bff: Int = 0

        @SerializedName("vip_type")
        var vip_type: Int = 0

        @SerializedName("aposepart3d")
        var aPosePart3d: String? = null

        /**
         * trueNickname, notename, userFlag and avatarMap default to "", and updateUserInfoFromIm
         * tests them by length.
         */
        @SerializedName("true_nickname")
        var trueNickname: String = ""

        var notename: String = ""

        @SerializedName("user_flag")
        var userFlag: String = ""

        @SerializedName("avatar_map")
        var avatarMap: String = ""

        /**
         * Deep copy through a Gson JSON round trip.
         */
        fun copy(): UserInfoDTO {
            return GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this), UserInfoDTO::class.java)
        }

        /**
         * Applies an incoming profile both to the FriendInfo record held by friendRelationManager
         * and to this object; a null argument does nothing. Every assignment is made inside the
         * lambda given to updateFriend, so whether and when they happen depends on that call.
         */
        fun updateUserInfoFromIm(userInfo:UserInfoDTO?){
                if (userInfo==null) {
                    return
                }
            // A missing userId is passed as "".
            friendRelationManager.updateFriend(userInfo.userId ?: "") { info: FriendsInfoListModel.FriendInfo ->

                userInfo.avatar?.let {
                    // Only a non-empty avatar is copied, and only to info.profile; this object's
                    // avatar stays unchanged.
                    if(it.isNotEmpty()){
                        info.profile = userInfo.avatar!!
                    }
                }

                //昵称先固定truenickname, 如果存在备注就显示备注,当前不存在备注,则显示个人昵称
                if(userInfo.trueNickname.length>0) {
                    // Here notename is this object's own note name, not the incoming one. For
                    // example, an incoming trueNickname "A" with an empty local notename sets
                    // info.notename to "A".
                    trueNickname=userInfo.trueNickname
                    if(notename.length==0) {
                        info.notename = trueNickname
                    }
                }

                //如果有备注信息, 那么就显示备注信息
                if(userInfo.notename.length>0) {
                    // Runs after the trueNickname step, so a non-empty incoming notename wins. For
                    // example, trueNickname "A" and notename "B" leave info.notename as "B" and
                    // nickname as "B"; this object's own notename is not changed.
                    nickname=userInfo.notename
                    info.notename = nickname!!
                }

                userInfo.sex?.let {
                    // Sex is copied only when the incoming value is non-null.
                    sex=userInfo.sex!!
                }
                userInfo.aPosePart3d?.let {
                    if(it.isNotEmpty()){
                        // A non-empty aPosePart3d goes to info.aPose only; this object's
                        // aPosePart3d is not updated.
                        info.aPose = userInfo.aPosePart3d!!
                    }
                }
            }
        }
    }

}

// 转换为旧版数据
fun NetFriendAssetsBean.MapInfoDTO.convertToOldMapInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO {
    // Builds a new old-format map info with battery and flags copied one to one; a null weather or
    // passive info stays null.
    return FriendAssetsBean.ResultDTO.MapInfoDTO().also {
        it.battery = battery
        it.isIncharge = isIncharge
        it.stateAuthorization = stateAuthorization
        it.weatherInfo = weatherInfo?.convertToOldWeatherInfo()
        it.passiveInfo = passiveInfo?.convertToOldPassiveInfo()
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.WeatherInfo.convertToOldWeatherInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO.WeatherInfo {
    // Copies every weather field across unchanged.
    return FriendAssetsBean.ResultDTO.MapInfoDTO.WeatherInfo().also {
        it.weather = this.weather
        it.temperature = this.temperature
        it.winddirection = this.winddirection
        it.windpower = this.windpower
        it.humidity = this.humidity
        it.airQuality = this.airQuality
        it.weatherType = this.weatherType
        it.airQualityType = this.airQualityType
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.PassiveInfo.convertToOldPassiveInfo(): FriendAssetsBean.ResultDTO.MapInfoDTO.PassiveInfo {
    // Copies the passive id, text, icon and speed text across unchanged.
    return FriendAssetsBean.ResultDTO.MapInfoDTO.PassiveInfo().also {
        it.passiveId = this.passiveId
        it.passiveText = this.passiveText
        it.passiveIcon = this.passiveIcon
        it.speedText = this.speedText
    }
}

// 转换为旧版数据
private fun NetFriendAssetsBean.StateMessageDTO.convertToOldStateMessage(): FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO {
    // Copies id, read flag and delete flag through the old type's setters.
    return FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO().also {
        it.setId(this.id)
        it.setIsRead(this.isRead)
        it.setIsDel(this.isDel)
    }
}

// 转换为旧版数据
fun NetFriendAssetsBean.StateInfoDTO.convertToOldStateInfo(): FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO {
    return FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO().also {
        // A missing content_id becomes the string "0".
        it.setContent_id(this.content_id ?: "0")
        it.setIsDefault(this.isDefault)
        it.setStateText(this.stateText)
        it.setBkImg(this.bkImg)
        it.setVirtualStateText(this.virtualStateText)
        it.setAvatar(this.avatar)
        it.setVirtualIcon(this.virtualIcon)
        it.setIcon(this.icon)
        it.setName(this.name)
        // The start time is passed as a string, e.g. an unset start time gives "0".
        it.setStartTime(this.getStartTime())
        it.setVirtualProfile(this.virtualProfile)
        // The file list is shared by reference, not copied.
        it.setFileInfo(this.fileInfo)
        // This helper copies only id, isRead and isDel of the state message.
        it.setStateMessage(this.stateMessage?.convertToOldStateMessage())
        // Carries the state index across unchanged.
        it.setIndex(this.index)
    }
}

/**
 * Builds the Unity-side sprite for one user. The moment is filled from stateInfo; when stateInfo
 * is null it keeps its defaults but is still attached to the sprite.
 */
fun NetFriendAssetsBean.UserInfoBean.convertToUnitySprite(isMe: Boolean): UnitySprite {
    val moment = UnitySpriteMoment()
    stateInfo?.apply {
        moment.stateId = content_id
        moment.stateText = stateText
        moment.icon = icon
        moment.name = name
        moment.startTime = getStartTime()
        moment.defaultId = isDefault
        moment.bkImg = bkImg
        moment.index = index
        moment.fileInfo = fileInfo
    }

    return UnitySprite().also {
        // Surrounding whitespace is trimmed from the id; a missing userInfo or userId leaves it
        // null.
        it.id = userInfo?.userId?.trim()
        it.name = userInfo?.nickname
        it.headPortrait = userInfo?.avatar
        it.isMe = isMe
        // Any value other than 1 counts as female, including null: sex 2 gives true, and null
        // gives true.
        it.female = userInfo?.sex != 1
        // clearAll is set on the converted model set when convert returns one; the safe call skips
        // it on null. The three helpers below each take the sprite and the same propertyList.
        it.models = UnityModelSet.convert(propertyList).also { model -> model?.clearAll = true }
        UnitySprite.setSpriteColorsFromService(it, propertyList)
        UnitySprite.setSpriteFaceDataFromService(it, propertyList)
        UnitySprite.setSpritePasterDataFromService(it, propertyList)
        it.moment = moment
        // A missing mapInfo leaves the sprite's map info null.
        it.mapInfo = mapInfo?.convertToOldMapInfo()
    }
}
