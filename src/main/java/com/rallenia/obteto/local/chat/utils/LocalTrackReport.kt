/*
 * Builds a LocalTrack record from page, card and every extra entry, then reports it as a widget
 * click.
 */
package com.rallenia.obteto.local.chat.utils

import com.rallenia.obteto.track.LocalTrack

//处理埋点事项
object LocalTrackReport {

    /**
     * 上报确认控件点击事件
     */
    fun reportConfirmWidgetEvent(
        page: String,
        card: String,
        extra: Map<String, Any?>
    ) {
        val builder = LocalTrack.Builder()
        builder.setPage(page)
        builder.setCard(card)
        // Entries are copied in map iteration order, and null values are passed through as they
        // are.
        extra.forEach { entry ->
            builder.addParams(entry.key, entry.value)
        }
        LocalTrack.clickWidget(builder.build())
    }
}
