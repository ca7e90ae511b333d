/*
 * Gson TypeToken for HashMap<String, ArrayList<KeywordRule>>, used when parsing the rule response
 * below.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.widget.KeywordRule
import java.util.ArrayList
import java.util.HashMap

class KeywordRuleMapType : TypeToken<HashMap<String, ArrayList<KeywordRule>>>() {

}
