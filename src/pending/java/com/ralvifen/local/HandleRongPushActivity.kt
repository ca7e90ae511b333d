/*
 * Handles a push launch: on Huawei devices it reads the options string extra, copies it as JSON
 * text into a ReceiverInfo, routes it through OutsideLinkRouter with 1 and finishes; on other
 * devices onCreate only shows its layout.
 */
package com.ralvifen.local

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.RomUtil
import com.ralvifen.push.data.ReceiverInfo
import com.rallenia.obteto.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.OutsideLinkRouter

class HandleRongPushActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_handle_rong_push)
        val bundle = intent.extras
        if (RomUtil.isHuawei()) {
            val options = bundle?.getString("options")
            val receiverInfo = ReceiverInfo()
            // JSONObject throws if options is not valid JSON, so a missing or malformed extra
            // skips routing on this path.
            if (options != null) {
                try {
                    // toString re-serializes the parsed object, so the content holds compact JSON
                    // text.
                    receiverInfo.setContent(JSONObject(options).toString())
                    OutsideLinkRouter.openFromReceiverInfo(this, 1, receiverInfo)
                } catch (e: JSONException) {
                }
            }
            finish()
        }
    }
}
