/*
 * Logs each ringer-mode change and broadcasts it as an AudioRingerModeChangeNotification event.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.utils.VolumeChangeListener
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService

class VolumeChangeRegisterListener : VolumeChangeListener {
    override fun onVolumeChange(state: Int) {
        LogUtils.i("AudioVolumeReceiver", "normal  $state")
        // The state is passed through unmapped under ringerMode, so receivers get the same integer
        // the callback got.
        val json = JSONObject().apply {
            put("ringerMode", state)
        }
        XEventService.postEvent(XBaseEvent("AudioRingerModeChangeNotification", json))
    }

}
