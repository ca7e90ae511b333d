/*
 * Shows the tutorial through UnityRequest and suspends the caller until its callback fires.
 * Execute always resumes with false, whatever code or message the callback carries.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.local.zap.OnRequestCallBack
import org.json.JSONObject
import zap.unity.UnityRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UnityDialogTask : DialogTask {
    override suspend fun execute(): Boolean =
        suspendCoroutine { continuation ->
            UnityRequest.api().showTutorial(JSONObject(), object : OnRequestCallBack {
                override fun invoke(code: String, msg: String, tips: String, `object`: Any?) {
                    continuation.resume(false)
                }
            })
        }

    private fun jumpToHtmlPage(url: String) {
    }
}
