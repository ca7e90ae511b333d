/*
 * Sends tracking events for the asset page through LocalTrack, each event tagged with the page
 * name Page.
 */
package com.rallenia.obteto.local.purse.purse2.purse.tracker

import com.rallenia.obteto.track.LocalTrack

object PurseAssetsTracker {
    const val Page = "PageAsset"

    /**
     * This is shared mutable state that exposePage and clickTab read at call time, so set it
     * before calling them.
     */
    var previousPage = "PageWallet"  // 默认上一页为钱包页

    fun exposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage(Page).setPreviousPage(previousPage).build()
        }
    }

    fun clickTab(tab: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage(Page).setPreviousPage(previousPage).setCard(tab).build()
        }
    }

    fun clickAssetsCard(assetsId: String, menuId: Int) {
        LocalTrack.clickWidget {
            // Unlike the other events, this one carries no previous page.
            LocalTrack.Builder().setPage(Page).setCard("product_card").addParams("menuid", menuId).addParams("asset_id", assetsId).build()
        }
    }
}
