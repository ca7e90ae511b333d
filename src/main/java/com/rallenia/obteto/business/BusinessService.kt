/*
 * Exposes this package's abilities through the IBusinessAbilityService contract. Each suspend
 * fetch delegates straight to BusinessRepo, and onAction routes router actions to screens.
 */
package com.rallenia.obteto.business

import com.rallenia.obteto.business.visitor_log.ui.VisitorLogActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import org.json.JSONObject

class BusinessService : IBusinessAbilityService() {

    override fun onAction(
        path: String, action: String, params: Any, options: Any, resolver: ResultResolver
    ) {
        // Opening the page and replying to the resolver both run on the UI thread.
        runOnUiThread {
            when (action) {
                "member_visitor_records_page" -> {
                    openVisitorPage()
                }
            }
            // Reached for every action, so unrecognised actions also report success.
            resolver.success("success")
        }
    }

    /**
     * After the first non-null success, this is answered from BusinessRepo's cache.
     */
    override suspend fun fetchEconomyMallNews(): JSONObject? {
        return BusinessRepo.fetchEnconomyCarouselData()
    }

    override suspend fun fetchMallActivity(): JSONObject? {
        return BusinessRepo.fetchMallActivity()
    }

    override suspend fun fetchMallRedbadge(): JSONObject {
        return BusinessRepo.fetchMallRedbadge()
    }

    override fun openVisitorPage() {
        VisitorLogActivity.open()
    }
}
