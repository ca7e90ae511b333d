/*
 * Forwards a privacy update to NetworkManager.updatePrivacy and hands the outcome straight to the
 * caller's lambdas, without storing the result.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.UserInfoPrivacyModel
import org.json.JSONObject

class PrivacySettingViewModel : ViewModel() {
    private var _userInfoPrivacy = MutableLiveData<UserInfoPrivacyModel?>()

    /**
     * 更新隐私设置
     * */
    fun updatePrivacy(
        params: HashMap<String, Any>,
        onSucess: (JSONObject?) -> Unit,
        onFail: (String?) -> Unit
    ) {
        // The params map goes to the request unchanged. Success passes the possibly null JSON
        // result through as is, and failure passes only the error message.
        NetworkManager.updatePrivacy(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                onSucess(result)
            }

            override fun onFailure(errorMessage: String?) {
                onFail(errorMessage)
            }

        })
    }

}
