/*
 * Supplies the target view shared by the ShowOff adapters: targetInfo JSON is parsed into
 * ShowOffInfo and handed to a new ShowOffInteractiveView, and subclasses supply only
 * createActiveView.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.view.View
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.widget.ShowOffInteractiveView

/**
 * 聊天气泡适配器, 父类
 */
abstract class ShowOffParentAdapter : IInteractiveAdapter {

    override fun createTargetView(
        context: Context,
        targetInfo: String?,
    ): View {
        val showOffView = ShowOffInteractiveView(context)
        // A null, empty or unparseable targetInfo yields null, which is still passed on to
        // setShowOffInfo.
        val showOffInfo: ShowOffInfo? = try {
            if (targetInfo.isNullOrEmpty()) null
            else GsonUtil.gson.fromJson<ShowOffInfo>(
                targetInfo,
                object : TypeToken<ShowOffInfo>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        showOffView.setShowOffInfo(showOffInfo)
        return showOffView
    }
}
