/*
 * At startup, creates one LiveRoomService, one BonShowService and one NAVoiceRoomCommonService and
 * registers each under a string key, the first with zap and the other two with PbService.
 */
package com.rallenia.obteto.live

import android.content.Context

import androidx.annotation.Keep

import com.rallenia.obteto.common.services.PbService
import com.rallenia.obteto.live.service.BonShowService
import com.rallenia.obteto.live.service.LiveRoomService
import com.rallenia.obteto.live.service.NAVoiceRoomCommonService
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.core.zap.zap

@Keep
class LiveAbilityInitializer : AutoInit() {

    override fun init(context: Context, params: Map<String, Any>) {
        zap.addService("LiveRoomService", LiveRoomService())
        PbService.registerService("BonShowService", BonShowService())
        PbService.registerService("NAVoiceRoomCommonService", NAVoiceRoomCommonService())
    }
}
