/*
 * Reports whether the user chose to go to the settings screen.
 */
package com.rallenia.obteto.zheli.uitls

import androidx.annotation.Keep

@Keep
interface IDialogCallback {
    /**
     * isGoSetting ： 是否跳转了设置界面
     */
    fun settingCallback(isGoSetting:Boolean)
}
