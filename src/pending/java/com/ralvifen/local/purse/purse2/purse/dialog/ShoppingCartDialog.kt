/*
 * Hosts a ShoppingCartView in a dialog 90% of the screen tall and feeds it parsed cart data.
 * showCart parses JSON arrays with Gson and passes the lists to the view, with a callback that
 * closes the dialog. While the dialog is shown, it listens on the event bus for recharge and
 * membership updates. On dismiss it unregisters and broadcasts the view's current SKU counts.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import android.content.Context
import android.content.DialogInterface

import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.purse.model.ShoppingCartParamsBean
import com.ralvifen.local.purse.purse2.recharge.PayChannel
import com.ralvifen.local.purse.purse2.recharge.RechargeManager
import com.google.gson.Gson

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import unnamed.BaseDialog
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.RechargeResultHelper

import zap.XEventService

class ShoppingCartDialog(context: Context) : BaseDialog(context) {

    /**
     * The view is created on first access. The init block touches it, so it exists as soon as the
     * dialog is constructed.
     */
    private val shoppingCartViewLazy = lazy { ShoppingCartView(context) }

    init {
        // 设置高度
        val height = (ScreenUtils.getScreenHeight(context) * 0.9).toInt()
        setContentAndHeight(getShoppingCartView(), height)
        // 监听消失事件，注销 EventBus
        setOnDismissListener { handleDismiss(it) }
    }

    fun getShoppingCartView(): ShoppingCartView {
        return shoppingCartViewLazy.value
    }

    /**
     * 注销 EventBus 并同步商品数量
     */
    private fun handleDismiss(dialog: DialogInterface) {
        // 注销 EventBus
        EventBusManager.getInstance().unregister(this)
        // The counts are read at dismiss time, so the payload holds whatever the view has then.
        val listInfo = getShoppingCartView().skuCountList
        val payload = JSONObject().apply {
            put("code", 0)
            put("skuInfos", listInfo.toJson())
        }
        XEventService.post(EventMessage("kShoppingGoodsCountSyncNotification", payload))
    }

    /**
     * 设置购物车数据
     */
    fun showCart(goodsInfo: JSONArray?, noPermissionSpaceList: JSONArray?, isInviteCode: Int, skuCountInfo: JSONArray?, fromPage: String) {
        // The pay channel is switched to in-app Google payment on every showCart call, before
        // parsing.
        RechargeManager.getInstance().switchPayChannel(PayChannel.GOOGLE_IN_PAY)
        // 解析 goodsInfo
        val goodsList = goodsInfo?.toString()?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<ArrayList<ShoppingCartParamsBean>>(it, ShoppingCartParamsListToken().type) }

        // 解析 noPermissionSpaceList
        val noPermissionList = noPermissionSpaceList?.toString()?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<ArrayList<String>>(it, StringListToken().type) }

        // 解析 skuCountInfo
        val skuCountList = skuCountInfo?.toString()?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<ArrayList<ShoppingCartParamsBean>>(it, SkuCountParamsListToken().type) }
        // Each list is null when its JSONArray argument was null, and setData receives those nulls
        // unchanged.
        val view = getShoppingCartView()
        view.setData(goodsList, noPermissionList, isInviteCode, skuCountList, fromPage) {  dismiss() }
    }

    /**
     * 处理事件总线消息
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        // A null event or any other event name is ignored.
        when (event?.eventName) {
            "rechargeSuccess" -> {
                getShoppingCartView().fetchWalletStatus(false) {
                    // The result screen opens only if the dialog is still showing when the refresh
                    // callback runs.
                    if (isShowing) {
                        RechargeResultHelper.launch(context)
                    }
                }
            }
            "MembershipVipStatusUpdate" -> {
                getShoppingCartView().refreshAdapterData()
            }
        }
    }

    override fun show() {
        super.show()
        // Registration happens on every show and pairs with the unregister in handleDismiss, so
        // events arrive only while the dialog is open.
        EventBusManager.getInstance().register(this)
    }

    companion object {

    }
}
