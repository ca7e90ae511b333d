/*
 * Receives each stage of a permission request; its empty default bodies let implementers override
 * only the events they need.
 */
package com.ralvifen.zheli.uitls

import androidx.annotation.Keep

@Keep
interface IPermissionResultCallback {

    fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {}

    fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {}

    fun permissionGranted() {}

    //true為不再詢問，false為拒絕一次
    fun permissionDenied(never: Boolean) {}
}
