/*
 * Detaches the soulmate view from a message row's content background each time it is called, so
 * the row is shown without it.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.view.View
import android.view.ViewGroup

import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

/**
 * Removes the soulmate view from a message row's content background when one is present.
 */
class BaseMessageContentExtraView {
    fun addContentExtraView(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // The content background must be a ViewGroup; the cast throws if the view is of another
        // type or is missing.
        val rcContentBg = holder.getView<View>(R.id.rc_content_bg) as ViewGroup
        val ivSoulmateOr = rcContentBg.findViewById<View>(R.id.ivSoulmate)
        // A row that has no soulmate view gets null from the lookup, so nothing is removed.
        ivSoulmateOr?.let {
            rcContentBg.removeView(it)
        }
        return
    }

}
