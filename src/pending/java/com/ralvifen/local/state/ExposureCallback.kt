package com.ralvifen.local.state

import org.json.JSONObject

import unnamed.ApiCallback

/**
 * Both outcomes of the exposure report are ignored.
 */
class ExposureCallback : ApiCallback<JSONObject>() {
    override fun onSuccess(result: JSONObject) {
    }

    override fun onFailure(message: String) {
    }
}
