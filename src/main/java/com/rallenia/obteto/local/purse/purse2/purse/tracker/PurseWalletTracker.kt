/*
 * Reports wallet page analytics through LocalTrack: one page exposure, one banner view, and a
 * click event for each card on the page. Every event carries the fixed page name and the current
 * previousPage value, so callers should assign previousPage before firing events. The click
 * methods differ only in card name and optional parameter.
 */
package com.rallenia.obteto.local.purse.purse2.purse.tracker

import com.rallenia.obteto.track.LocalTrack

object PurseWalletTracker {

    const val Page = "PageWallet"
    /**
     * Shared mutable state read by every event at call time; it stays empty until some caller
     * assigns it.
     */
    var previousPage = ""

    fun exposePage() {
        LocalTrack.exposePage { LocalTrack.Builder().setPage(Page).setPreviousPage(previousPage).build() }
    }

    fun viewBannerCard(activityID: String) {
        // Unlike the other events, this one sets fields directly on the lambda's receiver instead
        // of building the object explicitly.
        LocalTrack.viewCard {
            setPage(Page)
            setCard("banner_card")
            setPreviousPage(previousPage)
            // The activity ID goes under the "url" key, the same key clickBannerWidget uses.
            addParams("url", activityID)
        }
    }

    fun clickBannerWidget(activityID: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("banner_card")
                .setPreviousPage(previousPage).addParams("url", activityID).build()
        }
    }

    fun clickRechargeWidget(bBeansCount: Long) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("recharge_card")
                .setPreviousPage(previousPage).addParams("balance_num", bBeansCount).build()
        }
    }

    /**
     * This and the following click methods send only the card name, with no extra parameters.
     */
    fun clickAssetsWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("asset_card")
                .setPreviousPage(previousPage).build()
        }
    }

    fun clickHistoryWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("history_card")
                .setPreviousPage(previousPage).build()
        }
    }

    fun clickLotteryWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("lottery_card")
                .setPreviousPage(previousPage).build()
        }
    }

    fun clickShopWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("shop_card")
                .setPreviousPage(previousPage).build()
        }
    }

    fun clickExchangeWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setCard("exchange_card")
                .setPreviousPage(previousPage).build()
        }
    }
}
