/*
 * Handles the response to the exposure report posted by FriendStreamFactory, and does nothing on
 * either success or failure.
 */
package com.ralvifen.local.state

import org.json.JSONObject

import com.rallenia.obteto.common.net.adapter.BaseObserver as ApiCallback
class ExposureCallback : ApiCallback<JSONObject>() {
    override fun onSuccess(result: JSONObject) {
    }

    override fun onFailure(message: String) {
    }
}
