package com.rallenia.obteto.push.outlink.handle

import org.json.JSONObject

/**
 * The steps are checkParams, then checkInvitationCode, then showInvitationUI, then applyInvite.
 * The callback from applyInvite gives 0 on success and otherwise the error number, which may be
 * null.
 */
interface IInvitationIHandle : IHandle {
    /** 校验参数 */
    fun checkParams(params: JSONObject): InvitationDeepLinkData

    /** 校验邀请码
     * @param invitationData 邀请链接数据
     * @param callback 请求成功|失败回调
     */
    fun checkInvitationCode(
        invitationData: InvitationDeepLinkData,
        callback: (InvitationInfo) -> Unit
    )

    /** 显示邀请弹窗 */
    fun showInvitationUI(
        invitationInfo: InvitationInfo,
        callback: InvitationHandleEvent
    )


    /** 应用邀请
     * @param info 邀请信息
     * @param from 分享来源
     * @param callback 请求成功|失败回调
     */
    fun applyInvite(
        info: InvitationInfo,
        from: Int,
        callback: (Int?) -> Unit
    )

    /** 查看用户 */
    fun visitUser(id: String)
}


/**
 * One shared DeeplinkStrategy, built on first access rather than at file load.
 */
val deeplinkStrategy by lazy {
    DeeplinkStrategy()
}
