package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.process.IMUserInfoProcessor

import utils.UserInfoServiceManager

/**
 * Each property reads UserInfoServiceManager on access, so values follow login, logout and account
 * switches without rebuilding this object.
 */
class IMUserInfoImpl : IMUserInfoProcessor {
    override val userId: String
        get() = UserInfoServiceManager.getUserId()

    override val userName: String
        get() = UserInfoServiceManager.getNickName()

    override val userToken: String
        get() = UserInfoServiceManager.getCookie()

    override val country: String
        get() = UserInfoServiceManager.area

    /**
     * Always empty; no language is passed on.
     */
    override val language: String
        get() = ""

    override fun hasLogin(): Boolean {
        return UserInfoServiceManager.isLogin()
    }
}
