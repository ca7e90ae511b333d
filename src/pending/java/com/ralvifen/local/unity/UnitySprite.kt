/*
 * UnitySprite is a Gson-mapped character record whose string fields carry colors, face parameters
 * and skin/sticker data, mostly as JSON text, and its companion fills those fields from property
 * lists. There are two parallel input types, FriendAssetsBean property DTOs and
 * NetFriendAssetsBean property DTOs. Each public @JvmStatic entry point forwards to a private
 * apply function for its type. Each apply function picks entries by propertyId or propertyTypeId
 * and overwrites the matching sprite fields, so when several calls or list entries touch the same
 * field, the last one wins.
 */
package com.ralvifen.local.unity

import androidx.annotation.Keep
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.local.unity.bean.SpriteLimitRect
import com.ralvifen.local.unity.create.bean.UnityMaterialConst
import com.ralvifen.local.unity.state.detail.PlogInfo
import com.ralvifen.unity.bean.FriendAssetsBean
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic
import service.friend.bean.NetFriendAssetsBean

@Keep
class UnitySprite {
    companion object {
        @JvmStatic
        fun setSpriteColor(sprite: UnitySprite, facePropertyBean: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO) {
            applyPropertyColor(sprite, facePropertyBean)
        }

        @JvmStatic
        fun setSpriteColor(sprite: UnitySprite, facePropertyBean: NetFriendAssetsBean.PropertyListDTO) {
            applyServicePropertyColor(sprite, facePropertyBean)
        }

        @JvmStatic
        fun setSpriteColors(
            sprite: UnitySprite,
            allShellList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
        ) {
            applyPropertyColors(sprite, allShellList)
        }

        @JvmStatic
        fun setSpriteColorsFromService(
            sprite: UnitySprite,
            allShellList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            applyServicePropertyColors(sprite, allShellList)
        }

        @JvmStatic
        fun setSpriteFaceData(
            sprite: UnitySprite,
            faceDataList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
        ) {
            applyPropertyFaceData(sprite, faceDataList)
        }

        @JvmStatic
        fun setSpriteFaceDataFromService(
            sprite: UnitySprite,
            faceDataList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            applyServicePropertyFaceData(sprite, faceDataList)
        }

        @JvmStatic
        fun setSpritePasterData(
            sprite: UnitySprite,
            faceDataList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
            useLocalPath: Boolean = true,
        ) {
            // useLocalPath defaults to true only for Kotlin callers; without @JvmOverloads, Java
            // callers must pass all three arguments.
            applyPropertyPasterData(sprite, faceDataList, useLocalPath)
        }

        @JvmStatic
        fun setSpritePasterDataFromService(
            sprite: UnitySprite,
            faceDataList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            applyServicePasterData(sprite, faceDataList)
        }

        private fun applyPropertyColor(
            unitySprite: UnitySprite,
            property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO,
        ) {
            // Any propertyId other than 18, 20, 36, 37 and 38 falls through without touching the
            // sprite, because the when has no else branch.
            when (property.propertyId) {
                18 -> {
                    // 头发
                    val cInfo = property.colorInfo?.firstOrNull()
                    val shadeInfo = property.clolorShadeInfo?.firstOrNull()
                    // Only the first colorInfo entry is read; a null or empty list makes the field
                    // null, which clears any earlier value.
                    unitySprite.hairPrimaryColor = cInfo?.currentSelectedColor
                    // The secondary hair color falls back to the primary one, so with a primary
                    // color P and no shade entry, both fields become P.
                    unitySprite.hairSecondaryColor = shadeInfo?.currentSelectedColor ?: unitySprite.hairPrimaryColor
                }

                20 -> {
                    // 胡须
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.mustacheColor = cInfo?.currentSelectedColor
                }

                36 -> {
                    // 肤色
                    val cInfo = property.colorInfo?.firstOrNull() ?: return
                    val map = HashMap<String, Any>(3)
                    // powerColor takes precedence over currentSelectedColor whenever it is
                    // non-null.
                    val netColor = cInfo.powerColor ?: cInfo.currentSelectedColor
                    //判断新的UV纹理
                    val isFreshUVTexturePath = UnityMaterialConst.containsMaterial(cInfo.assetId)
                    map["color"] = netColor
                    map["isFreshColor"] = isFreshUVTexturePath
                    // A non-blank baseColorPower is parsed with toFloat, which throws
                    // NumberFormatException on non-numeric text.
                    if (!cInfo.baseColorPower.isNullOrEmpty()) {
                        map["baseColorPower"] = cInfo.baseColorPower.toFloat()
                    } else {
                        // Example: with an empty baseColorPower and an assetId in the material
                        // set, the map holds color, isFreshColor=true and baseColorPower=1.0; with
                        // an assetId outside the set, the values are false and 0.7.
                        map["baseColorPower"] = if (isFreshUVTexturePath) 1.0f else 0.7f
                    }
                    // The map becomes JSON text, so skincolorData holds these three keys, and
                    // HashMap gives no fixed key order.
                    unitySprite.skincolorData = GsonUtils.gson.toJson(map)
                }

                37 -> {
                    // 眉色
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.eyebrowColor = cInfo?.currentSelectedColor
                }

                38 -> {
                    // 眼色
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.eyesColor = cInfo?.currentSelectedColor
                }
            }
        }

        /**
         * This mirrors applyPropertyColor for Net DTOs; the differences are an orEmpty fallback on
         * the color and a !! on baseColorPower, which the isNullOrEmpty check just before it
         * covers.
         */
        private fun applyServicePropertyColor(
            unitySprite: UnitySprite,
            property: NetFriendAssetsBean.PropertyListDTO,
        ) {
            when (property.propertyId) {
                18 -> {
                    val cInfo = property.colorInfo?.firstOrNull()
                    val shadeInfo = property.clolorShadeInfo?.firstOrNull()
                    unitySprite.hairPrimaryColor = cInfo?.currentSelectedColor
                    unitySprite.hairSecondaryColor = shadeInfo?.currentSelectedColor ?: unitySprite.hairPrimaryColor
                }

                20 -> {
                    // 胡须
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.mustacheColor = cInfo?.currentSelectedColor
                }

                36 -> {
                    // 肤色
                    val cInfo = property.colorInfo?.firstOrNull() ?: return
                    val map = HashMap<String, Any>(3)
                    val netColor = cInfo.powerColor ?: cInfo.currentSelectedColor.orEmpty()
                    //判断新的UV纹理
                    val isFreshUVTexturePath = UnityMaterialConst.containsMaterial(cInfo.assetId)
                    map["color"] = netColor
                    map["isFreshColor"] = isFreshUVTexturePath
                    if (!cInfo.baseColorPower.isNullOrEmpty()) {
                        map["baseColorPower"] = cInfo.baseColorPower!!.toFloat()
                    } else {
                        map["baseColorPower"] = if (isFreshUVTexturePath) 1.0f else 0.7f
                    }
                    unitySprite.skincolorData = GsonUtils.gson.toJson(map)
                }

                37 -> {
                    // 眉色
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.eyebrowColor = cInfo?.currentSelectedColor
                }

                38 -> {
                    // 眼色
                    val cInfo = property.colorInfo?.firstOrNull()
                    unitySprite.eyesColor = cInfo?.currentSelectedColor
                }
            }

        }

        private fun applyPropertyColors(
            unitySprite: UnitySprite,
            allShellList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
        ) {
            // A null list does nothing, and entries are applied in list order, so a later entry
            // with the same propertyId overwrites an earlier one.
            allShellList?.forEach {
                applyPropertyColor(unitySprite, it)
            }
        }

        private fun applyServicePropertyColors(
            unitySprite: UnitySprite,
            allShellList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            allShellList?.forEach {
                applyServicePropertyColor(unitySprite, it)
            }
        }

        private fun applyPropertyFaceData(
            unitySprite: UnitySprite,
            faceDataList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
        ) {
            // Every head object from propertyTypeId 5 entries is merged into this single JSON
            // object.
            val allFaceData = JsonObject()

            var isHasEyebrow = false
            faceDataList?.forEach { property ->
                if (property.propertyTypeId == 5) {
                    property.head?.let {
                        // The head is serialized and re-parsed as a JsonObject so that its keys
                        // can be copied one by one; for a key that appears in several heads, the
                        // later head's value replaces the earlier one.
                        val jsonObject = GsonUtils.gson.fromJson(GsonUtils.gson.toJson(it), JsonObject::class.java)
                        // Only a propertyId 29 entry with a non-null head counts as having an
                        // eyebrow.
                        if (property.propertyId == 29) {
                            isHasEyebrow = true
                        }
                        jsonObject.keySet().forEach { key ->
                            allFaceData.add(key, jsonObject[key])
                        }
                    }
                }
            }
            // Without such an entry, R_eyebrow_type is forced to NoBrow; so even a null list
            // produces {"R_eyebrow_type":"NoBrow"}.
            if (!isHasEyebrow) {
                allFaceData.addProperty("R_eyebrow_type", "NoBrow")
            }
            // Because of the NoBrow key, faceData stays unchanged only when an id-29 head was
            // found and no merged head had any keys.
            if (allFaceData.size() > 0) {
                unitySprite.faceData = allFaceData.toString()
            }
        }

        /**
         * Same merge as applyPropertyFaceData, applied to Net DTOs.
         */
        private fun applyServicePropertyFaceData(
            unitySprite: UnitySprite,
            faceDataList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            val allFaceData = JsonObject()

            var isHasEyebrow = false
            faceDataList?.forEach { property ->
                if (property.propertyTypeId == 5) {
                    property.head?.let {
                        val jsonObject = GsonUtils.gson.fromJson(GsonUtils.gson.toJson(it), JsonObject::class.java)
                        if (property.propertyId == 29) {
                            isHasEyebrow = true
                        }
                        jsonObject.keySet().forEach { key ->
                            allFaceData.add(key, jsonObject[key])
                        }
                    }
                }
            }
            if (!isHasEyebrow) {
                allFaceData.addProperty("R_eyebrow_type", "NoBrow")
            }
            if (allFaceData.size() > 0) {
                unitySprite.faceData = allFaceData.toString()
            }
        }

        private fun applyPropertyPasterData(
            unitySprite: UnitySprite,
            faceDataList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>?,
            useLocalPath: Boolean,
        ) {
            // Only propertyTypeId 6 entries are handled; each matching entry is serialized whole,
            // as its copy, into one of four fields chosen by propertyId.
            faceDataList?.forEach { property ->
                if (property.propertyTypeId == 6) {
                    val propertyClone = property.copy()
                    // When useLocalPath is set, every unityInfo fileUrl is replaced by its
                    // localFilePath before serialization, so the JSON points at the local file.
                    if (useLocalPath) {
                        propertyClone.unityInfo.forEach { unityInfo ->
                            unityInfo.fileUrl = unityInfo.localFilePath
                        }
                    }
                    // propertyIds 23 to 26 map to the blusher, base skin, normal sticker and
                    // special sticker fields; other ids are ignored, and fields with no matching
                    // entry keep their previous value.
                    when (property.propertyId) {
                        23 -> {
                            //腮红Skin
                            unitySprite.blusherskinData = GsonUtils.gson.toJson(propertyClone)
                        }

                        24 -> {
                            //BaseSkin
                            unitySprite.baseskinData = GsonUtils.gson.toJson(propertyClone)
                        }

                        25 -> {
                            //普通貼紙
                            unitySprite.normalpasterData = GsonUtils.gson.toJson(propertyClone)
                        }

                        26 -> {
                            //特殊貼紙
                            unitySprite.specialpasterData = GsonUtils.gson.toJson(propertyClone)
                        }
                    }
                }
            }
        }

        /**
         * Net variant of the sticker mapping, with no local-path rewrite: the copy is serialized
         * with whatever fileUrl it carries.
         */
        private fun applyServicePasterData(
            unitySprite: UnitySprite,
            faceDataList: MutableList<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            faceDataList?.forEach { property ->
                if (property.propertyTypeId == 6) {
                    val propertyClone = property.copy()
                    when (property.propertyId) {
                        23 -> {
                            unitySprite.blusherskinData = GsonUtils.gson.toJson(propertyClone)
                        }

                        24 -> {
                            unitySprite.baseskinData = GsonUtils.gson.toJson(propertyClone)
                        }

                        25 -> {
                            unitySprite.normalpasterData = GsonUtils.gson.toJson(propertyClone)
                        }

                        26 -> {
                            //特殊貼紙
                            unitySprite.specialpasterData = GsonUtils.gson.toJson(propertyClone)
                        }
                    }
                }
            }
        }

    }

