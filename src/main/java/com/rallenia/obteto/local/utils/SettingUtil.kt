/*
 * Opens system settings screens for this app, detects HarmonyOS through reflection, checks the
 * device against a fixed model list, and routes a share action toward WeChat's launcher activity.
 */
package com.rallenia.obteto.local.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils

object SettingUtil {
    const val REQUEST_CODE = 1000
    private const val GOTO_SETTING_REQUEST_CODE = 1001
    private const val PACKAGE_WECHAT = "com.tencent.mm"
    const val PACKAGE_MOBILE_QQ = "com.tencent.mobileqq"
    const val PACKAGE_QZONE = "com.qzone"
    const val PACKAGE_SINA = "com.sina.weibo"


    /**
     * Builds an intent for the app's notification settings; with auto true it also starts it for
     * REQUEST_CODE, and the intent is returned either way so callers can launch it themselves.
     */
    fun gotoSetting(context: Activity, auto: Boolean = true): Intent {
        var intent = Intent()
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        if (auto)
            context.startActivityForResult(intent, REQUEST_CODE)
        return intent
    }

    /**
     * Opens the app details page, addressed by a package: URI, with GOTO_SETTING_REQUEST_CODE.
     */
    fun toSelfSetting(context: Activity) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        mIntent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivityForResult(mIntent, GOTO_SETTING_REQUEST_CODE)
    }

    /**
     * 是否鸿蒙
     */
    fun isHarmonyOs(): Boolean {
        try {
            // Reflection is used because the class exists only on some devices; any failure,
            // including a missing class, yields false.
            val clz = Class.forName ("com.huawei.system.BuildEx")
            val method = clz.getMethod ("getOsBrand")
            // The static method is invoked with the class as receiver, and only the exact string
            // harmony counts.
            return "harmony" == method.invoke (clz).toString()
        } catch (e: Exception) {
        }
        return false
    }

    private var whiteList: ArrayList<String> = arrayListOf("PEGT00", "SEA-AL10")

    fun mOPPOWhiteList(): Boolean {
        // Exact, case-sensitive match of Build.MODEL against the two listed models.
        return whiteList.contains(Build.MODEL)
    }


    fun isInstallApp(context: Context, app_package: String): Boolean {
        return false
    }

    fun shareWechatFriend(context: Context) {
        try {
            // Launches WeChat only when isInstallApp reports true; otherwise a toast asks the user
            // to install it, and a thrown exception shows the open-failed toast.
            if (isInstallApp(context, PACKAGE_WECHAT)) {
                val intent = Intent()
                val cmp = ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.LauncherUI")
                intent.setComponent(cmp)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                ToastUtils.show(getStrRes(R.string.share_after_install_wechat))
            }
        } catch (e: Exception) {
            ToastUtils.show(getStrRes(R.string.wechat_open_failed))
        }
    }



}
