/*
 * Runs password, verification-code and third-party logins through HttpClient, sending a request
 * map that carries collected risk info and reacting in the callbacks. Password and code logins
 * share a lockout rule: a 104303 failure stores the server's expiry time and the account used, and
 * later calls for that same account return early while ActivityLifecycleHook.isNotExpired reports
 * the time as pending. After a successful password or code login, the code saves the user, records
 * the login account, posts a success notification, runs the ChatService and BindingService
 * commands, resets the background-time preference and uploads risk data. Third-party results go to
 * userInfoFlow, and resolveLoginDestination repeats the setup for a given UserInfo and picks the
 * next page.
 */
package com.ralvifen.local.login.viewmodel

import android.text.TextUtils
import android.util.Patterns
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.http.BaseResponseEntity
import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.UpdateEmailEditBg
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.utils.RiskUtils
import com.ralvifen.track.AppTrack
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActivityLifecycleHook
import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.HttpClient
import unnamed.LoginRequests
import unnamed.LoginStateHolder
import unnamed.OAuthResult
import unnamed.ToastUtils
import unnamed.b56
import unnamed.di
import unnamed.nc6
import unnamed.uh
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

class LoginViewModel : LoginRequests() {

    /**
     * Set true by a successful password login, and false by a lock rejection or a 104303 failure.
     */
    var pwdLoginSucceeded = false
    var codeLoginSucceeded = false

    // 动态冷却基准：来自服务端的解锁时间
    var lockExpireTime: Long = 0L
    /**
     * Code-login counterpart of lockExpireTime; if errorResult is not a Long, for example an Int,
     * it becomes 0L.
     */
    var codeLockExpireTime: Long = 0L
    /**
     * Updated on lock rejection, on 104303 and on success, each time with f() plus one; when f()
     * is null the safe call passes null to m.
     */
    val passwordErrorCount = uh<Int>()
    val codeErrorCount = uh<Int>()

    // 记录被锁定的账号，锁定仅对同一账号生效
    var lastAccount: String = ""
    /**
     * Email or mobile that caused the last code-login lock, compared with the current target in
     * loginByCode.
     */
    var lastCodeTarget: String? = ""
    /**
     * Gets the third-party login result, or null when that login fails.
     */
    val userInfoFlow = nc6.b<UserInfo?>()
    fun showToast(msg: String?) {
        ToastUtils.show(msg)
    }

    fun loginByPassword(
        account: String,
        areaCode: String?,
        password: String?,
        risk: String,
        callback: (Boolean) -> Unit,
    ) {
        // 仍在锁定期内且为同一账号时，不发起请求
        if (ActivityLifecycleHook.isNotExpired(lockExpireTime) && lastAccount == account) {
            // Only the locked account is blocked: after a lock on one number, a different number
            // skips this branch and is sent.
            pwdLoginSucceeded = false
            passwordErrorCount.m(passwordErrorCount.f()?.plus(1))
            return
        }

        val request = hashMapOf<String, Any?>(
            "account" to account,
            "risk" to JSONObject(RiskUtils.collectRiskInfo()),
        )
        // Optional keys are added only when non-empty, so the server never gets them as blank
        // values.
        if(isNotNullOrEmpty(areaCode)) request["mobile_area_code"] = areaCode
        if(isNotNullOrEmpty(password)) request["passwd"] = password

        // The request is sent only when both account and password are non-empty; otherwise the
        // built map is dropped.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            HttpClient.passwordLogin(request, object : ApiCallback<UserInfo?>() {
                override fun onSuccess(result: UserInfo?) {
                    pwdLoginSucceeded = true

                    result?.apply {
                        UserInfoServiceManager.saveUserInfo(result)
                    }


                    // Success also passes the error count plus one to m, as the failure paths do.
                    this@LoginViewModel.passwordErrorCount.m(this@LoginViewModel.passwordErrorCount.f()?.plus(1))

                    // 邮箱账号不记录区号，其余按手机号处理
                    if (isNotNullOrEmpty(account)) {
                        // Email accounts are saved without an area code; any other account is
                        // treated as a phone number and saved with areaCode.
                        if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                            LoginStateHolder.saveLoginAccount(loginMethod = "passcode", account = account)

                        } else {
                            LoginStateHolder.saveLoginAccount(loginMethod = "passcode", account = account, areaCode = areaCode.toString())
                        }
                    }

                    EventHelper.postLoginSuccessNotification()

                    // The same two commands, preference reset and risk upload run in loginByCode
                    // and resolveLoginDestination, so a change here likely belongs there too.
                    AudioCommand("ChatService").apply { setAction("im_connect"); execute() }
                    AudioCommand("BindingService").apply { setAction("bindingToken"); execute() }

                    SpUtil.with().put("home_page_app_background_time", "0")
                    // A missing userLoginId is sent as -1L.
                    RiskUtils.uploadWithUserId(result?.userLoginId ?: -1L)
                }

