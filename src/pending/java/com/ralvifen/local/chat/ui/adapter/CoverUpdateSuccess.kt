/*
 * Once invoked, this no-argument callback passes its stored local path and uploaded url to the
 * success handler, then logs the url.
 */
package com.ralvifen.local.chat.ui.adapter

import com.ralvifen.common.utils.LogUtils

class CoverUpdateSuccess(
    private val success: (String, String) -> Unit,
    private val localPath: String,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        reportSuccess()
    }

    private fun reportSuccess() {
        success.invoke(localPath, url)
        LogUtils.i("elapsed time test", "update cover success url：$url")
    }
}
