/*
 * Routes a link to a deeplink handler chosen by its path through deeplinkStrategy and reports
 * whether a handler took it.
 */
package com.rallenia.obteto.push.outlink.dispatch

import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.push.outlink.handle.IHandle
import com.rallenia.obteto.push.outlink.handle.deeplinkStrategy

import org.json.JSONObject

/**
 * deeplink分发器
 */
class DeeplinkDispatcher : OutsideLinkHelper.OutsideLinkDispatcher {

    override fun onDispatch(from: Int, json: JSONObject, type: Int): Boolean {
        // The flag is true only when the path maps to a handler class; an unknown path gives false
        // and null, so this returns false.
        val (b: Boolean, handle: IHandle?) = deeplinkStrategy.interceptor(json)
        if (b && handle != null) {
            deeplinkStrategy.handleDeeplink(json, handle)
            return true
        }
        return false
    }
}
