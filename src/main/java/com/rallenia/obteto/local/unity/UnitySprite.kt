/*
 * Holds one avatar's appearance and social data, and fills it from asset property lists along two
 * parallel paths: the local PropertyListDTO and the service NetFriendAssetsBean.PropertyListDTO.
 * Each companion helper scans a list and picks entries by propertyTypeId or propertyId. It then
 * writes Gson-serialized JSON strings or plain color strings into the sprite, so the sprite holds
 * text payloads rather than nested objects. The helpers share no state beyond the sprite passed
 * in, and each writes its own set of fields, so they can run in any order. A repeated call, or a
 * later entry with the same id, overwrites the earlier value.
 */
package com.rallenia.obteto.local.unity

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst
import com.rallenia.obteto.unity.bean.FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO
import com.rallenia.obteto.unity.bean.FriendAssetsBean.ResultDTO.MapInfoDTO
import service.friend.bean.NetFriendAssetsBean
import java.util.HashMap

@Keep
class UnitySprite {
    var id: String? = null
    var name: String? = null

    @SerializedName("is_new")
    var isNew: Int = 0

    @SerializedName("rec_reason")
    var recReason: String? = null
    var isMe: Boolean = false

    @SerializedName("newfriend")
    var newFriend: Boolean = false

    var moment: UnitySpriteMoment? = null
    var headPortrait: String? = null
    var female: Boolean = false

    var models: UnityModelSet? = null

    /**
     * The four paster fields hold the JSON of a whole property entry for propertyId 26, 25, 23 and
     * 24 respectively, and stay null when no matching entry exists.
     */
    @SerializedName("specialpaster_data")
    var specialpasterData: String? = null

    @SerializedName("normalpaster_data")
    var normalpasterData: String? = null

    @SerializedName("blusherskin_data")
    var blusherskinData: String? = null

    @SerializedName("baseskin_data")
    var baseskinData: String? = null

    /**
     * Merged JSON object of every propertyTypeId 5 head, built by the setSpriteFaceData helpers.
     */
    @SerializedName("face_data")
    var faceData: String? = null

    /**
     * Color strings come from the first colorInfo entry of properties 18, 20, 37 and 38.
     */
    var hairPrimaryColor: String? = null
    var hairSecondaryColor: String? = null
    var mustacheColor: String? = null
    var eyebrowColor: String? = null
    var eyesColor: String? = null

    /**
     * JSON map with color, isFreshColor and baseColorPower keys, written only when property 36 has
     * a colorInfo entry.
     */
    @SerializedName("skinColor_data")
    var skincolorData: String? = null

    /**
     * Nested sprites of the same type, so Gson serializes a sprite together with the ones it
     * lists.
     */
    var followList: ArrayList<UnitySprite>? = null

    var mapInfo: MapInfoDTO? = null

