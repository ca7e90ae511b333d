/*
 * Lets Gson deserialize JSON arrays into List<DestoryReasonBean> despite generic type erasure.
 */
package com.ralvifen.local

import com.rallenia.obteto.local.model.DestoryReasonBean
import com.google.gson.reflect.TypeToken

class DestoryReasonListType : TypeToken<List<DestoryReasonBean>>()