                override fun onFailure(entity: BaseResponseEntity<UserInfo?>?) {
                    super.onFailure(entity)
                    // callback gets false before entity is checked, so it runs even when entity is
                    // null.
                    callback.invoke(false)

                    if (entity == null) return
                    when (entity.code) {
                        104303 -> {
                            this@LoginViewModel.pwdLoginSucceeded = false
                            // The server returns the unlock time in errorResult; storing it with
                            // the account arms the early return in loginByPassword.
                            this@LoginViewModel.lockExpireTime = entity.errorResult as? Long ?: 0L
                            this@LoginViewModel.lastAccount = account
                            this@LoginViewModel.passwordErrorCount.m(this@LoginViewModel.passwordErrorCount.f()?.plus(1))
                        }

                        10104 -> {
                            // For 10104 the email field background is updated over EventBus before
                            // the reason is shown.
                            EventBus.getDefault().post(UpdateEmailEditBg(true))
                            this@LoginViewModel.showToast(entity.reason)
                        }

                        else -> this@LoginViewModel.showToast(entity.reason)
                    }
                }
            })
        }
    }

    fun loginByThird(account: OAuthResult) {
        // Missing email or token is sent as an empty string, not null, and risk is added after the
        // map is built.
        val request = hashMapOf<String, Any?>(
            "third_type" to account.thirdType,
            "third_email" to (account.email ?: ""),
            "token" to (account.token ?: ""),
            "mcc" to SystemDeviceInfoUtils.getMcc()
        )
        request["risk"] = JSONObject(RiskUtils.collectRiskInfo())
        HttpClient.thirdLogin(request, object : ApiCallback<UserInfo?>() {
            // Unlike the other two logins, this handler does not save the user or run the
            // post-login steps; resolveLoginDestination does them for a given UserInfo.
            override fun onSuccess(result: UserInfo?) {
                super.onSuccess(result)
                b56.d(di.a(this@LoginViewModel)) { userInfoFlow.emit(result) }
            }

            override fun onFailure(
                errorCode: Int,
                pageError: String?,
                errorMsg: String?
            ) {
                super.onFailure(errorCode, pageError, errorMsg)
                // null is emitted on failure so collectors of userInfoFlow see the outcome either
                // way.
                b56.d(di.a(this@LoginViewModel)) { userInfoFlow.emit(null) }
                // 104211 goes to SystemDeviceInfoUtils.handleThirdLoginError and no toast is
                // shown; any other code shows errorMsg.
                if (errorCode == 104211) {
                    SystemDeviceInfoUtils.handleThirdLoginError()
                } else {
                    ToastUtils.show(errorMsg)
                }
            }

        })
    }


    fun loginByCode(
        email: String?,
        mobile: String?,
        areaCode: String,
        code: String,
        risk: String,
        callback: (Boolean) -> Unit,
    ) {
        // 仍在锁定期内且为同一邮箱或手机号时，不发起请求
        val codeTarget = if (!email.isNullOrEmpty()) email else mobile
        // The target prefers email: with email empty and mobile "555", codeTarget is "555".
        if (ActivityLifecycleHook.isNotExpired(codeLockExpireTime) && lastCodeTarget == codeTarget) {
            codeLoginSucceeded = false
            codeErrorCount.m(codeErrorCount.f()?.plus(1))
            return
        }

        val request = hashMapOf<String, Any?>(
            "mobile_area_code" to areaCode,
            "code" to code,
            "risk" to JSONObject(RiskUtils.collectRiskInfo())
        )
        // Email wins over mobile; if both are empty neither key is added and the request is still
        // sent.
        if (isNotNullOrEmpty(email)) request.put("email", email)
        else if(isNotNullOrEmpty(mobile))
            request.put("mobile", mobile.toString())
        HttpClient.codeLogin(request, object : ApiCallback<UserInfo>() {
            override fun onSuccess(result: UserInfo) {
                this@LoginViewModel.codeLoginSucceeded = true

                UserInfoServiceManager.saveUserInfo(result)

                this@LoginViewModel.codeErrorCount.m(this@LoginViewModel.codeErrorCount.f()?.plus(1))

                EventHelper.postLoginSuccessNotification()

                // If both email and mobile are non-empty, both saveLoginAccount calls run, email
                // first.
                if (!email.isNullOrEmpty()) {
                    LoginStateHolder.saveLoginAccount(loginMethod = "code", account = email.toString())
                }

                if (!mobile.isNullOrEmpty()) {
                    LoginStateHolder.saveLoginAccount(loginMethod = "code", account = mobile.toString(), areaCode = areaCode)
                }

                AudioCommand("ChatService").apply { setAction("im_connect"); execute() }
                AudioCommand("BindingService").apply { setAction("bindingToken"); execute() }

                SpUtil.with().put("home_page_app_background_time", "0")
                RiskUtils.uploadWithUserId(result.userLoginId ?: -1L)
            }

            override fun onFailure(entity: BaseResponseEntity<UserInfo>?) {
                super.onFailure(entity)
                callback.invoke(false)

                if (entity == null) return
                if (entity.code == 104303) {
                    this@LoginViewModel.codeLoginSucceeded = false
                    // Same lockout as password login, applied to codeTarget rather than an
                    // account.
                    this@LoginViewModel.codeLockExpireTime = entity.errorResult as? Long ?: 0L
                    this@LoginViewModel.lastCodeTarget = codeTarget
                    this@LoginViewModel.codeErrorCount.m(this@LoginViewModel.codeErrorCount.f()?.plus(1))
                    ToastUtils.show(entity.reason)
                } else {
                    this@LoginViewModel.showToast(entity.reason)
                }
            }
        })
    }

    /**
     * Returns the route name with its arguments: new users get birthday_page with
     * page_from_register true, and others get native_homePage with null arguments.
     */
    fun resolveLoginDestination(userInfo: UserInfo): Pair<String?, HashMap<String, Any?>?> {
        UserInfoServiceManager.saveUserInfo(userInfo)
        RiskUtils.uploadWithUserId(userInfo.userLoginId ?: -1L)
        AudioCommand("ChatService").apply { setAction("im_connect"); execute() }
        AudioCommand("BindingService").apply { setAction("bindingToken"); execute() }
        SpUtil.with().put("home_page_app_background_time", "0")
        // Both branches send the same sign-up event, so only the returned route differs.
        if (UserInfoServiceManager.isNewUser()) {
            AppTrack.trackSignUp("google_account", false)
            return Pair("birthday_page", hashMapOf("page_from_register" to true))
        } else {
            AppTrack
                .trackSignUp("google_account", false)
            return Pair("native_homePage", null)
        }
    }
}
