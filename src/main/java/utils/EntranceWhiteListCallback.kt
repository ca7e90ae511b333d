/*
 * Decides from a dynamic config JSON whether the economic entrance is shown, and reports the
 * answer through isShowEconomic. Gson parses the config. A switch set to "on" shows the entrance
 * to everyone; otherwise only users whose id is in the whitelist see it.
 */
package utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.profile.bean.EconomicEntranceWhiteListBean
import org.json.JSONObject
import service.IDynamicConfig

class EntranceWhiteListCallback(private val isShowEconomic: (Boolean) -> Unit) : IDynamicConfig {
    override fun onCallback(config: JSONObject) {
        try {
            val entranceWhiteListBean =
                Gson().fromJson(config.toString(), object : TypeToken<EconomicEntranceWhiteListBean>() {}.type) as EconomicEntranceWhiteListBean

            entranceWhiteListBean.economicEntranceSwitch?.let {
                if (it.entranceSwitch == "on") {
                    isShowEconomic(true)
                } else {
                    //让白名单控制
                    isShowEconomic(it.entranceWhiteListUser?.contains(UserInfoServiceManager.getUserId()) == true)
                }
            } ?: run {
                isShowEconomic(false)
            }

        } catch (e: Exception) {
            isShowEconomic(false)
            e.printStackTrace()
        }
    }

}
