/*
 * Turns the server's review-check response into the per-user switch that InAppReviewsManager
 * stores.
 */
package com.ralvifen.local.inappreviews

import org.json.JSONObject
import unnamed.ApiCallback

class ReviewCheckCallback : ApiCallback<JSONObject>() {
    override fun onSuccess(t: JSONObject?) {
        // Only a value equal to Int 1 enables the switch. A null body, a missing key or a string
        // "1" stores false, and a failure leaves the stored value as it was.
        val needPopup = t?.opt("need_popup") == 1
        InAppReviewsManager.saveReviewSwitch(needPopup)
    }

    override fun onFailure(errorMsg: String?) {
    }
}
