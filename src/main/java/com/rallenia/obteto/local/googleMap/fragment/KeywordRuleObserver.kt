/*
 * Handles the keyword rule response. On success it parses the JSON with Gson into rule lists keyed
 * by string and passes them to the fragment's adjustRuleConfig. On failure it calls
 * loadKeywordRulesByConfig instead.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.google.gson.Gson
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.local.widget.KeywordRule
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class KeywordRuleObserver(private val fragment: PlaceMarkerFragment) : BaseObserver<JSONObject>() {
    override fun onSuccess(data: JSONObject) {
        val type = KeywordRuleMapType().type
        // Converted to a string first because Gson parses text; malformed content throws from
        // fromJson.
        val map: HashMap<String, ArrayList<KeywordRule>> = Gson().fromJson(data.toString(), type)
        fragment.adjustRuleConfig(map)
    }

    override fun onFailure(errorMessage: String?) {
        // Base failure handling runs before the fallback.
        super.onFailure(errorMessage)
        fragment.loadKeywordRulesByConfig()
    }
}
