/*
 * Entry point for incoming links. It converts the intent data with appLinkToDeepData and hands the
 * resulting JSON to OutsideLinkHelper with type 2, both on first launch and when a new intent
 * reaches an existing instance.
 */
package com.rallenia.obteto.push.outlink.deeplink

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.utils.TranslucentOrientationUtil

import org.json.JSONException
import org.json.JSONObject

import utils.doOnDestory

class DeepLinkActivity : BaseActivity() {

    private fun handleIntent() {
        val intent = getIntent()
        if (intent.data == null) {
            finish()
            return
        }
        try {
            val deepData = appLinkToDeepData(intent)
            // The handling is registered through doOnDestory on this activity's lifecycle, and
            // finish() is called right after. A null JSON string falls back to "{}".
            lifecycle.doOnDestory {
                tryCatch {
                    OutsideLinkHelper.handleOutsideLinkEvent(
                        this, 2, JSONObject(deepData.second ?: "{}")
                    )
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            TranslucentOrientationUtil.fixOrientation(this)
        }
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because handleIntent reads getIntent(). Without it, the link that
        // first started the activity would be handled again.
        setIntent(intent)
        handleIntent()
    }
}