    var id: String? = null
    var moment: UnitySpriteMoment? = null
    var name: String? = null
    var headPortrait: String? = null
    /**
     * Set from the first colorInfo of propertyId 20.
     */
    var mustacheColor: String? = null

    @SerializedName("face_data")
    var faceData: String? = null

    @SerializedName("skinColor_data")
    var skincolorData: String? = null
    /**
     * eyesColor comes from propertyId 38 and eyebrowColor from propertyId 37, each taken from the
     * first colorInfo entry.
     */
    var eyesColor: String? = null
    var eyebrowColor: String? = null
    var female: Boolean = false
    /**
     * Both hair fields are written together from propertyId 18.
     */
    var hairPrimaryColor: String? = null
    var hairSecondaryColor: String? = null
    var mapInfo: FriendAssetsBean.ResultDTO.MapInfoDTO? = null

    @SerializedName("plog_info")
    var plogInfo: PlogInfo? = null
    var models: UnityModelSet? = null

    @SerializedName("rec_reason")
    var recReason: String? = null

    @SerializedName("is_new")
    var isNew: Int = 0

    @SerializedName("newfriend")
    var newFriend: Boolean = false

    /**
     * The four sticker/skin fields hold the JSON of a whole copied property entry, not just a
     * color.
     */
    @SerializedName("normalpaster_data")
    var normalpasterData: String? = null

    @SerializedName("specialpaster_data")
    var specialpasterData: String? = null

    @SerializedName("blusherskin_data")
    var blusherskinData: String? = null

    @SerializedName("baseskin_data")
    var baseskinData: String? = null

    var isMe: Boolean = false

    /**
     * Each nested sprite is serialized with the same field rules as this one.
     */
    var followList: ArrayList<UnitySprite>? = null

    var limitRect: SpriteLimitRect? = null
}
