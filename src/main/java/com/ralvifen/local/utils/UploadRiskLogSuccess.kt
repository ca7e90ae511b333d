/*
 * Ignores the JSONObject it receives; RiskUtils passes it as the upload success handler.
 */
package com.ralvifen.local.utils

import org.json.JSONObject

internal val UploadRiskLogSuccess: (JSONObject) -> Unit = {

}
