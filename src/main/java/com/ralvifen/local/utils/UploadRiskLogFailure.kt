/*
 * Ignores the Throwable it receives; RiskUtils passes it as the upload error handler.
 */
package com.ralvifen.local.utils

internal val UploadRiskLogFailure: (Throwable) -> Unit = {

}
