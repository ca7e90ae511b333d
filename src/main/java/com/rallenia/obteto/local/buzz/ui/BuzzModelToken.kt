/*
 * Gson TypeToken subclass carrying the BuzzModel type for deserialization.
 */
package com.rallenia.obteto.local.buzz.ui

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.buzz.bean.BuzzModel

class BuzzModelToken : TypeToken<BuzzModel>()
