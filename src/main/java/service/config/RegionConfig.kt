/*
 * Holds region settings mapped from Gson field names and keeps the raw switch JSON, exposing it
 * through a SwitchsWrapper for on/off checks.
 */
package service.config

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * App region config info
 */
data class RegionConfig(
    @SerializedName("switches")
    val _switchJSON: JSONObject = JSONObject(),
    @SerializedName("ry_nav_url") val ryNavUrl: String = "",
    @SerializedName("ry_ispublic")
    val ryIspublic: Int = 0,
    @SerializedName("password_identifier")
    val passwordIdentifier: String = "",
    @SerializedName("invite_code_identify")
    val inviteCodeIdentify: String = "",
) {
    /**
     * Created once on first read from _switchJSON, so later reads share the same wrapper.
     */
    val switchs by lazy {
        SwitchsWrapper(_switchJSON)
    }

    companion object {
        // EN is default language
        const val DEFAULT_LANGUAGE = "en"
    }
}
