/*
 * Holds one paster entry (a type, a set flag and an optional asset property) and converts itself
 * to a JSONObject through Gson.
 */
package com.ralvifen.local.service.dress

import androidx.annotation.Keep
import com.ralvifen.unity.bean.FriendAssetsBean
import com.ralvifen.utils.GsonUtils
import org.json.JSONException
import org.json.JSONObject

@Keep
class PasterInfoBean(
    var pasterType: Int,
    var isSet: Int,
    var pasterInfo: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO?,
) {
    /**
     * Throws JSONException if the Gson output cannot be parsed back as a JSON object.
     */
    @Throws(JSONException::class)
    fun toJsonObj(): JSONObject {
        return JSONObject(GsonUtils.gson.toJson(this))
    }
}
