/*
 * Decides from a dynamic config JSON whether VIP content is shown. It follows the same steps as
 * the economic entrance check, using the VIP switch and whitelist fields.
 */
package utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.profile.bean.EconomicVipWhiteListBean
import org.json.JSONObject
import service.IDynamicConfig

class VipWhiteListCallback(private val isShowVip: (Boolean) -> Unit) : IDynamicConfig {
    override fun onCallback(config: JSONObject) {
        try {
            val entranceWhiteListBean = Gson().fromJson(config.toString(), object : TypeToken<EconomicVipWhiteListBean>() {}.type) as EconomicVipWhiteListBean

            entranceWhiteListBean.economicVipSwitch?.let {
                if (it.vipSwitch == "on") {
                    isShowVip.invoke(true)
                } else {
                    //让白名单控制
                    isShowVip(it.vipWhiteListUser?.contains(UserInfoServiceManager.getUserId()) == true)
                }
            } ?: run {
                isShowVip(false)
            }

        } catch (e: Exception) {
            // A parse failure hides VIP content.
            isShowVip(false)
            e.printStackTrace()
        }
    }

}
