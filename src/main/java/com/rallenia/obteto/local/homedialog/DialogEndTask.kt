/*
 * Posts EventUnityPopupBegin with an empty payload unless another task, such as
 * BonergyRecycleTask, has cleared needShow, and always returns true.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService

class DialogEndTask : DialogTask {

    companion object {
        const val TAG = "DialogEndInterceptor"
        var needShow = true
    }

    override suspend fun execute() : Boolean{
        if (needShow) {
            XEventService.postEvent(XBaseEvent("EventUnityPopupBegin", JSONObject()))
        }
        return true
    }
}
