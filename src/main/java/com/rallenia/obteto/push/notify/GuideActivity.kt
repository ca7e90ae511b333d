/*
 * Transparent activity that reads a serialized ReceiverInfo from its extras and passes it to
 * OutsideLinkHelper with type 1. It finishes in onStop, so it closes once the screen it opened
 * covers it.
 */
package com.rallenia.obteto.push.notify

import android.os.Bundle

import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.push.data.ReceiverInfo

class GuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        setContentView(R.layout.activity_transparent)
        val bundle = intent.extras
        LogUtils.d("BPush", """
            GuideActivity ===> onCreate() called with: savedInstanceState = $savedInstanceState, bundle = $bundle
        """.trimIndent())
        if (bundle != null && bundle.containsKey("receiverInfo")) {
            // The cast expects the "receiverInfo" extra to be a ReceiverInfo. Without that key
            // nothing is handled, and the activity just waits for onStop to close it.
            val info = bundle.getSerializable("receiverInfo") as ReceiverInfo
            LogUtils.d("BPush","""
                GuideActivity ===> onCreate() called with: ReceiverInfo = $info
            """.trimIndent())
            OutsideLinkHelper.handleOutsideLinkEvent(this, 1, info)
        }
    }

    override fun onStop() {
        super.onStop()
        finish()
    }
}
