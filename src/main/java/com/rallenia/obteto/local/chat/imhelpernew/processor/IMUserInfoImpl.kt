package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.process.IMUserInfoProcessor

import utils.UserInfoServiceManager

/**
 * Each getter reads UserInfoServiceManager on every call, so values follow login, logout and account
 * switches without rebuilding this object.
 */
class IMUserInfoImpl : IMUserInfoProcessor {
    override fun getUserId(): String = UserInfoServiceManager.getUserId()

    override fun getUserName(): String = UserInfoServiceManager.getNickName()

    override fun getUserToken(): String = UserInfoServiceManager.getCookie()

    override fun getCountry(): String = UserInfoServiceManager.area

    /**
     * Always empty; no language is passed on.
     */
    override fun getLanguage(): String = ""

    override fun hasLogin(): Boolean {
        return UserInfoServiceManager.isLogin()
    }
}
