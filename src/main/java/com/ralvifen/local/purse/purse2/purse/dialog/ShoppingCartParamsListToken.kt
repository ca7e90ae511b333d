/*
 * Gives Gson the full generic type of a ShoppingCartParamsBean list.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import com.rallenia.obteto.local.purse.model.ShoppingCartParamsBean
import com.google.gson.reflect.TypeToken

class ShoppingCartParamsListToken : TypeToken<ArrayList<ShoppingCartParamsBean>>()
