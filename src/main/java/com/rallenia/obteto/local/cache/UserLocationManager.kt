/*
 * Holds the user's location in memory, backed by a JSON string under the key locationInfo in
 * SpUtil storage.
 */
package com.rallenia.obteto.local.cache

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.model.UserLocation

/**
 * @desc : 用户位置缓存更新
 */
object UserLocationManager {

    private class UserLocationTypeToken : TypeToken<UserLocation>()

    var locationInfo: UserLocation? = null
        get() {
            // While the field is null, each read goes back to storage; empty or unparsable text
            // leaves it null, and parse errors are only printed.
            if (field == null) {
                val string = SpUtil.with().getString("locationInfo", "")
                field = if (string.isNullOrEmpty()) {
                    null
                } else {
                    try {
                        GsonUtil.gson.fromJson(string, UserLocationTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return field
        }
        set(it) {
            field = it
            // Every assignment is persisted at once, so later reads after a restart see the same
            // value.
            SpUtil.with().put("locationInfo", it.toJson())
        }
}
