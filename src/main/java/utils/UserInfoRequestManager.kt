/*
 * Fetches the user-center profile and the open-region flag in two independent network calls, with
 * no ordering between them. A non-null profile updates the privacy agreement version, the cached
 * user info and the visitor badge. The region reply is stored in MMKV as a boolean.
 */
package utils

import android.text.TextUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.privacyPolicy.privacyManager
import org.json.JSONObject

class UserInfoRequestManager {
    /**
     * A non-empty userCode wins over userId; if both are empty, the map carries no identifier.
     */
    private fun getParams(userCode: String, userId: String): HashMap<String, Any> {

        val params = HashMap<String, Any>()
        if (!TextUtils.isEmpty(userCode)) {
            params["usercode"] = userCode
        } else if (!TextUtils.isEmpty(userId)) {
            params["userid"] = userId
        }

        return params
    }

    private fun getUserCenterProfile(userId: String, userCode: String) {
        // getParams takes (userCode, userId), the reverse of this method's parameter order.
        NetworkManager.getUserProfile(getParams(userCode, userId), false, object : BaseObserver<UserInfo?>() {
            override fun onSuccess(result: UserInfo?) {
                if (result != null) {
                    privacyManager.updateUserPrivacyVersion(result.userAgreementVersion)
                    UserInfoServiceManager.updateUserInfo(result)
                    RedBadgeHelper.refreshVisitorNumber(result.newVisitorCount)
                }
            }

            // A failed profile request is dropped and changes no state.
            override fun onFailure(errorMessage: String?) {}
        })
        //蓝图接口
        NetworkManager.getOpenRegionConfig(object :
            BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                // A null reply or a missing open_flag both store false.
                val blueMapVersion = result?.optBoolean("open_flag") == true
                MMKVHelper.putValue("blopee_avaliable", blueMapVersion)
            }
        })

    }


    fun getUserCenterInfo(userId: String, userCode: String) {
        getUserCenterProfile(userId, userCode)
    }

}
