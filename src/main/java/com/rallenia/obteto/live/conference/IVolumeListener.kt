package com.rallenia.obteto.live.conference

import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.model.VolumeInfo
import org.json.JSONException

/**
 * @description: 声音监听回调
 * 定义多种用于处理声音状态更新和变化的回调方法。
 */
interface IVolumeListener {

    /**
     * 独立说话音量变化监听
     */
    fun onVolumeInfoUpdate(data: List<VolumeInfo>?)

    /**
     * 合并说话音量变化监听
     */
    @Throws(JSONException::class)
    fun onVolumeChanged(data: List<UserVolume>)

    /**
     * 是否禁言回调
     */
    @Throws(JSONException::class)
    fun onAudioMute(uid: String, mute: Boolean)
}
