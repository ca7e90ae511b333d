/*
 * Runs the password, verification-code and third-party logins and publishes each outcome to the
 * screen. Password and code logins each keep their own flag, LiveData signal, safety-check time
 * and blocked key. A risk-control rejection (104303) stores the time and key so that a repeat
 * attempt with that key ends locally. On success they update the user info and store the login
 * record. They also send the chat-connect and token-binding tickets, reset
 * `home_page_app_background_time` and upload the risk log. Third-party login only emits the user
 * on `thirdLoginFlow`; the caller then passes it to `onLoginSuccess`, which runs the same side
 * effects and returns the next route.
 */
package com.rallenia.obteto.local.login.viewmodel

import android.text.TextUtils
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.helper.LoginMemoryHelper
import com.rallenia.obteto.local.login.ThirdLoginResult
import com.rallenia.obteto.local.model.UpdateEmailEditBg
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager
import zap.ZapTicket

const val KEY_BONERGY_RECYCLE = "key_bonergy_recycle"
const val CODE_STR = "code"
const val PAGE_MOBILE_VERTIFY = "PageMobileVertify"
const val LOGIN_FAIL_POPUP_CARD = "login_fail_popup_card"

class LoginViewModel : RequireCodeViewModel() {

    /**
     * Set true on a successful code login and false when risk control blocks it; read when
     * `liveDataCodeLogin` fires.
     */
    var canCodeLogin: Boolean = false
    var canPasswordLogin: Boolean = false
    /**
     * Safety-check times stored from 104303 responses, kept apart for code login and password
     * login.
     */
    var safetyCheckTimeCode: Long = 0L
    var safetyCheckTimePassword: Long = 0L
    /**
     * Change signals: each outcome posts the current value plus one, so a null value stays null.
     */
    var liveDataPasswordLogin = MutableLiveData<Int>()
    var liveDataCodeLogin = MutableLiveData<Int>()
    /**
     * The account or code target that was blocked; the local short-circuit compares the next
     * attempt against it.
     */
    var safetyCheckTimeAccountPwd: String = ""
    var safetyCheckTimeMobileCode: String? = ""
    /**
     * Has no replay, so a user emitted while nothing is collecting is dropped.
     */
    var thirdLoginFlow = MutableSharedFlow<UserInfo?>()
    fun loginAccount(
        account: String, areaCode: String?,
        password: String?, risk: String, callback: (Boolean) -> Unit,
    ) {
        // A blocked account is rejected locally: no request is sent and the callback gets false.
        if (RiskControlHelper.checkSafetyModel(safetyCheckTimePassword) && safetyCheckTimeAccountPwd == account) {
            canPasswordLogin = false
            liveDataPasswordLogin.postValue(liveDataPasswordLogin.value?.plus(1))
            callback.invoke(false)
            return
        }

        val param = mutableMapOf<String, Any?>()
        param["account"] = account
        // Risk nodes are read fresh on every call; the `risk` argument is not used to build them.
        param["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
        if (areaCode.isNotNullOrEmpty()) {
            param["mobile_area_code"] = areaCode
        }
        if (password.isNotNullOrEmpty()) {
            param["passwd"] = password
        }
        // The request goes out only when both account and password are non-empty; otherwise the
        // callback just gets false.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            NetworkManager.loginByAccount(param, object : BaseObserver<UserInfo>() {
                override fun onSuccess(data: UserInfo?) {
                    canPasswordLogin = true
                    data?.let {
                        UserInfoServiceManager.updateUserInfo(data)
                    }
                    liveDataPasswordLogin.postValue(liveDataPasswordLogin.value?.plus(1))
                    if (account.isNotNullOrEmpty()) {
                        // An account that matches the e-mail pattern is recorded without an area
                        // code; any other account is recorded as a mobile number with `areaCode`.
                        if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                            LoginMemoryHelper.writeRecord("passcode", account)
                        } else {
                            LoginMemoryHelper.writeRecord("passcode", account, areaCode.toString())
                        }
                    }
                    EventHelper.loginSuccessNotification()
                    ZapTicket("ChatService").withAction("im_connect").ship()
                    ZapTicket("BindingService").withAction("bindingToken").ship()
                    SpUtil.with().put("home_page_app_background_time", "0")
                    // Uses -1 when the response or its `userLoginId` is null.
                    RiskUtils.uploadRiskLog(data?.userLoginId ?: -1L)
                    LocalTrack.afTrack("af_login_signup", mutableMapOf("is_new" to "0"))
                }

                override fun onFailure(result: BaseResponseEntity<UserInfo>?) {
                    super.onFailure(result)
                    // Every server failure reports false to the callback first, even when `result`
                    // is null.
                    callback.invoke(false)
                    if (null == result) return
                    when (result.code) {
                        104303 -> {
                            // Blocked by risk control: remember the safety-check time for this account
                            canPasswordLogin = false
                            // A missing or non-Long `errorResult` stores 0.
                            safetyCheckTimePassword = (result.errorResult as? Long) ?: 0L
                            safetyCheckTimeAccountPwd = account
                            liveDataPasswordLogin.postValue(liveDataPasswordLogin.value?.plus(1))
                        }

                        10104 -> {
                            // Error 10104 also posts `UpdateEmailEditBg(true)` on EventBus before
                            // showing the reason.
                            EventBus.getDefault().post(UpdateEmailEditBg(true))
                            handleErrorPasswordLoginMessage(result.reason)
                        }

                        else -> {
                            handleErrorPasswordLoginMessage(result.reason)
                        }
                    }
                }
            })
        } else {
            callback.invoke(false)
        }
    }

    fun handleErrorPasswordLoginMessage(reason: String?) {
        ToastUtils.show(reason)
    }

    fun loginByThird(account: ThirdLoginResult) {
        viewModelScope.launch {
            // The request parameters are built on the IO dispatcher; a missing e-mail or token is
            // sent as an empty string.
            withContext(Dispatchers.IO) {
                val param = mutableMapOf<String, Any>()
                param["third_type"] = account.thirdType
                param["third_email"] = account.account ?: ""
                param["token"] = account.idToken ?: ""
                param["mcc"] = SystemDeviceInfoUtils.getMcc()
                param["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
                NetworkManager.loginByThirdParty(param, object : BaseObserver<UserInfo>() {
                    override fun onSuccess(data: UserInfo?) {
                        super.onSuccess(data)
                        // Emission runs in a new coroutine because `emit` suspends and the
                        // observer callbacks are not suspend functions.
                        viewModelScope.launch {
                            thirdLoginFlow.emit(data)
                        }
                        LocalTrack.afTrack("af_login_signup", mutableMapOf("is_new" to "0"))
                    }

                    override fun onFailure(errorCode: Int, errorMessage: String?, reason: String?) {
                        super.onFailure(errorCode, errorMessage, reason)
                        viewModelScope.launch {
                            thirdLoginFlow.emit(null)
                        }
                        // Error 104211 opens the privacy dialog instead of showing a toast.
                        if (104211 == errorCode) {
                            SystemDeviceInfoUtils.showPrivacyDialog()
                        } else {
                            ToastUtils.show(reason)
                        }
                    }
                })
            }
        }
    }

    fun loginCode(
        email: String?, mobile: String?, areaCode: String, code: String,
        risk: String, callback: (Boolean) -> Unit,
    ) {
        // Keyed on the e-mail when one is given, else on the mobile number, as the request is.
        val codeTarget = if (email.isNotNullOrEmpty()) email else mobile
        // Same local block as password login, but it uses the code-login time and target.
        if (RiskControlHelper.checkSafetyModel(safetyCheckTimeCode) && safetyCheckTimeMobileCode == codeTarget) {
            canCodeLogin = false
            liveDataCodeLogin.postValue(liveDataCodeLogin.value?.plus(1))
            callback.invoke(false)
            return
        }
        val param = mutableMapOf<String, Any?>()
        // The area code is sent even when the login uses an e-mail.
        param["mobile_area_code"] = areaCode
        param["code"] = code
        param["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
        // E-mail takes precedence: with both given, only the e-mail is sent.
        if (email.isNotNullOrEmpty()) {
            param["email"] = email
        } else if (mobile.isNotNullOrEmpty()) {
            param["mobile"] = mobile.toString()
        }
        NetworkManager.loginByCode(param, object : BaseObserver<UserInfo>() {
            override fun onSuccess(data: UserInfo) {
                canCodeLogin = true
                data.let {
                    UserInfoServiceManager.updateUserInfo(data)
                }
                liveDataCodeLogin.postValue(liveDataCodeLogin.value?.plus(1))
                EventHelper.loginSuccessNotification()
                // Unlike the request, the records are written for both the e-mail and the mobile
                // number when both are given.
                if (!email.isNullOrEmpty()) {
                    LoginMemoryHelper.writeRecord("code", email)
                }
                if (!mobile.isNullOrEmpty()) {
                    LoginMemoryHelper.writeRecord("code", mobile, areaCode)
                }

                ZapTicket("ChatService").withAction("im_connect").ship()
                ZapTicket("BindingService").withAction("bindingToken").ship()
                SpUtil.with().put("home_page_app_background_time", "0")
                RiskUtils.uploadRiskLog(data.userLoginId ?: -1L)
                LocalTrack.afTrack("af_login_signup", mutableMapOf("is_new" to "0"))
            }

            override fun onFailure(result: BaseResponseEntity<UserInfo>?) {
                super.onFailure(result)
                callback.invoke(false)
                if (null == result) return
                if (result.code == 104303) {
                    // Blocked by risk control: remember the safety-check time for this e-mail or mobile
                    canCodeLogin = false
                    safetyCheckTimeCode = (result.errorResult as? Long) ?: 0L
                    safetyCheckTimeMobileCode = codeTarget
                    liveDataCodeLogin.postValue(liveDataCodeLogin.value?.plus(1))
                    ToastUtils.show(result.reason)
                } else {
                    // Every failure other than 104303 shows the server reason through the shared
                    // toast helper.
                    handleErrorPasswordLoginMessage(result.reason)
                }
            }
        })
    }

    /**
     * Runs the same post-login side effects as the other logins for a user that has already been
     * fetched. It returns the next page name with its parameters. A new user whose gender is not
     * complete goes to `birthday_page` with `page_from_register = true`. Everyone else goes to
     * `native_homePage` with the register-flow blocking phase.
     */
    fun onLoginSuccess(userInfo: UserInfo): Pair<String, HashMap<String, Any>> {
        UserInfoServiceManager.updateUserInfo(userInfo)
        RiskUtils.uploadRiskLog(userInfo.userLoginId ?: -1L)
        EventHelper.loginSuccessNotification()
        ZapTicket("ChatService").withAction("im_connect").ship()
        ZapTicket("BindingService").withAction("bindingToken").ship()
        SpUtil.with().put("home_page_app_background_time", "0")
        return if (UserInfoServiceManager.isNewUserGenderNotComplete()) {
            // In this branch the check has just returned true, so the sign-up is tracked as a new
            // user.
            AppTrack.onSignUp("google_account", UserInfoServiceManager.isNewUserGenderNotComplete())
            Pair("birthday_page", hashMapOf<String, Any>("page_from_register" to true))
        } else {
            AppTrack.onSignUp("google_account", false)
            Pair(
                "native_homePage",
                hashMapOf<String, Any>(
                    "homePageState" to "home_page",
                    "key_scene_create_params" to bundleOf("registerFlowBlockingPhase" to UserInfoServiceManager.registerFlowBlockingPhaseValue)
                )
            )
        }
    }
}
