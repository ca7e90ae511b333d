/*
 * Base for destinations that only post an event. shareEventAction takes "body" from extra and
 * hands it to invokeEvent.
 */
package com.rallenia.obteto.local.share.destination

import androidx.annotation.CallSuper
import org.json.JSONObject

/**
 * 数据处理逻辑都在事件通知回调处理
 */
abstract class EventShare : BaseShare() {

    override fun needInstall(): Boolean {
        return false
    }

    /**
     * 通知事件
     */
    abstract fun invokeEvent(shareBean: String?)

    /**
     * Overrides must call super, or invokeEvent never runs. A missing "body" arrives as "".
     */
    @CallSuper
    override fun shareEventAction(extra: String) {
        val shareBean = JSONObject(extra).optString("body")
        invokeEvent(shareBean)
    }
}
