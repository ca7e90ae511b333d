/*
 * Asks the server to send a verification code to the user's email or phone, taking the address
 * either from stored account data or from the caller. Each request sends a parameter map through
 * NetworkManager and branches on the reply's "sms_type". A value of 0 closes any picture check and
 * calls the callback. A value of 1 opens a PictureVerifyDialog, and the code typed into it
 * re-sends the same request with a captcha. A value of 2 shows a too-many-attempts toast. Both
 * flows and all their retries share the single verifyDialog field, while failures raise a safety
 * dialog, a LiveData signal or a toast.
 */
package com.rallenia.obteto.local.viewmodel

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.dialog.PictureVerifyDialog
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.RiskControlHelper

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

class VerifyCodeViewModel : ViewModel() {
    /**
     * Holds the picture check opened by the latest sms_type 1 reply. It is dismissed and set to
     * null on sms_type 0 and in the coded onFailure, so the next request starts without one.
     */
    var verifyDialog: PictureVerifyDialog? = null
    /**
     * 邮箱格式错误监听
     */
    var emaillFormatLiveDataError: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Reads the stored email and returns silently when it is empty, so neither a request nor the
     * callback happens.
     */
    fun sendVerifyByEmail(activity: FragmentActivity, bizType: Int, captcha: String? = null, callback: ISendVerifyCallback? = null) {
        val email = UserInfoServiceManager.getEmail()
        if (TextUtils.isEmpty(email)) return
        sendVerifyByEmail(activity, bizType, email, captcha, callback)
    }


