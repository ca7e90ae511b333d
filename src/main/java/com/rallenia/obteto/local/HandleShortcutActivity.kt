/*
 * Receives shortcut launches, picks one of two fixed action payloads from the last path segment of
 * the intent's data URI, and passes the parsed payload to OutsideLinkHelper with the code 3. Both
 * onCreate and onNewIntent go through handle(), so a first launch and a repeated tap are routed
 * the same way.
 */
package com.rallenia.obteto.local

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import org.json.JSONObject

class HandleShortcutActivity : BaseActivity() {

    /**
     * Payload for every route other than clean_accelerate, including a missing intent, missing
     * data or an empty path.
     */
    private val actionData =
        "{'action':{'path':'native_tool_kit_page','action':'shortcut','parameters':{'from_page':'PageHomeScreen','open_type':'Shortcut'},'options':false}}"

    private val actionClean =
        "{'action':{'path':'clean_accelerate','action':'shortcut','parameters':{},'options':false}}"

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(com.rallenia.obteto.R.color.transparent)
            .statusBarDarkFont(false)
            .transparentNavigationBar()
            .init()
        super.onCreate(savedInstanceState ?: Bundle())
        setContentView(com.rallenia.obteto.R.layout.activity_transparent)
        handle()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A shortcut tapped while this activity is already open arrives here; its intent becomes
        // the current one, which handle() routes.
        setIntent(intent)
        handle()
    }

    private fun handle() {
        val action = handleRoute(intent)
        OutsideLinkHelper.handleOutsideLinkEvent(this, 3, JSONObject(action))
    }

    /**
     * Returns actionClean only when the last path segment equals clean_accelerate exactly. For
     * example, a URI ending in /clean_accelerate gives actionClean, while one ending in /tools, or
     * no URI at all, falls back to actionData.
     */
    private fun handleRoute(intent: Intent?): String {
        val data = intent?.data
        val route = data?.lastPathSegment ?: ""
        LogUtils.i("ShortcutEntry", "route=$route data=$data")
        return if (route == "clean_accelerate") actionClean else actionData
    }

    companion object {
        private const val TAG = "HandleShortcutActivity"
    }
}
