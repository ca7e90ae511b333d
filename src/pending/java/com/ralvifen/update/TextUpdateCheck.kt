/*
 * Fetches updated localized text for the server's language tag. The download callback picks a
 * loader by result code, and the loader reads the file on an IO coroutine and hands the text to
 * DynamicReplaceTextWrapper on the main thread. This object is passed as the replacement listener,
 * so onReplaceSuccess broadcasts the update event.
 */
package com.ralvifen.update

import android.content.Context

import com.ralvifen.common.stringupdate.DynamicReplaceTextWrapper
import com.ralvifen.common.utils.AppLanguageUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.EventMessage
import unnamed.TextUpdateManager

import zap.XEventService

class TextUpdateCheck : DynamicReplaceTextWrapper.ReplaceDataListener {
    private fun onDownloadFinished(context: Context, resultCode: Int) {
        LogUtils.d("DynamicReplaceText","requestCheckDynamicUpdates  download end $resultCode")
        // 0 loads the base text, 1 the incremental text
        when (resultCode) {
            0 -> loadBaseText(context)
            // Result codes other than 0 and 1 load nothing.
            1 -> loadIncrementalText(context)
        }
    }

    fun checkForUpdate(context: Context) {
        LogUtils.d("DynamicReplaceText", "TextUpdateCheck Check")
        TextUpdateManager().requestCheckDynamicUpdates(AppLanguageUtil.getCurLangTagByServer(context)) {
            onDownloadFinished(context, it)
        }
    }

    fun loadBaseText(context: Context) {
        // GlobalScope is not bound to any lifecycle, so the load runs on even if the caller goes
        // away.
        GlobalScope.launch(Dispatchers.IO) {
            val data = TextUpdateManager.loadBaseTextFromFile(context)
            withContext(Dispatchers.Main) {
                // Null or empty data makes no replace call.
                if (data != null && data.isNotEmpty()) {
                    // Mode 0 marks base data; loadIncrementalText passes 1.
                    DynamicReplaceTextWrapper.getInstance().setReplaceData(MainApp.getApplication(), 0, data, this@TextUpdateCheck)
                }
            }
        }
    }

    fun loadIncrementalText(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val data = TextUpdateManager.loadIncrementalTextFromFile(context)
            withContext(Dispatchers.Main) {
                if (data != null && data.isNotEmpty()) {
                    DynamicReplaceTextWrapper.getInstance().setReplaceData(MainApp.getApplication(), 1, data, this@TextUpdateCheck)
                }
            }
        }
    }

    override fun onReplaceSuccess() {
        // The event carries no payload.
        XEventService.Dispatch(EventMessage("kLocalizedUpdateNotification", null))
    }
}
