/*
 * Gives Gson the generic type of a string list.
 */
package com.ralvifen.local.purse.purse2.purse.dialog

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<ArrayList<String>>()
