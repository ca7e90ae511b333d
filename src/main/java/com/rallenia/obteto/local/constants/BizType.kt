/*
 * Integer codes for business flows, covering registration, login, binding, password change,
 * cancellation and risk checks, numbered one to nine.
 */
package com.rallenia.obteto.local.constants

object BizType {
    const val REGISTER : Int = 1    //注册
    const val LOGIN : Int = 2       //登录
    const val LOGIN_BIND : Int = 3  //登录绑定
    const val CHANGE_PWD : Int = 4  //修改密码
    const val CANCELLATION : Int = 5//账号注销
    const val WEB3 : Int = 6
    const val THIRD_BIND_EMAIL : Int = 7    //绑定邮箱
    const val BIND_PHONE : Int = 8  //绑定手机
    const val RISK_AUTH : Int = 9
}