    companion object {
        @JvmStatic
        fun setSpritePasterData(
            unitySprite: UnitySprite,
            propertyList: List<PropertyListDTO>?,
            useLocalPath: Boolean = true
        ) {
            propertyList?.forEach {
                if (it.propertyTypeId == 6) {
                    // 复制一份再改路径，避免把本地路径写回原对象
                    val tmpData = it.copy()
                    // With useLocalPath, each unityInfo's fileUrl is replaced by localFilePath
                    // before serializing, so the stored JSON points at the local file. With false,
                    // fileUrl is kept as received.
                    if (useLocalPath) {
                        tmpData.unityInfo.forEach { unityInfo ->
                            unityInfo.fileUrl = unityInfo.localFilePath
                        }
                    }
                    // Example: an entry with propertyTypeId 6 and propertyId 24 is serialized
                    // whole into baseskinData.
                    when (it.propertyId) {
                        23 -> {
                            unitySprite.blusherskinData = GsonUtils.gson.toJson(tmpData)
                        }

                        24 -> {
                            unitySprite.baseskinData = GsonUtils.gson.toJson(tmpData)
                        }

                        25 -> {
                            unitySprite.normalpasterData = GsonUtils.gson.toJson(tmpData)
                        }

                        26 -> {
                            unitySprite.specialpasterData = GsonUtils.gson.toJson(tmpData)
                        }
                    }
                }
            }
        }

        /**
         * Same mapping for the service bean, but with no path rewrite: fileUrl values are
         * serialized as received.
         */
        @JvmStatic
        fun setSpritePasterDataFromService(
            unitySprite: UnitySprite,
            propertyList: List<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            propertyList?.forEach {
                if (it.propertyTypeId == 6) {
                    val tmpData = it.copy()
                    when (it.propertyId) {
                        23 -> {
                            unitySprite.blusherskinData = GsonUtils.gson.toJson(tmpData)
                        }

                        24 -> {
                            unitySprite.baseskinData = GsonUtils.gson.toJson(tmpData)
                        }

                        25 -> {
                            unitySprite.normalpasterData = GsonUtils.gson.toJson(tmpData)
                        }

                        26 -> {
                            unitySprite.specialpasterData = GsonUtils.gson.toJson(tmpData)
                        }
                    }
                }
            }
        }

        /**
         * Merges the head objects of all propertyTypeId 5 entries into one flat JSON object,
         * skipping entries with a null head. Each head goes through toJson and back to JsonObject
         * so its fields can be copied key by key.
         */
        @JvmStatic
        fun setSpriteFaceData(
            unitySprite: UnitySprite,
            propertyList: List<PropertyListDTO>?
        ) {
            val resultObject = JsonObject()
            var hasEyeBrow = false //有无眉毛，默认无
            propertyList?.forEach {
                if (it.propertyTypeId == 5 && it.head != null) {
                    val json: String = GsonUtils.gson.toJson(it.head)
                    val jsonObject: JsonObject =
                        GsonUtils.gson.fromJson(json, JsonObject::class.java)
                    if (it.propertyId == 29) {
                        // hasEyeBrow is only set when the propertyId 29 entry also has a non-null
                        // head.
                        hasEyeBrow = true
                    }
                    // JsonObject.add replaces an existing key, so when two heads share a key, the
                    // later entry's value wins.
                    for (key in jsonObject.keySet()) {
                        resultObject.add(key, jsonObject[key])
                    }
                }
            }
            // Without a propertyId 29 entry, the eyebrow type is forced to NoBrow, overwriting any
            // R_eyebrow_type another head supplied. Example: a null or empty list still yields
            // faceData {"R_eyebrow_type":"NoBrow"}.
            if (!hasEyeBrow) resultObject.addProperty("R_eyebrow_type", "NoBrow")
            // This check only matters when a propertyId 29 entry exists but every head was an
            // empty object; faceData then keeps its previous value.
            if (resultObject.size() > 0) {
                unitySprite.faceData = resultObject.toString()
            }
        }

        /**
         * Service-bean twin of setSpriteFaceData, with identical merge and NoBrow rules.
         */
        @JvmStatic
        fun setSpriteFaceDataFromService(
            unitySprite: UnitySprite,
            propertyList: List<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            val resultObject = JsonObject()
            var hasEyeBrow = false //有无眉毛，默认无
            propertyList?.forEach {
                if (it.propertyTypeId == 5 && it.head != null) {
                    val json: String = GsonUtils.gson.toJson(it.head)
                    val jsonObject: JsonObject =
                        GsonUtils.gson.fromJson(json, JsonObject::class.java)
                    if (it.propertyId == 29) {
                        hasEyeBrow = true
                    }
                    for (key in jsonObject.keySet()) {
                        resultObject.add(key, jsonObject[key])
                    }
                }
            }
            if (!hasEyeBrow) resultObject.addProperty("R_eyebrow_type", "NoBrow")
            if (resultObject.size() > 0) {
                unitySprite.faceData = resultObject.toString()
            }
        }

        /**
         * Each entry goes to the setSpriteColor overload for the local bean. Ids other than 18,
         * 20, 36, 37 and 38 change nothing.
         */
        @JvmStatic
        fun setSpriteColors(
            unitySprite: UnitySprite,
            propertyList: List<PropertyListDTO>?
        ) {
            propertyList?.forEach {
                setSpriteColor(unitySprite, it)
            }
        }

        /**
         * The element type selects the NetFriendAssetsBean overload of setSpriteColor.
         */
        @Suppress("unused")
        @JvmStatic
        fun setSpriteColorsFromService(
            unitySprite: UnitySprite,
            propertyList: List<NetFriendAssetsBean.PropertyListDTO>?,
        ) {
            propertyList?.forEach {
                setSpriteColor(unitySprite, it)
            }
        }

        @JvmStatic
        fun setSpriteColor(unitySprite: UnitySprite, property: PropertyListDTO) {
            when (property.propertyId) {
                18 -> {
                    unitySprite.hairPrimaryColor = property.colorInfo?.firstOrNull()?.currentSelectedColor

                    // Example: first colorInfo color X with a null or empty clolorShadeInfo gives
                    // both hair fields X. If colorInfo is also empty, both become null.
                    unitySprite.hairSecondaryColor = property.clolorShadeInfo?.firstOrNull()?.currentSelectedColor ?: unitySprite.hairPrimaryColor
                }

                20 -> {
                    unitySprite.mustacheColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }

                36 -> {
                    // Only the first colorInfo entry counts. A null or empty list leaves
                    // skincolorData unchanged.
                    val skinFleshColor = property.colorInfo?.firstOrNull()

                    if (skinFleshColor != null) {
                        val map: MutableMap<String, Any> = HashMap(3)
                        // powerColor takes precedence over currentSelectedColor.
                        map["color"] = skinFleshColor.powerColor ?: skinFleshColor.currentSelectedColor
                        val isFleshColor = UnityMaterialConst.isSkinFleshColor(skinFleshColor.assetId)
                        map["isFreshColor"] = isFleshColor
                        // A non-empty baseColorPower string is parsed with toFloat, so "0.85"
                        // gives 0.85f. A null or empty value falls back to 1f for a skin flesh
                        // color asset and 0.7f otherwise, so the key is always present.
                        if ((skinFleshColor.baseColorPower?.isNotEmpty()) == true) {
                            map["baseColorPower"] = skinFleshColor.baseColorPower.toFloat()
                        } else {
                            map["baseColorPower"] = if (isFleshColor) 1f else 0.7f //特殊颜色肤色1f，非肤色0.7f
                        }
                        // Example: a flesh asset with no power serializes color, isFreshColor true
                        // and baseColorPower 1.0. HashMap fixes no key order.
                        unitySprite.skincolorData = GsonUtils.gson.toJson(map)
                    }
                }

                37 -> {
                    unitySprite.eyebrowColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }

                38 -> {
                    unitySprite.eyesColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }
            }
        }

        /**
         * Mirror of the local overload for service beans, with the same id mapping and fallbacks.
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        fun setSpriteColor(
            unitySprite: UnitySprite,
            property: NetFriendAssetsBean.PropertyListDTO
        ) {
            when (property.propertyId) {
                18 -> {
                    unitySprite.hairPrimaryColor = property.colorInfo?.firstOrNull()?.currentSelectedColor

                    unitySprite.hairSecondaryColor = property.clolorShadeInfo?.firstOrNull()?.currentSelectedColor ?: unitySprite.hairPrimaryColor
                }

                20 -> {
                    unitySprite.mustacheColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }

                36 -> {
                    val skinFleshColor = property.colorInfo?.firstOrNull()

                    if (skinFleshColor != null) {
                        val map: MutableMap<String, Any> = HashMap(3)
                        // Color falls back to an empty string when both sources are null, so the
                        // map never holds a null.
                        map["color"] = skinFleshColor.powerColor ?: skinFleshColor.currentSelectedColor ?: ""
                        val isFleshColor = UnityMaterialConst.isSkinFleshColor(skinFleshColor.assetId)
                        map["isFreshColor"] = isFleshColor
                        if ((skinFleshColor.baseColorPower?.isNotEmpty()) == true) {
                            // The !! is needed because the service field is nullable; the check
                            // above already excludes null.
                            map["baseColorPower"] = skinFleshColor.baseColorPower!!.toFloat()
                        } else {
                            map["baseColorPower"] = if (isFleshColor) 1f else 0.7f //特殊颜色肤色1f，非肤色0.7f
                        }
                        unitySprite.skincolorData = GsonUtils.gson.toJson(map)
                    }
                }

                // Like the mustache color, eyebrow and eye colors become null when colorInfo is
                // null or empty.
                37 -> {
                    unitySprite.eyebrowColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }

                38 -> {
                    unitySprite.eyesColor = property.colorInfo?.firstOrNull()?.currentSelectedColor
                }
            }
        }
    }
}
