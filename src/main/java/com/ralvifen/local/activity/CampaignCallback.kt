/*
 * Turns the JSON reply of a campaign request into a callback of campaign type and id; failures go
 * only to the base observer.
 */
package com.ralvifen.local.activity

import org.json.JSONObject
import com.rallenia.obteto.common.net.adapter.BaseObserver as ApiCallback
class CampaignCallback(private val callback: (Int, String) -> Unit) : ApiCallback<JSONObject>() {
    override fun onFailure(code: Int, message: String?, key: String?) {
        super.onFailure(code, message, key)
    }

    override fun onSuccess(result: JSONObject) {

        // Missing fields fall back to type 0 and an empty id, so the callback runs on every
        // success.
        val campaign_type = result.optInt("campaign_type", 0)
        val campaignId = result.optString("campaign_id", "")
        callback(campaign_type, campaignId)
    }
}
