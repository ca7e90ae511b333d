/*
 * Abstract ZapService for stateful business abilities, named by its companion constant. Subclasses
 * supply the suspend fetchers and the visitor page opener, while the lifecycle hooks here do
 * nothing.
 */
package com.rallenia.obteto.yac.aninterface

import com.rallenia.obteto.yac.core.zap.ZapService

/**
 * 业务能力接口
 * 将业务能力下有关商城业务等有状态业务能力收敛到此接口
 *
 */
abstract class IBusinessAbilityService: ZapService() {

    companion object {
        const val name = "BusinessService"

        /*会客厅*/
        const val BUSINESS_ACTION_VISITOR_PAGE = "member_visitor_records_page"
    }

    abstract suspend fun fetchMallRedbadge(): Any?
    abstract suspend fun fetchEconomyMallNews(): Any?
    abstract suspend fun fetchMallActivity(): Any?

    /**
     * 打开会客厅页面
     */
    abstract fun openVisitorPage()

    override fun onInit() {

    }

    override fun onExit() {

    }
}
