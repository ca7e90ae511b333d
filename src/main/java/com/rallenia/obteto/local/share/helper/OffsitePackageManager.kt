/*
 * Decides whether an external share target can be used. checkInstall asks the package manager for
 * the platform's app. It returns the platform when a matching app is present, or shows a toast and
 * returns null when none is installed.
 */
package com.rallenia.obteto.local.share.helper

import android.content.pm.PackageManager
import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ShareConfig
import com.rallenia.obteto.local.share.destination.TiktokShare
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util

/**
 * 校验是否安装APP
 */
class OffsitePackageManager {

    /**
     * 根据包名判断APP是否已安装
     */
    private fun checkIfAppInstalled(pkgName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a missing package; the catch turns that
        // into null, so the check returns false.
        val pi = try {
            MainApp.instance.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return pi != null
    }

    fun checkInstall(platform: BaseShare): BaseShare? {
        // Platforms that need no app skip every check and are returned unchanged.
        if (platform.needInstall()) {

            var isInstalled = checkIfAppInstalled(platform.pkgName)
            if (platform is TiktokShare && !isInstalled) {
                //专门对Tiktok的国际版判断是否安装了
                isInstalled = checkIfAppInstalled("com.ss.android.ugc.trill")
                if (isInstalled) {
                    // Rewriting shareConfig keeps the later share pointed at the package that was
                    // actually found.
                    platform.shareConfig = platform.shareConfig.copy(pkgName = "com.ss.android.ugc.trill")
                }
            }

            if (!isInstalled) {
                val toastTxt = Util.f(R.string.toast_share_not_install)
                ToastUtils.show(toastTxt)
                return null
            }
        }
        return platform
    }
}
