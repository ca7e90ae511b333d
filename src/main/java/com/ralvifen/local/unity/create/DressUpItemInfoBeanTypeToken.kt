/*
 * Gson TypeToken that captures DressUpItemInfoBean for reflective deserialization.
 */
package com.ralvifen.local.unity.create

import com.rallenia.obteto.local.purse.model.DressUpItemInfoBean
import com.google.gson.reflect.TypeToken

class DressUpItemInfoBeanTypeToken : TypeToken<DressUpItemInfoBean>()
