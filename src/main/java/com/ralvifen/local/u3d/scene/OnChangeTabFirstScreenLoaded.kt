/*
 * Posts a first-screen-loaded event only when the Unity tab was not first, then runs the callback.
 */
package com.ralvifen.local.u3d.scene


import com.rallenia.obteto.local.u3d.scene.IOperateCallback
import org.json.JSONObject
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import zap.XEventService

internal fun onChangeTabFirstScreenLoaded(isUnityTahFirst:Boolean, callback: IOperateCallback){
    if(!isUnityTahFirst) {
        val eventData = JSONObject()
        val message = EventMessage("FirstScreeLoadingCompleted", eventData)
        XEventService.postEvent(message)
    }
    // The callback runs in both cases, after any event has been posted.
    callback.invoke()
}
