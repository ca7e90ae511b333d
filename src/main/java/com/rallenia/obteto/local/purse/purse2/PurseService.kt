/*
 * Routes named purse actions from a router call to the screens that handle them: wallet, recharge,
 * VIP gifting, commodity details, checkout and quick-purchase dialogs, and web-based VIP pages.
 * onAction switches on the action string, reads typed fields out of a JSONObject with defaults for
 * missing keys, and then opens an activity or shows a dialog on the current top activity from
 * AppStateObservable. Dialogs are created inside runOnUiThread, while several activity launches
 * are made directly from the calling thread. The class keeps no state of its own; each call stands
 * alone, and only the red-badge query returns data.
 */
package com.rallenia.obteto.local.purse.purse2

import android.app.Activity
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.PurseApiRepo
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseChoosePayChannelActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseCommodityDetailsActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseRechargeActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseVipChooseFriendActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseVipPresentActivity
import com.rallenia.obteto.local.purse.purse2.purse.activity.PurseWalletActivity
import com.rallenia.obteto.local.purse.purse2.purse.dialog.CommodityDetailsDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.QuickPurchaseDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.QuickRechargeDialog
import com.rallenia.obteto.local.purse.purse2.purse.dialog.ShoppingCartDialog
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IPurseService

import java.util.ArrayList

import org.json.JSONObject

import utils.AppStateObservable

/**
 * 钱包业务功能
 */
class PurseService : IPurseService() {

    /**
     * The service has no fields to prepare, so this lifecycle hook does nothing.
     */
    override fun onInit() {

    }

    /**
     * Nothing is tracked across calls, so there is nothing to release on exit.
     */
    override fun onExit() {

    }

