package com.ralvifen.local.login

/**
 * 第三方登录方式
 * @property type Int
 */
enum class ThirdType(val type : Int = 0) {
    /**
     * FACEBOOK, TWITTER, PHONE and UNKNOWN take the default type 0, so only GOOGLE and APPLE have
     * distinct codes.
     */
    GOOGLE(1), APPLE(2), FACEBOOK, TWITTER, PHONE, UNKNOWN
}
