/*
 * Lets a dialog report whether the user chose to go to settings.
 */
package com.ralvifen.zheli.uitls

import androidx.annotation.Keep

@Keep
interface IDialogCallback {
    fun settingCallback(isGoSetting: Boolean)
}
