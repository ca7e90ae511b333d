/*
 * Declares one callback that receives a configuration as a JSON object.
 */
package service

import org.json.JSONObject

interface IDynamicConfig {
    fun onCallback(config: JSONObject)
}
