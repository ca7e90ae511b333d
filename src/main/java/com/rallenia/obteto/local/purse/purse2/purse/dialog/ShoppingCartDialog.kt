/*
 * Shows a ShoppingCartView in a bottom sheet sized to 90% of the screen height and feeds it cart
 * data that arrives as JSON arrays. setData converts each array to a typed list with Gson and
 * hands the lists to the view, along with a callback that dismisses the sheet. While it is shown,
 * the dialog listens for charge-success and VIP-status events and forwards them to the view. On
 * dismissal it stops listening and broadcasts the view's current SKU counts as a
 * "kShoppingGoodsCountSyncNotification" event.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.purse.model.OrderInfoBean
import com.rallenia.obteto.local.purse.model.ShoppingCartParamsBean
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.recharge.RechargeManager
import com.rallenia.obteto.local.widget.BaseBottomSheetDialog
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import zap.XEventService

/**
 * description ：购物车
 */
class ShoppingCartDialog(context: Context) : BaseBottomSheetDialog(context) {

    private val shoppingCartView: ShoppingCartView by lazy {
        ShoppingCartView(context)
    }

    init {
        // Takes 90% of the screen height in pixels and uses it as the sheet
        // height.
        val sheetHeight = (ScreenUtils.getScreenHeight(context) * 0.9).toInt()
        setChildViewAndHeight(shoppingCartView, sheetHeight)
        // Unregisters first so no further events reach the closing view, then posts an event whose
        // data holds code 0 and the SKU list converted by toJson.
        setOnDismissListener {
            getXEventManager().unRegister(this@ShoppingCartDialog)
            // 发出通知
            val skuInfos: ArrayList<OrderInfoBean> = shoppingCartView.getSkuCountList()
            val data = JSONObject()
            data.put("code", 0)
            data.put("skuInfos", skuInfos.toJson())
            XEventService.postEvent(XBaseEvent("kShoppingGoodsCountSyncNotification", data))
        }
    }

    /**
     * 收到支付成功通知Event
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        // A null event or any other name falls through with no effect. The wallet check passes
        // false and an empty callback, so its result is not used here.
        when (event?.name) {
            "chargeSuccessNotification" -> {
                // 获取钱包到账状态
                shoppingCartView.getWalletStatus(false) {}
            }
            "MembershipVipStatusUpdate" -> {
                // 处理VIP商品显示
                shoppingCartView.updateVipGoodsShow()
            }
        }

    }

    /**
     * Starts a Google in-app purchase query before parsing, then parses the four arrays
     * separately. A null array becomes the string "null", which Gson turns into a null list, so a
     * missing array reaches the view as null. A JSON array such as ["a","b"] becomes a list of two
     * strings.
     */
    fun setData(
        isRegister: Boolean, bSkuInfoArray: JSONArray?, skuInfoArray: JSONArray?,
        vipIdArray: JSONArray?, unlockSpaceCount: Int, activityInfoArray: JSONArray?, fromPage: String
    ) {
        // InApp商品查询
        RechargeManager.instance.queryPurchases(PayChannel.GOOGLE_IN_PAY)
        val bSkuInfoListStr = bSkuInfoArray.toString()
        val bSkuInfoList = if (bSkuInfoListStr.isNotEmpty()) {
            Gson().fromJson<ArrayList<ShoppingCartParamsBean>>(bSkuInfoListStr,
                object : TypeToken<ArrayList<ShoppingCartParamsBean?>?>() {}.type
            )
        } else null
        val skuInfoListStr = skuInfoArray.toString()
        val skuInfoList = if (skuInfoListStr.isNotEmpty()) {
            Gson().fromJson<ArrayList<ShoppingCartParamsBean>>(skuInfoListStr,
                object : TypeToken<ArrayList<ShoppingCartParamsBean?>?>() {}.type
            )
        } else null
        val vipIdListStr = vipIdArray.toString()
        val vipIdList = if (vipIdListStr.isNotEmpty()) {
            Gson().fromJson<ArrayList<String>>(vipIdListStr,
                object : TypeToken<ArrayList<String?>?>() {}.type
            )
        } else null
        val activityInfoListStr = activityInfoArray.toString()
        val activityInfoList = if (activityInfoListStr.isNotEmpty()) {
            Gson().fromJson<ArrayList<ShoppingCartParamsBean>>(activityInfoListStr,
                object : TypeToken<ArrayList<ShoppingCartParamsBean?>?>() {}.type
            )
        } else null
        // The closing lambda lets the view dismiss the sheet itself, which also fires the dismiss
        // listener's sync event.
        shoppingCartView.setData(
            isRegister,
            bSkuInfoList,
            skuInfoList,
            vipIdList,
            unlockSpaceCount,
            activityInfoList,
            fromPage
        ) {
            dismiss()
        }
    }


    override fun show() {
        super.show()
        // 注册事件
        getXEventManager().register(this)
    }

    /**
     * String keys whose names mirror setData's parameters.
     */
    companion object {
        const val BSkuInfoList = "bSkuInfoList"
        const val SkuInfoList = "skuInfoList"
        const val VipIdList = "vipIdList"
        const val ActivityInfoList = "activityInfoList"
        const val IsRegister = "isRegister"
        const val UnlockSpaceCount = "unlockSpaceCount"
    }
}
