/*
 * Requests verification codes by SMS or by email and reports each outcome to observers through
 * LiveData. Both request methods build a parameter map, send it through NetworkManager and handle
 * the reply the same way. A sms_type of 0 posts success and the caller's type tag, 1 posts a
 * captcha image, and 2 shows a daily-limit toast. Failures that carry a code go to
 * handleErrorMessage, which flags an already-registered phone or mail; failures carrying a
 * response entity with 104303 open a risk-control dialog. getRiskInformation separately serializes
 * device details into a JSON string.
 */
package com.rallenia.obteto.local.login.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.RiskControlHelper
import org.json.JSONObject
import utils.AppStateObservable
import java.util.Locale

/**
 * Open so that subclasses can reuse the request flow and its LiveData fields. Every update goes
 * through postValue, so network callbacks may run on any thread.
 */
open class RequireCodeViewModel : ViewModel() {

    companion object {

        /**
         * The last two constants hold the same values as the literal 20002 and 20001 cases that
         * handleErrorMessage switches on.
         */
        const val typeRegister = 1
        const val typeLogin = 2
        const val loginModeBind = 3
        const val changePassword = 4
        const val cancellation = 5
        const val register_and_login = 10
        const val mailHaveRegisterCode = 20002


        //用户已注册
        const val phoneHaveRegisterCode = 20001

    }

    /**
     * Set to true only inside the sms_type 0 branch and cleared at the end of every non-null
     * onSuccess, so outside a callback it reads false.
     */
    var ifRequireCodeSuccess = false
    var liveDataRequireCode = MutableLiveData<String>()
    var liveDataCodeSuccess = MutableLiveData<Boolean>()
    var captchaLiveData = MutableLiveData<String>()
    var captchaLiveDataError = MutableLiveData<Boolean>()
    var emaillFormatLiveDataError = MutableLiveData<Boolean>()
    /**
     * Posted as the value of captchaLiveDataError on each coded failure from either request
     * method.
     */
    var isError = true
    var isPhoneRegisteredLiveData = MutableLiveData<Boolean>()
    var isMailRegisteredLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true by handleErrorMessage for codes 20001 and 20002 and never set back to false in
     * this class.
     */
    var hasRegistered = false  // 标记用户是否已注册

