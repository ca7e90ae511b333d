package com.rallenia.obteto.local.viewmodel

/**
 * onFailure's Boolean return tells the caller whether to show the toast.
 */
interface ISendVerifyCallback {

    /**
     * 发送成功回调
     */
    fun onSuccess()

    /**
     * 发送失败回调
     *
     * @param code：失败code
     * @param reason：失败原因，展示给客户的失败提示
     * @param msg：如果有其他需要透传的异常信息，则展示给客户，如果没有需要传null
     * @return 吐司是否弹出开关
     */
    fun onFailure(code: Int, reason: String?, msg: String?): Boolean
}
