/*
 * Holds the graphics quality state shared by the settings screens: two event flows, the fixed
 * option list ordered from highest (id 4) to low (id 1), and the last loaded settings JSON.
 * initData reads the stored string, parses it and emits its two fields. updateConfig only writes
 * the JSON and broadcasts a change event.
 */
package com.rallenia.obteto.local.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.setting.GraphicsSettingSubFragment.GraphicsConfig
import com.rallenia.obteto.unity.zap.IUnityStore
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import zap.post

class GraphicsViewModel : ViewModel() {
    /**
     * No replay or buffer, so a value emitted before anyone collects is lost.
     */
    val isAutoQuality = MutableSharedFlow<Boolean>()
    val qualityLevel = MutableSharedFlow<Int>()
    private var qualitySetting: JSONObject = JSONObject()
    val qualityConfig = mutableListOf(
        GraphicsConfig(4, getStrRes(R.string.mine_settings_resolution_page_adjust_highest), false),
        GraphicsConfig(3, getStrRes(R.string.mine_settings_resolution_page_adjust_high), false),
        GraphicsConfig(2, getStrRes(R.string.mine_settings_resolution_page_adjust_middle), false),
        GraphicsConfig(1, getStrRes(R.string.mine_settings_resolution_page_adjust_low), false),
    )

    private fun setQualitySetting(jsonObject: JSONObject) {
        qualitySetting = jsonObject
        viewModelScope.launch {
            // Absent keys give false and 0, so the "{}" default emits false and then 0.
            isAutoQuality.emit(jsonObject.optBoolean("auto_quality"))
            qualityLevel.emit(jsonObject.optInt("quality_level"))
        }
    }

    fun initData() {
        setQualitySetting(
            zap.of<IUnityStore>("UnityStorageService")?.getString("key_quality_setting", "{}")
                ?.let { JSONObject(it) }
                ?: JSONObject()
        )
    }

    /**
     * Changes neither qualitySetting nor the flows; the new values reach them only through a later
     * initData.
     */
    fun updateConfig(config: JSONObject){
        zap.of<IUnityStore>("UnityStorageService")?.saveString("key_quality_setting", config.toString())
        XBaseEvent("key_quality_change_event", null).post()
    }
}
