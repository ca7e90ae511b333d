/*
 * Gson TypeToken capturing HashMap<String, ArrayList<KeywordRule>> so parsing keeps the generic
 * element type.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.widget.KeywordRule
import java.util.ArrayList
import java.util.HashMap

class KeywordRuleConfigType : TypeToken<HashMap<String, ArrayList<KeywordRule>>>()
