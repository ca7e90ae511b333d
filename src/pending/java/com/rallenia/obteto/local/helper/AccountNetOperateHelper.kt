/*
 * Wraps three NetworkManager account calls and turns their BaseObserver callbacks into the
 * caller's success and fail lambdas. In each failure path with a code, BaseObserver's own handling
 * runs first and then fail. The message-only failure is overridden empty, so that path calls
 * neither lambda.
 */
package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.UserInfo
import org.json.JSONObject
import utils.UserInfoServiceManager

class AccountNetOperateHelper {

    /**
     * success receives the UserInfo the observer parsed.
     */
    fun loginMobile(params: HashMap<String, Any>, success: (UserInfo) -> Unit, fail: (code: Int, reason: String, msg: String) -> Unit) {
        NetworkManager.loginMobile(params, object :
            BaseObserver<UserInfo>() {
            override fun onSuccess(result: UserInfo) = success.invoke(result)

            override fun onFailure(code: Int, reason: String, msg: String) {
                // The parent handling runs before the caller's lambda, so anything it does happens
                // first.
                super.onFailure(code, reason, msg)
                fail.invoke(code, reason, msg)
            }

            // A failure reported only as a message reaches neither the fail lambda nor
            // BaseObserver's version of this method.
            override fun onFailure(errorMessage: String) {
                // do nothing.
            }
        })
    }

    fun register(params: HashMap<String, Any>, success: () -> Unit, fail: (code: Int, reason: String, msg: String) -> Unit) {
        NetworkManager.register(params, object :
            BaseObserver<JSONObject>() {
            // The JSONObject reply is discarded; success only signals completion.
            override fun onSuccess(result: JSONObject) = success.invoke()

            override fun onFailure(code: Int, reason: String, msg: String) {
                super.onFailure(code, reason, msg)
                fail.invoke(code, reason, msg)
            }

            override fun onFailure(errorMessage: String) {
                // do nothing.
            }
        })
    }

    fun logoutMobile(success: () -> Unit, fail: (code: Int, reason: String, msg: String) -> Unit) {
        // The request carries only the userid read from UserInfoServiceManager at the moment of
        // the call.
        NetworkManager.logoutMobile(mutableMapOf("userid" to UserInfoServiceManager.userId), object :
            BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) = success.invoke()

            override fun onFailure(code: Int, reason: String, msg: String) {
                super.onFailure(code, reason, msg)
                // Same order as the other calls: BaseObserver's handling, then the caller's fail.
                fail.invoke(code, reason, msg)
            }

            override fun onFailure(errorMessage: String) {
                // do nothing.
            }
        })
    }

}