    /**
     * Needs both the stored area code and the mobile number; if either is empty, nothing is sent
     * and the callback is never called.
     */
    fun sendVerifyByPhone(activity: FragmentActivity,
                          bizType: Int,
                          captcha: String? = null,
                          callback: ISendVerifyCallback? = null) {
        val mac = UserInfoServiceManager.getMobileAreaCode()
        val mobile = UserInfoServiceManager.getMobile()
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(mobile)) return
        sendVerifyByPhone(activity, bizType, mac, mobile, captcha, callback)
    }


    /**
     * The first call usually passes no captcha, so the key is left out. A retry from the picture
     * dialog passes the typed code, which adds "captcha". Only this flow sends "login_type".
     */
    fun sendVerifyByEmail(activity: FragmentActivity,
                          bizType: Int,
                          emailAddress: String,
                          captcha: String? = null, callback: ISendVerifyCallback? = null) {
        val maps = HashMap<String, Any>()
        maps["biz_type"] = bizType
        maps["email"] = emailAddress
        if (captcha != null) {
            maps["captcha"] = captcha
        }
        maps["login_type"] = UserInfoServiceManager.getLoginType()
        NetworkManager.sendEmailCode(maps, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                if (result == null) return
                // optInt returns 0 when "sms_type" is missing or not a number. So a reply of {} is
                // handled like a normal success: the dialog is closed and the callback runs.
                val code = result.optInt("sms_type")
                when (code) {
                    0 -> { //普通验证
                        // When the activity is gone, the handler returns before the dialog is
                        // cleared, so the callback is never invoked.
                        if (isDestroy(activity)) {
                            return
                        }
                        verifyDialog?.dismiss()
                        verifyDialog = null
                        callback?.onSuccess()
                    }
                    1 -> { //图形验证
                        if (isDestroy(activity)) {
                            return
                        }
                        val imageUrl = result.optString("image")
                        // Builds a new dialog on the passed activity. Entering a code calls this
                        // same method with the same email and callback plus the code. If the
                        // server answers 1 again, another dialog replaces this one.
                        verifyDialog = PictureVerifyDialog(activity)
                        verifyDialog?.setDialog(imageUrl, object : PictureVerifyDialog.IInputVerifyCode {
                            override fun inputVerifyCallback(verifyCode: String) {
                                sendVerifyByEmail(activity, bizType, emailAddress, verifyCode, callback)
                            }
                        })
                        // The activity is checked again just before showing, after the dialog has
                        // been built and wired.
                        if (!isDestroy(activity)) {
                            verifyDialog?.show()
                        }
                    }
                    // Shows a toast only; the callback is not called and any open dialog stays as
                    // it is.
                    2 -> {
                        ToastUtils.show(activity.getString(R.string.login_too_many_verification_attempts))
                    }
                    else -> {
                    }
                }
            }

            // Handles failures that arrive as a response entity. Only 104303 and 10104 have any
            // effect.
            override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                super.onFailure(result)
                when(result?.code) {
                    104303 -> {
                        // Uses whatever activity is on top at this moment, not the one passed in.
                        // The safety dialog appears only if that activity is a FragmentActivity,
                        // and errorResult is handed over as a Long.
                        val topActivity = AppStateObservable.topActivity
                        var fragmentActivity  = if(topActivity is FragmentActivity){
                             topActivity
                        }else{
                            null
                        }
                        fragmentActivity?.let {
                            RiskControlHelper.showSafetyDialog(
                                    it,
                                    it.getSupportFragmentManager(),
                                    result.errorResult as Long
                            )

                        }
                    }
                    10104 -> { //邮箱格式错误
                        emaillFormatLiveDataError.postValue(true)
                    }
                    else -> {
                    }
                }
            }

            // Handles failures that arrive as a numeric code. If the activity still exists, the
            // dialog is cleared first and then one message is chosen.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                if (isDestroy(activity)) {
                    return
                }
                verifyDialog?.dismiss()
                verifyDialog = null
                when (code) {
                    // Codes 20101 and 20102 show the same network error string.
                    20101 -> ToastUtils.show(Util.f(R.string.global_toast_network_popup_error))
                    20102 -> ToastUtils.show(Util.f(R.string.global_toast_network_popup_error))
                    // 104303 shows no toast here; the entity overload above raises the safety
                    // dialog for that code.
                    104303-> {
                        //特殊处理
                    }
                    else -> ToastUtils.show(reason)
                }
            }
        })
    }

    /**
     * Phone version of the explicit-address request. It sends the area code and the number as
     * separate keys and does not include "login_type".
     */
    fun sendVerifyByPhone(activity: FragmentActivity,
                          bizType: Int,
                          areaCode: String,
                          phoneNumber: String,
                          captcha: String? = null, callback: ISendVerifyCallback? = null) {
        val maps = HashMap<String, Any>()
        maps["biz_type"] = bizType
        maps["mobile_area_code"] = areaCode
        maps["mobile"] = phoneNumber
        if (captcha != null) {
            maps["captcha"] = captcha
        }
        NetworkManager.sendSmsCode(maps, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                if (result == null) return
                // Same default as the email flow: a missing "sms_type" reads as 0 and counts as
                // normal success.
                val code = result.optInt("sms_type")
                when (code) {
                    // Unlike the email flow, the phone flow checks whether the activity is
                    // destroyed only before the picture check, not before the callback.
                    0 -> { //普通验证
                        verifyDialog?.dismiss()
                        verifyDialog = null
                        callback?.onSuccess()
                    }
                    1 -> { //图形验证
                        if (isDestroy(activity)) {
                            return
                        }
                        val imageUrl = result.optString("image")
                        verifyDialog = PictureVerifyDialog(activity)
                        verifyDialog?.setDialog(imageUrl, object : PictureVerifyDialog.IInputVerifyCode {
                            override fun inputVerifyCallback(verifyCode: String) {
                                // A retry keeps the same area code, number and callback, and adds
                                // the typed picture code as the captcha.
                                sendVerifyByPhone(activity, bizType, areaCode, phoneNumber, verifyCode, callback)
                            }
                        })
                        // Unlike the email flow, the dialog is shown without a second destroy
                        // check.
                        verifyDialog?.show()
                    }
                    2 -> {
                        ToastUtils.show(activity.getString(R.string.login_too_many_verification_attempts))
                    }
                    else -> {

                    }
                }
            }

            // Only 104303 is handled here; this flow never posts to emaillFormatLiveDataError.
            override fun onFailure(result: BaseResponseEntity<JSONObject>?) {
                super.onFailure(result)
                when(result?.code) {
                    104303 -> {
                        val topActivity = AppStateObservable.topActivity
                        var fragmentActivity  = if(topActivity is FragmentActivity){
                            topActivity
                        }else{
                            null
                        }
                        fragmentActivity?.let {
                            RiskControlHelper.showSafetyDialog(
                                    it,
                                    it.getSupportFragmentManager(),
                                    result.errorResult as Long
                            )

                        }
                    }
                    else -> {
                    }
                }
            }

            // Runs without any activity check. It always clears the dialog and then picks a toast
            // using the same code rules as the email flow.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                verifyDialog?.dismiss()
                verifyDialog = null
                when (code) {
                    20101 -> ToastUtils.show(Util.f(R.string.global_toast_network_popup_error))
                    20102 -> ToastUtils.show(Util.f(R.string.global_toast_network_popup_error))
                    104303-> {
                        //特殊处理
                    }
                    else -> ToastUtils.show(reason)
                }
            }
        })
    }
}
