/*
 * Refreshes the app's replacement text strings and hands them to DynamicReplaceTextWrapper. Each
 * check runs through a ThrottleCallInvoke, which asks TextUpdateHepler for updates in the server's
 * language tag. Depending on the returned type, it then loads either the base strings or the
 * incremental strings. Loading runs on the IO dispatcher, and the map is applied on the main
 * thread. A successful replace posts kLocalizedUpdateNotification.
 */
package com.rallenia.obteto.update

import android.content.Context
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.utils.ThrottleCallInvoke
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zap.XEventService

object TextUpdateCheck : DynamicReplaceTextWrapper.ReplaceDataListener {

    private var lastRequestTime = 0L
    /**
     * Wraps the update request with an interval of 5 * 60 * 1000 = 300000 ms (five minutes); check
     * goes through this wrapper rather than requesting directly.
     */
    private val checkNetwork = ThrottleCallInvoke<Context>(5 * 60 * 1000L, action = { context ->
        LogUtils.d("DynamicReplaceText", "TextUpdateCheck Check")
        val mUpdateHepler = TextUpdateHepler()
        mUpdateHepler.checkForUpdates(AppLanguageUtil.getCurLangTagByServer(context)) { updateType ->
            LogUtils.d("DynamicReplaceText", "requestCheckDynamicUpdates download end $updateType")
            // 0: reload the full base text, 1: apply the incremental text
            when (updateType) {
                0 -> {
                    loadBaseText(context)
                }
                // Any updateType other than 0 or 1 matches neither branch and loads nothing.
                1 -> {
                    loadIncrementalText(context)
                }
            }
        }
    })

    fun check(context: Context) {
        checkNetwork.invoke(context)
    }

    fun loadBaseText(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val map = TextUpdateHepler.loadBaseStrings(context)
            withContext(Dispatchers.Main) {
                // A null or empty map is ignored, so the current replacement data stays in place.
                // The MainApp instance, not the caller's context, is passed to setReplaceData.
                if (map != null && map.isNotEmpty()) {
                    DynamicReplaceTextWrapper.getInstance().setReplaceData(MainApp.getInstance(), 0, map, TextUpdateCheck)
                }
            }
        }
    }

    fun loadIncrementalText(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val map = TextUpdateHepler.loadIncrementalStrings(context)
            withContext(Dispatchers.Main) {
                if (map != null && map.isNotEmpty()) {
                    DynamicReplaceTextWrapper.getInstance().setReplaceData(MainApp.getInstance(), 1, map, TextUpdateCheck)
                }
            }
        }
    }

    override fun onReplaceSuccess() {
        XEventService.postEvent(XBaseEvent("kLocalizedUpdateNotification", null))
    }
}
