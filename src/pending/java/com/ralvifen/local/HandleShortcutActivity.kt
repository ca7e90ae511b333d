/*
 * Routes a home-screen shortcut launch: parses the fixed shortcutJson, hands it to
 * OutsideLinkRouter with 3, and finishes at once without setting a layout.
 */
package com.ralvifen.local

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import org.json.JSONObject
import unnamed.OutsideLinkRouter

class HandleShortcutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        val jsonObject = JSONObject(shortcutJson)
        OutsideLinkRouter.openFromJson(this, 3, jsonObject)
        finish()
    }

    companion object {
        /**
         * The single-quoted keys and values parse because org.json's JSONObject accepts single
         * quotes.
         */
        const val shortcutJson = "{'action':{'path':'native_tool_kit_page','action':'shortcut','parameters':{'from_page':'PageHomeScreen','open_type':'Shortcut'},'options':false}}"
    }
}
