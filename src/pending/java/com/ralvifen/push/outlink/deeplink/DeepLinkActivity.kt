/*
 * Handles deep links both at launch and through onNewIntent. A payload query parameter is wrapped
 * in a ReceiverInfo for OutsideLinkRouter.d. Otherwise AppLinkParser's result is parsed as JSON
 * for OutsideLinkRouter.e. With no link data the activity just finishes.
 */
package com.ralvifen.push.outlink.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.push.data.ReceiverInfo
import org.json.JSONException
import org.json.JSONObject
import unnamed.Api26Workaround
import unnamed.AppLinkParser
import unnamed.OutsideLinkRouter

class DeepLinkActivity : BaseActivity() {

    /**
     * Overwritten by each handleIntent call, and null when the link has no payload parameter.
     */
    var payload:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Api26Workaround.fix()
        }
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the intent property return this new intent; without it handleIntent
        // would handle the launch intent again.
        setIntent(intent)
        handleIntent()
    }

    fun handleIntent(){
        val intent = intent
        val action: String? = intent.action
        val link: Uri? = intent.data
        if (link == null) {
            finish()
            return
        }
        // Example: ?payload=abc yields "abc", which is routed as is; an empty or absent payload
        // falls through to AppLinkParser.
        payload = link.getQueryParameter("payload")
        if (!TextUtils.isEmpty(payload)) {
            LogUtils.d("DeepLink","onCreate: $payload")
            val receiverInfo = ReceiverInfo().apply {
                content = payload
            }
            OutsideLinkRouter.d(this, 1, receiverInfo)
            finish()
            return
        }
        try {
            val link2 = AppLinkParser.parse(intent)
            val content = link2.second
            // A null second element becomes an empty JSON object; malformed content throws
            // JSONException, which is printed and skipped.
            OutsideLinkRouter.e(this, 2, JSONObject(content ?: "{}"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        finish()
    }

}
