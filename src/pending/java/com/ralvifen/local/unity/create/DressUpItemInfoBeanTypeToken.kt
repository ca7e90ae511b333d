package com.ralvifen.local.unity.create

import com.ralvifen.local.purse.model.DressUpItemInfoBean
import com.google.gson.reflect.TypeToken

/**
 * Same target type as DressUpItemInfoTypeToken, declared separately.
 */
class DressUpItemInfoBeanTypeToken : TypeToken<DressUpItemInfoBean>()
