package com.rallenia.obteto.local.service.dress

import androidx.annotation.Keep

import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.rallenia.obteto.utils.GsonUtils

import org.json.JSONObject

/**
 * 贴纸设置类
 * @param pasterType - 贴纸点位类型
 * @param isSet - 是否贴纸
 * @param pasterInfo - 贴纸信息
 */
@Keep
class PasterInfoBean(
    var pasterType: Int,
    var isSet: Int,
    var pasterInfo: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO?
) {
    /**
     * Goes through Gson first so the field names in the JSON match Gson's serialization of this
     * class, then wraps the text as an org.json object for bridge calls that take a JSONObject.
     */
    fun toJsonObj(): JSONObject = JSONObject(GsonUtils.gson.toJson(this))
}
