package com.rallenia.obteto.live.conference

/**
 * @description: 监听用户加入、离开视频通话结果回调
 */
interface IConferenceListener {

    /**
     * 事件监听:发生异常事件
     * @param type 错误类型
     * @param code 错误码
     * @param thirdPartyCode 三方SDK错误码
     * @param msg 错误信息
     */
    fun onError(type: Int, code: Int, thirdPartyCode: Int, msg: String?)

    /**
     * 事件监听:用户加入
     */
    fun onUserJoin(uid: String?)

    /**
     * 事件监听:用户离开
     */
    fun onUserLeave(uid: String?)

}
