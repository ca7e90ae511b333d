/*
 * Lists three login types: mobile verification code, account password, automatic.
 */
package appcenter.business.user

enum class LogInType {
    LOGIN_TYPE_MOBILE,          // 手机验证码登录
    LOGIN_TYPE_USER_PASSWORD,   // 账号登录
    LOGIN_TYPE_AUTO             // 自动登录类型
}
