/*
 * Publishes per-tab bottom-navigation visibility and one-shot tab switch requests to observers
 * through flows emitted in viewModelScope.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainPageViewModel : ViewModel() {

    // 缓存App底部操作按钮的状态(true:隐藏; false:显示)
    val buttomNavigationHideFlow = MutableStateFlow("" to false)
    val buttomNavigationHideCache = hashMapOf<String, Boolean>()
    /**
     * This flow has no replay, so a switch that is emitted while nothing is collecting is dropped.
     */
    val navTabSwitchOnceFlow = MutableSharedFlow<TabSwicthOnce>()

    // MainPage底部栏信息
    var mainBottomHeight: Float = 0f

    /**
     * A MutableStateFlow is also a MutableSharedFlow, so both flows share this launch-and-emit
     * helper.
     */
    private fun <T> postData(flow: MutableSharedFlow<T>, data: T) {
        viewModelScope.launch {
            flow.emit(data)
        }
    }

    fun changeButtomNavigationHide(hide: Boolean, tabName: String) {
        // The cache is written at once, while the flow emit runs later in a coroutine.
        buttomNavigationHideCache[tabName] = hide
        postData(buttomNavigationHideFlow, tabName to hide)
    }
    data class TabSwicthOnce(val tabName: String, val params: JSONObject? = null)

    fun changeTabSwitchOnce(tabName: String, params: JSONObject? = null) {
        postData(navTabSwitchOnceFlow, TabSwicthOnce(tabName, params))
    }

    fun initMainParams() {
        mainBottomHeight = 82f
    }

}
