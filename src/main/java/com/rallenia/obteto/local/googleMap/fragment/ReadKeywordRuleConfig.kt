/*
 * Reads keyword rules from a bundled asset JSON, parses them with Gson, and passes the map to
 * adjustRuleConfig. Every exception is caught silently, so a missing or malformed file means
 * adjustRuleConfig is not called.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.res.AssetManager
import com.google.gson.Gson
import com.rallenia.obteto.local.widget.KeywordRule
import java.util.ArrayList
import java.util.HashMap

internal fun PlaceMarkerFragment.readKeywordRuleConfig(assetManager: AssetManager) {
    try {
        val open = assetManager.open("animator_config/map_keyword_rule.json")
        // Reads the whole file into memory as text.
        val config = open.bufferedReader().use { it.readText() }
        open.close()
        val type = KeywordRuleConfigType().type
        val map: HashMap<String, ArrayList<KeywordRule>> = Gson().fromJson(config, type)
        adjustRuleConfig(map)
    } catch (e: Exception) {
    }

}
