package com.rallenia.obteto.push.api

import com.rallenia.obteto.common.net.CommonObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.push.controller.PushSharedPreferenceUtil
import org.json.JSONArray
import utils.UserInfoServiceManager

/**
 * Binds the token a push channel registered (stored as "<brand>_push_key_", e.g. "fcm_push_key_")
 * to the logged-in user on the server. Nothing is sent without a token or a login.
 */
object PushBindTokenApi {

    @JvmStatic
    fun bindToken(brand: String) {
        val token = PushSharedPreferenceUtil.getInstance().readString(brand.lowercase() + "_push_key_")
        if (token.isEmpty() || !UserInfoServiceManager.isLogin()) return
        val params = mutableMapOf<String, Any>(
            "token" to token,
            "brand" to brand,
            "userid" to UserInfoServiceManager.getUserId(),
        )
        NetworkManager.dispatchPushToken(params, CommonObserver<JSONArray>())
    }
}