    fun getSmsCode(
        bizType: Int,
        area: String,
        mobile: String? = null,
        email: String? = null,
        captcha: String? = null,
        type: String? = null
    ) {
        // With neither a phone nor an email, nothing is sent and no LiveData is posted.
        if (mobile.isNullOrEmpty() && email.isNullOrEmpty()) {
            return
        }
        val requestData: MutableMap<String, Any> = HashMap()
        requestData["biz_type"] = bizType
        requestData["mobile_area_code"] = area
        // For these area codes a leading zero is dropped, so "0912345678" with area "886" is sent
        // as "912345678". A non-empty mobile always wins, and email is sent only when mobile is
        // null or empty.
        if (listOf("60", "63", "66", "886").contains(area) && mobile != null && mobile.startsWith(
                "0"
            )
        ) {
            val localMobile = mobile.substring(1)
            requestData["mobile"] = localMobile
        } else if (!mobile.isNullOrEmpty()) {
            requestData["mobile"] = mobile
        } else if (email != null) {
            requestData["email"] = email
        }
        // An empty captcha is still sent here, unlike in getSmsCodeForEmail.
        if (captcha != null) {
            requestData["captcha"] = captcha
        }
        NetworkManager.sendSmsCode(requestData, object : BaseObserver<JSONObject>() {
            // This failure callback only handles 104303, passing errorResult as a Long to the
            // safety dialog.
            override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                super.onFailure(result)
                if (result != null) {
                    val errCode = result.code
                    if (errCode == 104303) {
                        val activityTop = AppStateObservable.topActivity
                        // The dialog needs a supportFragmentManager, so it is shown only when the
                        // top activity is a FragmentActivity; otherwise this failure is dropped
                        // silently.
                        val current =
                            if (activityTop is androidx.fragment.app.FragmentActivity) activityTop else null
                        current?.let {
                            RiskControlHelper.showSafetyDialog(
                                it,
                                it.supportFragmentManager,
                                result.errorResult as Long
                            )
                        }
                    }
                }
            }

            override fun onSuccess(result: JSONObject?) {
                //2: 发验证码接口已上限  1: 需要图像验证码  0:验证码发送成功
                if (result == null) return
                // optInt yields 0 when the key is missing, so a reply without sms_type is treated
                // as a sent code.
                when (result.optInt("sms_type")) {
                    0 -> {
                        ifRequireCodeSuccess = true
                        liveDataCodeSuccess.postValue(ifRequireCodeSuccess)
                        liveDataRequireCode.postValue(type)
                    }

                    1 -> {
                        // The captcha image string is posted so that the view can ask the user to
                        // solve it before calling again with captcha.
                        var data = result.optString("image")
                        if (null == data) {
                            data = ""
                        }

                        captchaLiveData.postValue(data)
                    }

                    2 -> {
                        var bulider = YacBaseApplication.context
                        ToastUtils.show(
                            bulider.getString(R.string.signinup_login_loginpage_toast_maximumcodetoday)
                        )
                    }
                }
                // Runs after every branch, including an unknown sms_type, so the flag stays true
                // only while the success values are posted.
                ifRequireCodeSuccess = false
            }

            // The captcha error is posted before handleErrorMessage, so its observers fire even
            // for codes that only show a toast.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                captchaLiveDataError.postValue(isError)
                handleErrorMessage(code, reason, msg)
            }
        })
    }


    fun getSmsCodeForEmail(
        bizType: Int,
        email: String? = null,
        captcha: String? = null,
        type: String? = null
    ) {
        // A null or empty email returns before any request, so the isNotEmpty check below always
        // passes.
        if (email.isNullOrEmpty()) {
            return
        }
        val requestData: MutableMap<String, Any> = HashMap()
        requestData["biz_type"] = bizType
        if (email.isNotEmpty()) {
            requestData["email"] = email
        }
        // Unlike getSmsCode, a null or empty captcha is left out of the request.
        if (!captcha.isNullOrEmpty()) {
            requestData["captcha"] = captcha
        }
        NetworkManager.sendEmailCode(requestData, object : BaseObserver<JSONObject>() {
            override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                super.onFailure(result)
                if (result != null) {
                    val errCode = result.code
                    if (errCode == 104303) {
                        val activityTop = AppStateObservable.topActivity
                        val current =
                            if (activityTop is androidx.fragment.app.FragmentActivity) activityTop else null
                        current?.let {
                            RiskControlHelper.showSafetyDialog(
                                it,
                                it.supportFragmentManager,
                                result.errorResult as Long
                            )
                        }
                    }
                    // Checked independently of 104303; 10104 posts the email format error so the
                    // view can mark the address field.
                    if (errCode == 10104) {
                        //email format error
                        emaillFormatLiveDataError.postValue(true)
                    }
                }
            }

            override fun onSuccess(result: JSONObject?) {
                //2: 发验证码接口已上限  1: 需要图像验证码  0:验证码发送成功
                if (result == null) return
                when (result.optInt("sms_type")) {
                    0 -> {
                        ifRequireCodeSuccess = true
                        liveDataCodeSuccess.postValue(ifRequireCodeSuccess)
                        liveDataRequireCode.postValue(type)
                    }

                    1 -> {
                        var data = result.optString("image")
                        if (null == data) {
                            data = ""
                        }

                        captchaLiveData.postValue(data)
                    }

                    2 -> {
                        var bulider = YacBaseApplication.context
                        ToastUtils.show(
                            bulider.getString(R.string.signinup_login_loginpage_toast_maximumcodetoday)
                        )
                    }
                }
                ifRequireCodeSuccess = false

            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                captchaLiveDataError.postValue(isError)
                handleErrorMessage(code, reason, msg)
            }
        })
    }

    /**
     * Codes 20001 and 20002 mark the phone or the email as registered and show the server's
     * reason. Codes 20101 and 20102 show a generic network error string, and any other code shows
     * the reason text.
     */
    fun handleErrorMessage(code: Int, reason: String?, msg: String? = null) {

        when (code) {
            20001 -> {
                hasRegistered = true
                isPhoneRegisteredLiveData.postValue(true)
                ToastUtils.show(reason)
            }

            20002 -> {
                hasRegistered = true
                isMailRegisteredLiveData.postValue(true)
                ToastUtils.show(reason)
            }

            20101 -> {
                ToastUtils.show(
                    Util.f(R.string.global_toast_network_popup_error)
                )
            }

            20102 -> {
                ToastUtils.show(
                    Util.f(R.string.global_toast_network_popup_error)
                )
            }

            // No toast for 104303; the safety dialog for this code comes from the entity failure
            // callbacks in the request methods.
            104303 -> {

            }

            else -> ToastUtils.show(reason)
        }

    }

    /**
     * The run block returns the result of toString, so callers get a serialized string rather than
     * a JSONObject. It holds screen size and density, device id, maker, brand, language and core
     * count, with emu always 0.
     */
    fun getRiskInformation(): String {
        val riskStr = JSONObject().run {
            put("os", "Android")
            put("screen_width", ScreenUtils.getScreenWidth(YacBaseApplication.context))
            put("yd_device_id", HttpConfig.YD_DEVICE_ID)
            put("manufacturer", Build.MANUFACTURER)
            put("screen_density", ScreenUtils.getDensity(YacBaseApplication.context))
            put("screen_height", ScreenUtils.getScreenHeight(YacBaseApplication.context))
            put("brand", Build.BRAND)
            put("language", Locale.getDefault().language)
            put("processor_count", Runtime.getRuntime().availableProcessors())
            put("emu", 0)
            toString()
        }
        return riskStr
    }


}
