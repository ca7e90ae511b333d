/*
 * Gson TypeToken capturing DressUpItemInfoBean, the same type DressUpItemInfoBeanTypeToken
 * captures.
 */
package com.ralvifen.local.unity.create

import com.rallenia.obteto.local.purse.model.DressUpItemInfoBean
import com.google.gson.reflect.TypeToken

class DressUpItemInfoTypeToken : TypeToken<DressUpItemInfoBean>()
