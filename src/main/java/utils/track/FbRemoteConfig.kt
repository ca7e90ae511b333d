/*
 * Exposes typed reads of Firebase Remote Config values through one object. Its initializer runs on
 * first access: it sets a one-hour minimum fetch interval, loads in-app defaults from an XML
 * resource and starts an asynchronous fetch-and-activate. Nothing waits for that fetch, so early
 * reads return the defaults or values activated earlier.
 */
package utils.track

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.rallenia.obteto.R
import org.json.JSONArray

/**
 * @Description: FirebaseRemoteConfig util
 */
object FbRemoteConfig {

    private var remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        //MIN_FETCH_INTERVAL
        val configSettings = remoteConfigSettings {
            // 60 * 60 = 3600 seconds, so a successful fetch is reused for an hour before the
            // backend is asked again.
            minimumFetchIntervalInSeconds = 60 * 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        //SetDefaultsAsync
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        //FetchAsync
        remoteConfig.fetchAndActivate()
    }


    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    fun getJSONArray(key: String): JSONArray {
        // The JSONArray constructor throws JSONException when the stored string is not JSON array
        // text.
        return JSONArray(remoteConfig.getString(key))
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }





}
