/*
 * Callback interface that receives the chosen coin package as its argument.
 */
package com.rallenia.obteto.local.purse.callback

import com.rallenia.obteto.local.purse.model.CoinMealResultBean

interface IRechargeSpreadCallback {
    fun rechargeSpreadCallback(coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean)
}