    /** JSONObject参数 */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // Each branch matches one exact action string. A matching branch whose params are not a
        // JSONObject does nothing and never answers the resolver. The quickRechargePage branch is
        // the only one that calls the resolver at all.
        when (action) {
            "ActionCashierDesk" -> {
                if (params is JSONObject) {
                    val fromPage = params.optString("fromPage", "")
                    val isRegister = params.optBoolean("isRegister", false)
                    // optJSONArray yields null when a key is missing or is not an array. These
                    // three lists reach the dialog unchanged, possibly as null.
                    val bSkuInfoList = params.optJSONArray("bSkuInfoList")
                    val skuInfoList = params.optJSONArray("skuInfoList")
                    val vipIdList = params.optJSONArray("vipIdList")
                    // A missing unlockSpaceCount becomes 0, so a caller that omits it and one that
                    // passes 0 are treated alike.
                    val unlockSpaceCount = params.optInt("unlockSpaceCount", 0)
                    val activityInfoList = params.optJSONArray("activityInfoList")
                    // The dialog is bound to whichever activity is on top when this block runs on
                    // the UI thread, not when onAction was entered.
                    runOnUiThread {
                        val dialog = ShoppingCartDialog(AppStateObservable.topActivity)
                        dialog.setData(isRegister, bSkuInfoList, skuInfoList, vipIdList, unlockSpaceCount, activityInfoList, fromPage)
                        dialog.show()
                    }
                }
            }

            "rechargeCoinPage" -> {
                if (params is JSONObject) {
                    val previousPage = params.optString("previousPage", "")
                    // The activity is opened straight from the calling thread with no
                    // runOnUiThread. previousPage falls back to an empty string.
                    PurseRechargeActivity.open(AppStateObservable.topActivity, previousPage)
                }
            }

            "presentVipPage" -> {
                if (params is JSONObject) {
                    val previousPage = params.optString("previousPage", "")
                    val pursePresentParams = params.optString("pursePresentParams", "")
                    // pursePresentParams is passed through as a raw string and is not parsed here.
                    PurseVipPresentActivity.open(AppStateObservable.topActivity, previousPage, pursePresentParams)
                }
            }

            "presentVipSelectFriendPage" -> {
                if (params is JSONObject) {
                    val previousPage = params.optString("previousPage", "")
                    PurseVipChooseFriendActivity.open(AppStateObservable.topActivity, previousPage)
                }
            }

            "CommodityDetails" -> {
                if (params is JSONObject) {
                    val fromPage = params.optString("fromPage", "")
                    val isRegister = params.optBoolean("isRegister", false)
                    val commodityBSkuId = params.optString("commodityBSkuId", "")
                    val commoditySkuId = params.optString("commoditySkuId", "")
                    val commodityGoodsId = params.optString("commodityGoodsId", "")
                    val commodityAssetId = params.optString("commodityAssetId", "")
                    val commodityCardType = params.optString("commodityCardType", "")
                    val commodityActivityUrl = params.optString("commodityActivityUrl", "")
                    // Missing numeric fields default to 0 and missing flags to false, the same as
                    // in the other branches.
                    val commodityActivityType = params.optInt("commodityActivityType", 0)
                    val commodityIsFromMyAssets = params.optBoolean("commodityIsFromMyAssets", false)
                    val commodityIsHasGive = params.optBoolean("commodityIsHasGive", false)
                    val commodityFromMyAssetsMenuId = params.optInt("commodityFromMyAssetsMenuId", 0)
                    val commodityIsFullScreen = params.optBoolean("commodityIsFullScreen", false)
                    val commodityActivityFetchDesc = params.optString("commodityActivityFetchDesc", "")
                    val commodityActivityActionDesc = params.optString("commodityActivityActionDesc", "")

                    runOnUiThread {
                        // Mended: the named arguments take the parameter names the page and dialog declare.
                        // This one flag chooses between a full-screen activity and a dialog. Both
                        // receive the same fields, so a new field has to be passed in both
                        // branches.
                        if (commodityIsFullScreen) {
                            PurseCommodityDetailsActivity.open(
                                activity = AppStateObservable.topActivity,
                                isRegister = isRegister,
                                fromPage = fromPage,
                                commodityBSkuId = commodityBSkuId,
                                commoditySkuId = commoditySkuId,
                                commodityGoodsId = commodityGoodsId,
                                commodityAssetId = commodityAssetId,
                                commodityCardType = commodityCardType,
                                commodityActivityUrl = commodityActivityUrl,
                                commodityActivityType = commodityActivityType,
                                commodityIsFromMyAssets = commodityIsFromMyAssets,
                                commodityIsHasGive = commodityIsHasGive,
                                commodityFromMyAssetsMenuId = commodityFromMyAssetsMenuId,
                                commodityActivityFetchDesc = commodityActivityFetchDesc,
                                commodityActivityActionDesc = commodityActivityActionDesc
                            )
                        } else {
                            val dialog = CommodityDetailsDialog(AppStateObservable.topActivity)
                            // The values are the same as in the activity branch, under the
                            // dialog's parameter names. For example, commodityFromMyAssetsMenuId
                            // arrives as commodityFromMyAssetsMenu.
                            dialog.setData(
                                isRegister = isRegister,
                                isHasGive = commodityIsHasGive,
                                bSkuId = commodityBSkuId,
                                skuId = commoditySkuId,
                                goodsId = commodityGoodsId,
                                assetId = commodityAssetId,
                                cardType = commodityCardType,
                                activityUrl = commodityActivityUrl,
                                activityType = commodityActivityType,
                                isFromMyAssets = commodityIsFromMyAssets,
                                commodityFromMyAssetsMenu = commodityFromMyAssetsMenuId,
                                fromPage = fromPage,
                                commodityActivityFetchDesc = commodityActivityFetchDesc,
                                commodityActivityActionDesc = commodityActivityActionDesc
                            )
                            dialog.show()
                        }
                    }
                }
            }

            "quickRechargePage" -> {
                if (params is JSONObject) {
                    runOnUiThread {
                        val previousPage = params.optString("previousPage", "")
                        // A missing totalPrice becomes -1 rather than 0, so an absent price is
                        // kept apart from a zero price.
                        val totalPrice = params.optInt("totalPrice", -1)
                        val dialog = QuickRechargeDialog(AppStateObservable.topActivity)
                        dialog.setData(previousPage, totalPrice)
                        // Any dismissal fires this listener, so the waiting caller receives
                        // "success" whenever the dialog closes. This happens whatever the user did
                        // inside it.
                        dialog.setOnDismissListener {
                            resolver.success("success")
                        }
                        dialog.show()
                    }
                }
            }

            "quickPurchasePage" -> {
                if (params is JSONObject) {
                    runOnUiThread {
                        val previousPage = params.optString("previousPage", "")
                        // The price the dialog receives is read from the "discountNum" key.
                        val price = params.optInt("discountNum", 0)
                        val activityType = params.optInt("activityType", 0)
                        val activityId = params.optString("activityId", "")
                        val skuId = params.optString("skuId", "")
                        // The quantity defaults to 1 when the caller omits it.
                        val count = params.optInt("count", 1)

                        // When campaign_ids is absent or not an array, the safe-call yields null
                        // and the dialog gets a null list.
                        val campaignIsArray = params.optJSONArray("campaign_ids")
                        val campaignIds: ArrayList<String>? = campaignIsArray?.run {
                            val type = object : TypeToken<ArrayList<String>>() {}.type
                            // The JSON array is turned back into text and parsed by Gson into an
                            // ArrayList of strings. For example, ["a","b"] becomes a two-element
                            // list with "a" and "b".
                            Gson().fromJson(campaignIsArray.toString(), type)
                        }


                        val dialog = QuickPurchaseDialog(AppStateObservable.topActivity)
                        dialog.setDiscountData(previousPage, price, activityType, activityId, skuId, count,campaignIds)
                        dialog.show()
                    }
                }
            }

            "activeTimePurchasePage" -> {
                if (params is JSONObject) {
                    runOnUiThread {
                        val previousPage = params.optString("previousPage", "")
                        // Both action and num fall back to 1 when missing.
                        val activeAction = params.optInt("action", 1)
                        val activeNum = params.optInt("num", 1)
                        val dialog = QuickPurchaseDialog(AppStateObservable.topActivity)
                        // The same QuickPurchaseDialog class is used by three actions. The setter
                        // called (setDiscountData, setActiveData or setEnergyData) decides which
                        // data the dialog holds.
                        dialog.setActiveData(previousPage, activeAction, activeNum)
                        dialog.show()
                    }
                }
            }

            "energyChargePage" -> {
                if (params is JSONObject) {
                    runOnUiThread {
                        val previousPage = params.optString("previousPage", "")
                        // Missing energy counts become -1, which keeps them apart from a real zero
                        // balance.
                        val ownEnergy = params.optInt("ownEnergy", -1)
                        val needEnergy = params.optInt("needEnergy", -1)
                        val dialog = QuickPurchaseDialog(AppStateObservable.topActivity)
                        dialog.setEnergyData(previousPage, ownEnergy, needEnergy)
                        dialog.show()
                    }
                }
            }

            "actionPurseQueryOrder" -> {
                // The params are ignored and the channel is always GOOGLE_SUB_PAY. Nothing is sent
                // back to the resolver, so callers get no result from this action.
                RechargeManager.instance.queryPurchases(PayChannel.GOOGLE_SUB_PAY)
            }

            "openVipCenterPage" -> {
                val intent = Intent(AppStateObservable.topActivity, WebViewActivity::class.java)
                // The web page takes its address from the hybrid helper with the fragment
                // "#/rights-list". The extras also name the target page and hide the toolbar.
                intent.putExtra("url", ProtocolUrlHelper.getHybridUrl("#/rights-list"))
                intent.putExtra("TargetPage", "subscribePage")
                intent.putExtra("show_toolbar", false)
                AppStateObservable.topActivity.startActivity(intent)
            }

            "choosePayChannelPage" -> {
                if (params is JSONObject) {
                    runOnUiThread {
                        PurseChoosePayChannelActivity.open(AppStateObservable.topActivity, params)
                    }
                }
            }

            "vip_purchase_page" -> {
                if (params is JSONObject) {
                    val benefitType = params.optString("benefitType")
                    val previousPage = params.optString("previousPage")
                    // The two values are appended to the helper's result. With benefitType "x" and
                    // previousPage "y", the URL ends in "&benefitType=x&previousPage=y". A missing
                    // key gives an empty value, because optString without a default returns "".
                    val url = ProtocolUrlHelper.getHybridUrl("#/payment") + "&benefitType=${benefitType}&previousPage=${previousPage}"
                    val intent = Intent(AppStateObservable.topActivity, WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("TargetPage", "subscribePage")
                    intent.putExtra("show_toolbar", false)
                    AppStateObservable.topActivity.startActivity(intent)
                }
            }

            else -> startPage(PurseWalletActivity::class.java, params as JSONObject)
        }
    }

    private fun startPage(activityClass: Class<out Activity?>, map: JSONObject) {
        // The Intent is built against the application instance but started from the top activity.
        // The activity start therefore runs in that activity's task.
        val intent = Intent(MainApp.instance, activityClass)
        val from = map.optString("from")
        intent.putExtra("from", from)
        // has_red_badge is false when the key is missing. "from" becomes an empty string in the
        // same case.
        val hasRedBadge = map.optBoolean("has_red_badge")
        intent.putExtra("has_red_badge", hasRedBadge)
        AppStateObservable.topActivity.startActivity(intent)

    }

    /**
     * This suspends until the repository call completes and returns its result unchanged,
     * including null.
     */
    override suspend fun fetchPurseAssetsRedbadge(): Boolean? =
            PurseApiRepo.fetchPurseAssetsRedbadge();
}
