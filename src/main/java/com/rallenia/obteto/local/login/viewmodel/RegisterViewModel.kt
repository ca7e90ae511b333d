/*
 * Registers or logs in with a verification code sent to a mobile number or e-mail. It posts `true`
 * to `haveRegister` on success. On success it marks the user in the `KEY_BONERGY_RECYCLE`
 * preferences and updates the user info. It then fires the login notification, stores the login
 * record, sends the chat and binding tickets, uploads the risk log and tracks whether the user is
 * new. Failures show a message and track a failure dialog, with a reason derived from the error
 * code.
 */
package com.rallenia.obteto.local.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.Preferences

import org.json.JSONObject

import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

import zap.ZapTicket

class RegisterViewModel : RequireCodeViewModel() {
    /**
     * Receives `true` only from a successful response; failures leave it untouched.
     */
    var haveRegister = MutableLiveData<Boolean?>()
    var registerStatus = false

    /**
     * Only code 20010 produces a toast here; every other code is ignored.
     */
    fun handleErrorRegisterMessage(code: Int, reason: String?, msg: String? = null) {
        when (code) {
            20010 -> ToastUtils.show(reason)
        }
    }

    fun loginRegister(mobile: String?, mobileCode: String?, email: String?, code: String, area: String?, mcc: String?, risk: String?) {
        val params = HashMap<String, Any?>()
        // A mobile number is used only together with its area code; otherwise the e-mail is used,
        // and with neither only the code and optional fields are sent.
        when {
            mobile != null && mobileCode != null -> {
                params["mobile"] = mobile
                params["mobile_area_code"] = mobileCode
            }
            email != null -> {
                params["email"] = email
            }
        }
        params["code"] = code
        area?.let {
            params["area"] = it
        }
        mcc?.let {
            params["mcc"] = it
        }
        // Only whether `risk` is non-null matters; the value sent is always freshly built from the
        // risk nodes.
        risk?.let {
            params["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
        }
        NetworkManager.loginV2ByCode(params, object : BaseObserver<UserInfo>() {
            override fun onSuccess(result: UserInfo?) {
                result?.let {
                    // Remember the e-mail or mobile number used for login
                    val mobileWritableValue = email
                    val mobileValue = mobile
                    val mobileAreaValue = mobileCode
                    // Stores `true` under the current user id in the `KEY_BONERGY_RECYCLE`
                    // preference file.
                    Preferences.getSP(KEY_BONERGY_RECYCLE).putValue(UserInfoServiceManager.getUserId(), true)
                    UserInfoServiceManager.updateUserInfo(it)
                    EventHelper.loginSuccessNotification(UserInfoServiceManager.isNewUserGenderNotComplete())
                    if (!mobileWritableValue.isNullOrEmpty()) {
                        LoginMemoryHelper.writeRecord(CODE_STR, mobileWritableValue)
                    }
                    if (!mobileValue.isNullOrEmpty()) {
                        // The mobile is recorded only when the area code is also non-null. For
                        // example, ("5551234", null) leaves one entry, so nothing is written.
                        val entries = arrayOf(mobileValue, mobileAreaValue).filterNotNull()
                        if (entries.size == 2) {
                            LoginMemoryHelper.writeRecord(CODE_STR, mobileValue, entries[1])
                        }
                    }
                }
                ZapTicket("ChatService").withAction("im_connect").ship()
                ZapTicket("BindingService").withAction("bindingToken").ship()
                // Uses -1 when the response or its `userLoginId` is null.
                RiskUtils.uploadRiskLog((result?.userLoginId ?: -1).toLong())
                // AF
                LocalTrack.afTrack("af_login_signup", HashMap<String, String>().apply {
                    // `is_new` is "1" when the user is new and has not completed gender, else "0".
                    put("is_new", if (UserInfoServiceManager.isNewUserGenderNotComplete()) "1" else "0")
                })
                haveRegister.postValue(true)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // The 20010 toast from this helper runs before the code-specific handling below.
                handleErrorRegisterMessage(code, reason, msg)
                when (code) {
                    1007 -> {
                        ToastUtils.show(YacBaseApplication.context.getString(R.string.signinup_login_codeloginpage_toast_wrongpassword))
                        // Wrong-code failures return here, so no failure dialog is tracked for
                        // them.
                        return
                    }
                    104211 -> SystemDeviceInfoUtils.showPrivacyDialog()
                    else -> ToastUtils.show(reason)
                }
                // Maps known codes to a tracking reason; for example, 20000 gives "registered".
                // Unknown codes give null, and then `fail_reason` is omitted while the dialog view
                // is still tracked.
                val failReason = when (code) {
                    104013 -> "format_error"
                    20101 -> "network_error"
                    20000 -> "registered"
                    20106 -> "timeout"
                    104302 -> "code_error"
                    104303 -> "risk_management"
                    else -> null
                }
                val builder = LocalTrack.Builder()
                        .addParams("page", PAGE_MOBILE_VERTIFY)
                        .addParams("card", LOGIN_FAIL_POPUP_CARD)
                failReason?.let { builder.addParams("fail_reason", it) }
                LocalTrack.viewDialog(builder.build())
            }
        })
    }
}
