/*
 * Sends tracking events for an interactions page: page exposure, and clicks on the header card and
 * on message cards.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack

class InteractiveAnalyticsHelper(page: String) : AbsAnalysisHelper(page) {

    /**
     * The header click is sent as a widget click tagged with the given message type.
     */
    fun clickHeader(type: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage(page)
                .setCard("head_card")
                .addParams("message_type", type)
                .build()
        }
    }

    fun clickMessage(type: String) {
        LocalTrack.clickMessage(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("message_card")
                .addParams("message_type", type)
                .build()
        )
    }

    /**
     * Exposure carries only the page, with no message type.
     */
    fun exposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage(page).build()
        }
    }
}
