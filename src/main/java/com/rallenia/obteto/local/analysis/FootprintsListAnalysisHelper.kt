/*
 * Sends tracking events for a footprints list: page exposure with the friend's id, plus views and
 * clicks of show-off icon cards with their id. Every event carries this page and the previous
 * page.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack

class FootprintsListAnalysisHelper(page: String, private val previousePage: String, private val friendId: String) : AbsAnalysisHelper(page) {

    /**
     * Unlike viewCard on the same card, the click also sets the action id boop.
     */
    fun clickFootprintItem(showoffId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage(page)
                .setCard("show_off_icon_card")
                .setActionId("boop")
                .setPreviousPage(previousePage)
                .addParams("show_off_id", showoffId)
                .build()
        }
    }

    fun exposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(page)
                .setPreviousPage(previousePage)
                .addParams("friend_id", friendId)
                .build()
        }
    }

    fun viewCard(showoffId:String) {
        LocalTrack.viewCard(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("show_off_icon_card")
                .addParams("show_off_id", showoffId)
                .setPreviousPage(previousePage)
                .build()
        )
    }
}
