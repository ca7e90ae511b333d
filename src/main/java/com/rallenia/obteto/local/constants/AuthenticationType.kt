/*
 * Integer codes naming the authentication channel: mobile, email or password.
 */
package com.rallenia.obteto.local.constants

object AuthenticationType {
    const val TYPE_MIBILE : Int = 1     //手机
    const val TYPE_EMAIL : Int = 2      //邮件
    const val TYPE_PWD : Int = 3        //用户密码
}
