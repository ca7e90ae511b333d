/*
 * Defines compile-time string constants naming actions, grouped in sections headed by a service.
 * Four of the five section headings match names in ZapServiceNameConstants, while AppConfig has no
 * entry there. Because each is a const val in a companion object, its value is inlined wherever it
 * is used, so code built against an old value keeps that value until it is rebuilt.
 */
package com.ralvifen.common.services

class ZapServiceActionConstants {
    companion object {
        /**
         * OPEN and CHECK sit above every section and are not tied to one service.
         */
        const val OPEN = "open"

        const val CHECK = "check"

        //==================   purse_service  相关 =================


        const val ActionGift = "ActionGift"//礼物
        const val ActionOpenShop = "ActionOpenShop"//商店
        const val ActionOpenWallet = "ActionOpenWallet"//要查询钱包时
        const val ActionCashierDesk = "ActionCashierDesk"//要走收银台逻辑时


//==================   AppConfig  相关 =================

        //Bon拍摄
        const val OpenCamera = "openCamera"
        /**
         * The value differs from the constant name, so anything matching on the raw string must
         * use callSystemPhotoAbility rather than OpenGallery.
         */
        const val OpenGallery = "callSystemPhotoAbility"
        const val OpenPicturePreviewPage = "PicturePreview"

        const val ActionPrePurchaseCheck = "prePurchaseCheck"
        const val ActionCreditCheck = "creditCheck"
        /**
         * Values mix casing styles, here snake_case beside camelCase and PascalCase entries, so
         * each must be copied exactly as written.
         */
        const val ActionBonImPanelCheck = "bon_im_panel_check"
        const val ActionPurseQueryOrder = "actionPurseQueryOrder"
        //空间购买
        const val ActionSpacePurchase = "spacePurchase"


        const val ActionCheckBalances = "ActionCheckBalances"

        const val OpenRechargeCoinPage = "rechargeCoinPage"

        const val CommodityDetails = "CommodityDetails"

        //购买消耗性商品时
        const val ActionConsumption = "ActionConsumption"

        const val OpenQuickRechargePage = "quickRechargePage"

        const val ActionRecharge = "ActionRecharge"

        //==================   MembershipService 相关 =================

        //自动续费页面
        const val OpenPurseVipPage = "vip_purchase_page"

        //判定页面
        const val OpenDetermineVipPage = "vip_determine_page"

        //vip中心页面
        const val OpenVipCenterPage = "openVipCenterPage"

        //==================   GiftPresentService 相关 =================

        //赠送VIP
        const val OpenPresentVipPage = "presentVipPage"
        const val OpenPresentVipSelectFriendPage = "presentVipSelectFriendPage"


        const val OpenQuickPurchasePage = "quickPurchasePage"

        const val OpenActiveTimePurchasePage = "activeTimePurchasePage"


        const val OpenChoosePayChannelPage = "choosePayChannelPage"

        //==================   UnityItemShopService 相关 =================



        //体力值充值参数
        const val OpenEnergyChargePage = "energyChargePage"

        const val ToastQuickRechargeSuccess = "toastQuickRechargeSuccess"
    }
}
