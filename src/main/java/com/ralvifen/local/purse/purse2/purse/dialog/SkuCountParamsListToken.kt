/*
 * Gives Gson the ShoppingCartParamsBean list type used for parsing SKU counts.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import com.rallenia.obteto.local.purse.model.ShoppingCartParamsBean
import com.google.gson.reflect.TypeToken

class SkuCountParamsListToken : TypeToken<ArrayList<ShoppingCartParamsBean>>()
