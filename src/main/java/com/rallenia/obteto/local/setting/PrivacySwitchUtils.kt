/*
 * Wraps two privacy calls on NetworkManager in plain callbacks: one reads a chat-permission flag
 * for a target user, and one sends a map of privacy settings. It also holds two app-wide LiveData
 * integers that start at -1.
 */
package com.rallenia.obteto.local.setting

import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import org.json.JSONObject

object PrivacySwitchUtils {
    /**
     * Both values start at -1, and nothing in this object writes to them.
     */
    var privacyComment: MutableLiveData<Int > = MutableLiveData(-1)
    var privacyMsg: MutableLiveData<Int > = MutableLiveData(-1)

    fun onRequestPrivacyForChat(targetId: String, callback: (Int) -> Unit) {
        NetworkManager.getStrangerPermission(targetId, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                // Falls back to -1 when the result is null or has no "only_friends_chat" key.
                // There is no onFailure override here, so the callback is not called when the
                // request fails.
                val onlyFriendsChat = result?.optInt("only_friends_chat", -1) ?: -1
                callback.invoke(onlyFriendsChat)
            }
        })
    }
    fun updateUserPrivacyInfo(params: Map<String,Any?>,
                              onSuccess: (JSONObject?) -> Unit,
                              onError: () -> Unit) {
        NetworkManager.updatePrivacy(params, object: BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                onSuccess(result)
            }
            // The error message is dropped, so callers only learn that the request failed.
            override fun onFailure(errorMessage: String?) {
                onError.invoke()
            }
        })
    }
}
