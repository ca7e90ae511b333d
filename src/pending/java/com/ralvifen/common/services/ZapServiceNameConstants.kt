/*
 * Defines compile-time string constants naming services. Each value equals its constant name
 * except PURSE_SERVICE, whose value is lowercase purse_service, so lookups must use the value and
 * not the name.
 */
package com.ralvifen.common.services

class ZapServiceNameConstants {
    companion object {
        /**
         * 支付时，根据路由参数配置的路由到该服务，并根据具体action调用
         */
        const val PURSE_SERVICE = "purse_service"


        /**
         * 页面路由服务
         */
        const val PageRouterService = "PageRouterService"


        /**
         * Vip相关业务服务
         */
        const val MembershipService = "MembershipService"


        /**
         * 赠送VIP相关业务服务
         */
        const val GiftPresentService = "GiftPresentService"


        /**
         * Unity商品点击跳转到Native的路由服务
         */
        const val UnityItemShopService = "UnityItemShopService"

    }
}
