/*
 * Reacts to risk codes carried in network responses by showing toasts, verification dialogs, a
 * slider check, safety dialogs or an upgrade dialog, or by logging the user out.
 * onInterceptCollectDeviceInfo handles only -111 and rewrites the code to 0 after reporting device
 * data. onIntercept dispatches the remaining codes and returns true only for -123. Several
 * branches blank msg and reason after raising their own UI. Every dialog is attached to whatever
 * activity AppStateObservable reports as topmost.
 */
package com.rallenia.obteto.network

import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.AuthenticationFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.update.AppUpdate

import common.risk.RiskManager
import common.risk.RiskSliderHelper

import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 风控拦截管理
 */
object RiskControlManager {

    /**
     * 风险码：-111 收集设备、网络等信息
     */
    private fun dealWithDeviceInfoCollect() {
        val topActivity = AppStateObservable.getTopActivity()
        RiskManager.onReportRisk(topActivity)
    }

    /**
     * 风险码：-112 访问拦截
     */
    private fun dealWithAccessInterception(errorMsg: String) {
        ToastUtils.show(getString(MainApp.instance, errorMsg))
    }

    /**
     * 风险码：-113 退出登录
     */
    private fun dealWithQuiteLogin(errorMsg: String) {
        // The toast is posted 500 ms later, while logout below starts immediately.
        runOnUiThreadDelay({
            ToastUtils.show(getString(MainApp.instance, errorMsg))
        }, 500)
        UserInfoServiceManager.logout()
    }

    /**
     * 风险码：-117 高风险账号
     */
    const val RISK_CHANGE_PASSWORD: String = "risk_change_password"

    private fun dealWithChangePassword() {
        // The top activity is cast to FragmentActivity to get the fragment manager that
        // SystemDialog needs. The positive button opens AuthenticationFragment with biz type 4 and
        // tags the origin with RISK_CHANGE_PASSWORD.
        val topActivity = AppStateObservable.getTopActivity() as FragmentActivity
        val manager = topActivity.supportFragmentManager
        val dialog = SystemDialog.create(manager)
        dialog.setTitle(getString(R.string.secruity_accountissue_popup_head))
            .setPositive(getString(R.string.secruity_accountissue_popup_button_verfy))
            .setContent(getString(R.string.secruity_accountissue_popup_subhead))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    val intent = Intent()
                    intent.putExtra("ARG_BIZ_TYPE", 4)
                    intent.putExtra("ARG_FROM", RISK_CHANGE_PASSWORD)
                    SubpageActivity.startActivity(AppStateObservable.getTopActivity(), AuthenticationFragment::class.java.name, intent)
                    dialog.dismissAllowingStateLoss()
                }
            }).showCancelView(true)
            .autoDismiss(true)
            .show(AppStateObservable.getTopActivity())
    }

    /**
     * 风险码：-118 频繁操作提示
     */
    private fun dealWithFrequencyLimit(errorMsg: String) {
        ToastUtils.show(getString(MainApp.instance, errorMsg))
    }

    /**
     * 风险码：-121 次数限制提示
     */
    private fun dealWithCountLimit(errorMsg: String) {
        ToastUtils.show(getString(MainApp.instance, errorMsg))
    }

    /***
     * 风险码：-120 身份认证
     */
    private fun dealWithAuthentication() {
        val topActivity = AppStateObservable.getTopActivity() as FragmentActivity
        val manager = topActivity.supportFragmentManager
        val dialog = SystemDialog.create(manager)
        dialog.setTitle(getString(R.string.secruity_verfyaccount_popup_head))
            .setPositive(getString(R.string.secruity_verfyaccount_popup_button_verfy))
            .setContent(getString(R.string.secruity_verfyaccount_popup_subhead))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    val intent = Intent()
                    // Same flow as the -117 dialog, but with biz type 9 and no ARG_FROM extra.
                    intent.putExtra("ARG_BIZ_TYPE", 9)
                    SubpageActivity.startActivity(AppStateObservable.getTopActivity(), AuthenticationFragment::class.java.name, intent)
                    dialog.dismissAllowingStateLoss()
                }
            }).showCancelView(true)
            .autoDismiss(true)
            .show(AppStateObservable.getTopActivity())
    }

    /**
     * 处理未进行设备信息收集风险码拦截
     */
    fun <T> onInterceptCollectDeviceInfo(response: BaseResponseEntity<T>) {
        when (response.code) {
            -111 -> {
                dealWithDeviceInfoCollect()
                // After the code is rewritten to 0, a later onIntercept call on the same response
                // reaches its else branch and returns false.
                response.code = 0 //将错误码改为正确
            }
        }
    }

    /**
     * 处理其它风险码，-123 返回 true，其余返回 false
     */
    fun <T> onIntercept(response: BaseResponseEntity<T>): Boolean {
        // -111 and any code not listed here fall through to return false.
        when (response.code) {
            -120 -> {
                dealWithAuthentication()
                resetErrorTips(response)
            }
            -119 -> {
                // 风险码：-119 滑动验证
                RiskSliderHelper.onStartSlider(response.errorResult.toString())
                response.msg = ""
                response.reason = ""
            }
            -118 -> {
                dealWithFrequencyLimit(errorTips(response))
            }
            -117 -> {
                dealWithChangePassword()
                resetErrorTips(response)
            }
            -116, -115, -114 -> {
                try {
                    // errorResult should hold an end timestamp as digits, so "1234" becomes 1234L
                    // and is passed to the safety dialog. A null errorResult leaves endTimestamp
                    // null, so no dialog is shown. Non-numeric text makes toLong throw, the catch
                    // absorbs it, and again nothing is shown.
                    val errorResult = response.errorResult?.toString()
                    val endTimestamp = errorResult?.toLong()
                    if (endTimestamp != null) {
                        val topActivity = AppStateObservable.getTopActivity()
                        val manager = (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager
                        RiskControlHelper.showSafetyDialog(topActivity, manager, endTimestamp)
                    }
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            -113 -> {
                dealWithQuiteLogin(errorTips(response))
            }
            -112 -> {
                dealWithAccessInterception(errorTips(response))
            }
            -111 -> {
            }
            -121 -> {
                dealWithCountLimit(errorTips(response))
            }
            -123 -> {
                try {
                    // A null errorResult becomes an empty string, and JSONObject throws on that.
                    // The empty catch then skips the upgrade dialog, yet true is still returned.
                    AppUpdate.onNeedUpgradeDialog(JSONObject(response.errorResult?.toString() ?: ""))
                } catch (e: Exception) {
                }
                return true
            }
            else -> {
            }
        }

        return false
    }

    /**
     * Blanks both texts after a branch has shown its own dialog for the code.
     */
    private fun <T> resetErrorTips(response: BaseResponseEntity<T>) {
        response.msg = ""
        response.reason = ""
    }

    private fun <T> errorTips(response: BaseResponseEntity<T>): String {
        // Prefers reason over msg. For example, reason "Too many tries" with msg "Error" yields
        // "Too many tries", while an empty reason yields msg.
        return if (TextUtils.isEmpty(response.reason)) response.msg!! else response.reason!!
    }
}
