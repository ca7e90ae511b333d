/*
 * Captures the GoodsPurchaseResultBean type so Gson can deserialize failure results into it.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.purse.model.GoodsPurchaseResultBean

class GoodsPurchaseResultTypeToken: TypeToken<GoodsPurchaseResultBean>()
