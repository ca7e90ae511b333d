/*
 * Handles a goods purchase response for a ShoppingCartView. On success it dismisses the loading
 * dialog, parses the JSON into GoodsPurchaseSuccessBean, reports code 0 with the selected orders
 * and assets to Unity, then calls buySuccess. On failure it logs a fail event when registered and
 * stops if the activity is destroyed or isBedToken holds. Otherwise it dismisses the loading
 * dialog, reports the code to Unity, reacts according to the code and tracks the failure.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.app.Activity

import com.google.gson.Gson
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.isBedToken
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.local.purse.model.GoodsPurchaseResultBean
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean
import com.rallenia.obteto.news.util.ToastUtils

import org.json.JSONObject

import zap.ZapTicket

class GoodsPurchaseObserver(private val mView : ShoppingCartView): BaseObserver<JSONObject>(){


    override fun onSuccess(t: JSONObject?) {
        mView.loadingDialog.dismiss()
        // A null body yields a null bean, so Unity receives null assets.
        val purchaseSuccessBean = t?.run { Gson().fromJson<GoodsPurchaseSuccessBean?>(this.toString(), GoodsPurchaseSuccessTypeToken().type) }
        mView.sendBuyResultToUnity(0, mView.selectOrderInfoList, purchaseSuccessBean?.assetObjList)
        mView.buySuccess()
    }

    override fun onFailure(code: Int, reason: String?, msg: String?, result: Any?) {
        super.onFailure(code, reason, msg, result)
        if (mView.isRegister) {
            mView.firebaseBuyResultEvent("fail")
        }
        if (isDestroy(mView.context as Activity) || isBedToken(mView.context as Activity)) {
            return
        }
        mView.loadingDialog.dismiss()

        mView.sendBuyResultToUnity(code)
        when (code) {
            -103 -> {
                ZapTicket("purse_service").withAction("quickRechargePage").withServiceParams(JSONObject().apply {
                    put("previousPage", mView.fromPage)
                    put("totalPrice",mView.totalBBeans)
                }).ship()
            }

            -104, -105, 10412 ->{
                ToastUtils.show(msg)
                result?.also {
                    mView.updateGoodsList(Gson().fromJson<GoodsPurchaseResultBean>(result.toString(), GoodsPurchaseResultTypeToken().type).errorGoodsList)
                }
            }
            10416 ->{
                mView.bonEnergyNotEnoughHintDialog.show()
                mView.localTrackViewBonEnergyHint()
            }
            else ->{
                ToastUtils.show(msg)

            }
        }
        // Runs for each code that gets past the early return.
        mView.localTrackBuyFail(mView.totalBBeans, msg.toString())
    }
}
