/*
 * Sends a password-change request and reports the result through `canChangePassword` and the
 * `liveDataAuthentication` signal. The request is keyed by a mobile number with its area code, by
 * an e-mail, or by the old password. A risk-control rejection (code 104303) stores the mobile
 * number and safety-check time. Later calls for that same mobile then stop locally while
 * `RiskControlHelper.checkSafetyModel` accepts the stored time. Observers should read
 * `canChangePassword` whenever the LiveData fires.
 */
package com.rallenia.obteto.local.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.RiskControlHelper

import org.json.JSONObject

class ChangePasswordViewModel : RequireCodeViewModel() {
    /**
     * Set to true only on a successful response and to false when risk control blocks the request.
     */
    var canChangePassword = false
    var safetyCheckTime = 0L
    /**
     * The mobile number that risk control blocked; the local short-circuit applies only when the
     * same number is passed again.
     */
    var safetyCheckMobile: String? = null
    /**
     * Used as a change signal: each outcome posts the current value plus one. The LiveData starts
     * with no value, so `value?.plus(1)` posts null, which still notifies observers.
     */
    var liveDataAuthentication = MutableLiveData<Int?>()

    fun updatePasswd(mobile: String?, mobileCode: String?, email: String?, code: String?, oldPassword: String?, password: String?) {
        // Stops before any network call, and leaves the server untouched, when the stored
        // safety-check time still holds for this same mobile number.
        if (RiskControlHelper.checkSafetyModel(safetyCheckTime) && mobile == safetyCheckMobile) {
            canChangePassword = false
            liveDataAuthentication.postValue(liveDataAuthentication.value?.plus(1))
            return
        }
        val params = HashMap<String, String?>()
        // Only the first matching branch is used. For example, a mobile number without an area
        // code falls through to the e-mail branch and is not sent.
        when {
            mobile != null && mobileCode != null -> {
                params["mobile"] = mobile
                params["mobile_area_code"] = mobileCode
            }
            email != null -> {
                params["email"] = email
            }
            oldPassword != null -> {
                params["old_passwd"] = oldPassword
            }
        }
        code?.let {
            params["code"] = it
        }
        password?.let {
            params["passwd"] = it
        }

        NetworkManager.changePassword(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                canChangePassword = true
                liveDataAuthentication.postValue(liveDataAuthentication.value?.plus(1))
            }

            override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                super.onFailure(result)
                if (result == null) {
                    return
                }
                when (result.code) {
                    104303 -> {
                        canChangePassword = false
                        safetyCheckMobile = mobile
                        // A missing or non-Long `errorResult` stores 0.
                        safetyCheckTime = result.errorResult as? Long ?: 0L
                        this@ChangePasswordViewModel.liveDataAuthentication.postValue(this@ChangePasswordViewModel.liveDataAuthentication.value?.plus(1))
                        ToastUtils.show(result.reason)
                    }
                    // 104504 shows a fixed string resource instead of the server's text, and
                    // changes no state.
                    104504 -> {
                        ToastUtils.show(YacBaseApplication.context.getString(R.string.login_too_many_verification_attempts))
                    }
                    else -> result.msg?.let { ToastUtils.show(it) }
                }
            }
        })
    }
}
