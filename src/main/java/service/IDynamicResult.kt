/*
 * Offers two callbacks, one for global and one for region configuration, and both do nothing by
 * default.
 */
package service

import org.json.JSONException
import org.json.JSONObject

interface IDynamicResult {
    @Throws(JSONException::class)
    fun onGlobal(config: JSONObject?) {}
    fun onRegion(config: JSONObject?) {}
}
