/*
 * Captures the GoodsPurchaseSuccessBean type so Gson can parse a successful purchase response.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean

class GoodsPurchaseSuccessTypeToken: TypeToken<GoodsPurchaseSuccessBean>()
