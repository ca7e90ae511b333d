/*
 * Checks string flags in a JSON object; a flag is on only when its value is exactly "on", and a
 * missing key uses the caller's default.
 */
package service.config

import org.json.JSONObject

data class SwitchsWrapper(val data: JSONObject) {
    companion object {
        const val SWITCH_ON = "on"
        const val SWITCH_OFF = "off"

        const val IM_SWITCH_ON = "im_switch_on"
        const val CAN_UPDATE_LOCATION = "can_update_location"
    }

    /**
     * Comparison is case-sensitive, so "ON" or "true" count as off.
     */
    private fun switchOn(switchKey: String, defaultValue : String ): Boolean {
        return data.optString(switchKey, defaultValue) == SWITCH_ON
    }
    /**
     * Switch is off
     */
    fun isOff(switchKey: String, default: String = SWITCH_OFF) : Boolean {
        // Rejects any default besides the two switch strings instead of treating it as off.
        if (default != SWITCH_ON && default != SWITCH_OFF) {
            throw IllegalArgumentException("Default switch error.")
        }
        return !switchOn(switchKey,default)
    }

    /**
     * Switch is on
     */
    fun isOn(switchKey: String, default : String = SWITCH_OFF) : Boolean {
        if (default != SWITCH_ON && default != SWITCH_OFF) {
            throw IllegalArgumentException("Default switch error.")
        }
        return switchOn(switchKey,default)
    }
}
