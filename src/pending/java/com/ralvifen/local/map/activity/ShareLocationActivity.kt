/*
 * Declares a UnityActivity subclass whose launch and initViews have empty bodies, whose page name
 * is an empty string and whose container view is null.
 */
package com.ralvifen.local.map.activity

import android.content.Context
import android.view.ViewGroup
import com.ralvifen.local.unity.UnityActivity

class ShareLocationActivity : UnityActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context, params: Map<String, Any?>) {

        }
    }

    override fun initViews() {

    }

    override fun getPageName(): String {
        return ""
    }

    override fun getContainerView(): ViewGroup? {
        return null
    }
}
