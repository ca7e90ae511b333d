/*
 * Names the services that callers address by string. The text is what matters: PURSE_SERVICE is
 * purse_service, while the others repeat their constant names.
 */
package com.rallenia.obteto.common.services

class ZapServiceNameConstants {
    companion object {
        const val PURSE_SERVICE = "purse_service"
        const val PageRouterService = "PageRouterService"
        const val RechargeService = "RechargeService"
        const val MembershipService = "MembershipService" //会员相关，比如：赠送会员
        const val UnityItemShopService = "UnityItemShopService" //商品购买
        const val GiftPresentService = "GiftPresentService" //赠礼
    }
}
