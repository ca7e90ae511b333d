/*
 * Adapts IDialogCallback to a lambda, passing the user's settings choice straight through to it.
 */
package com.rallenia.obteto.local.googleMap.fragment

import com.rallenia.obteto.zheli.uitls.IDialogCallback

class SettingDialogCallback(private val goSetting: (goSetting: Boolean) -> Unit) :
    IDialogCallback {
    override fun settingCallback(isGoSetting: Boolean) {
        goSetting.invoke(isGoSetting)
    }
}
