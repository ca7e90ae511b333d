/*
 * Starts TopicFlowActivity on the UI thread with the activity id and previous page from the route
 * parameters.
 */
package com.ralvifen.local.buzz.handler

import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.buzz.ui.TopicFlowActivity

import org.json.JSONObject

import service.routePath.AOpenPageHandler

class OpenTopicFlowHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            TopicFlowActivity.start(
                id = params.optString("activityId"),
                from = params.optString("previousPage")
            )
        }
        // Success is reported without checking whether the start inside the block succeeded.
        onResult(true, "")
    }
}
