package com.rallenia.obteto.zheli.uitls

import androidx.annotation.Keep

/**
 * Every method has an empty default body, so callers override only what they handle.
 */
@Keep
interface IPermissionResultCallback {
    /**
     * 被永久拒绝：  never true: 永久拒绝
     */
    fun permissionDenied(never:Boolean){}

    /**
     * 全部赋予
     */
    fun permissionGranted(){}

    /**
     *  isShow : 是否显示了提示dialog    isAgree :  是否同意按下了同意
     */
    fun hintDialogCallback(isShow:Boolean,isAgree:Boolean){}

    /**
     *  isShow : 是否显示了设置dialog    isGoSetting :  是否跳转了其他界面
     */
    fun settingDialogCallback(isShow:Boolean,isGoSetting:Boolean){}
}
