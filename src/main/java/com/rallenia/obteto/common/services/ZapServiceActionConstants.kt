/*
 * Collects the action strings that services and callers share. Each constant only maps a Kotlin
 * name to its text, and the text, not the name, is what any string comparison sees.
 */
package com.rallenia.obteto.common.services

class ZapServiceActionConstants {
    /**
     * The constants sit in a companion object, so they are reached as
     * ZapServiceActionConstants.OPEN without creating an instance, and const makes each one a
     * compile-time String.
     */
    companion object {
        const val CHECK = "check"
        const val OPEN = "open"
        const val OpenPage = "openPage"
        const val OpenRechargeCoinPage = "rechargeCoinPage"//购币
        const val OpenCamera = "openCamera" //打开相机
        /**
         * The text differs from the constant name: code holding the raw string sees
         * callSystemPhotoAbility.
         */
        const val OpenGallery = "callSystemPhotoAbility" //打开相册
        const val OpenChoosePayChannelPage = "choosePayChannelPage" //选择付款渠道
        const val ActionCashierDesk = "ActionCashierDesk"
        /**
         * Spelled in snake_case, unlike its camelCase or capitalised neighbours; Kotlin string
         * equality is exact about case and underscores.
         */
        const val ActionBonImPanelCheck = "bon_im_panel_check"
        const val ActionCashierRecharge = "cashierRecharge"
        const val CommodityDetails = "CommodityDetails"
        const val ActionConsumption = "ActionConsumption"
        const val ActionGift = "ActionGift"
        const val ActionUserGiftBon = "actionUserGiftBon"
        const val ActionOpenShop = "ActionOpenShop"
        const val ActionCheckBalances = "ActionCheckBalances"
        const val ActionRecharge = "ActionRecharge"
        const val ActionOpenWallet = "ActionOpenWallet"
        /**
         * The value vip_purchase_page shares no wording with the constant name, so search by the
         * text when tracing a call.
         */
        const val OpenPurseVipPage = "vip_purchase_page"
        const val ActionPurseQueryOrder = "actionPurseQueryOrder"  //查询订单状态
        const val OpenDetermineVipPage = "vip_determine_page"  //打开vip购买页面
        const val OpenPicturePreviewPage = "PicturePreview" //打开图片预览界面

        const val OpenEnergyChargePage = "energyChargePage" //打开能量充值界面
        const val ToastQuickRechargeSuccess = "toastQuickRechargeSuccess" //快捷充值成功提示
        const val OpenQuickRechargePage = "quickRechargePage" //打开快捷充值界面
        const val OpenQuickPurchasePage = "quickPurchasePage" //打开快速购买界面
        const val OpenVipCenterPage = "openVipCenterPage" //打开会员中心
        const val OpenActiveTimePurchasePage = "activeTimePurchasePage"//打开激活时长购买界面
        const val ActionQueryBonEnergyBalance = "queryBonEnergyBalance"//查询能量
        const val ActionPrePurchaseCheck = "prePurchaseCheck"//查询商品库存
        const val OpenPresentVipPage = "presentVipPage" //打开赠送vip页面
        const val OpenPresentVipSelectFriendPage = "presentVipSelectFriendPage" //打开赠送vip选择好友界面
        const val ActionCreditCheck = "creditCheck" //查询订单结果
        const val ActionInquireOrderStatus = "inquireOrderStatus" //查询赠送状态
        const val ActionCancelSubscribe = "cancelSubscribe" //取消赠送
        const val ActionSpacePurchase = "spacePurchase"// 印象购买
    }
}
