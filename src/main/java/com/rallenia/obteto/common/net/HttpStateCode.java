/*
 * Integer codes that the networking layer compares against response codes. Most are matched
 * against the code field of a response body. INVALID_REGION and ERROR_NO_CACHE are instead
 * compared with HTTP status codes in the observers' onError handling. The negative values and the
 * five- and six-digit values share one int space with ordinary HTTP statuses, so a new constant
 * must not reuse a number that already has a meaning here.
 */
package com.rallenia.obteto.common.net;

/**
 * Holds only static constants, so callers reference the values directly without creating an
 * instance.
 */
public class HttpStateCode {

    //成功的状态码
    public static final int SUCCESS_OK = 0;
    //无缓存状态码
    public static final int ERROR_NO_CACHE = 499;
    //未知域名
    public static final int UNKNOW_HOST = 601;
    //用户所在地域无法访问
    public static final int INVALID_REGION = 602;
    //当前用户账号已经被禁用 690
    public static final int DISABLED = 690;
    //头像丢失
    public static final int AVATAR_LOSE = 10529;
    //绑定邮箱校验失败
    public static final int EMAIL_FORMAT_CHECK_ERROR = 10104;
    //风险检测邮箱错误
    public static final int SAFETY_CHECK_EMAIL_ERROR = 104211;
    //风险检测错误（安全认证次数达到上限）
    public static final int SAFETY_CHECK_ERROR = 104303;
    //没有交存账户，没有交存保证金，没有购买vip服务
    public static final int NEED_PURSE = -102;
    //VIP已经过期
    public static final int VIP_PAST_DUE = -109;
    //风控拦截采集设备信息
    public static final int DEVICE_INFO_COLLECT = -111;
    //风控拦截，访问遭到限制
    public static final int ACCESS_INTERCEPTION = -112;
    //风控拦截，退出登录
    public static final int QUITE_LOGIN = -113;
    //风控拦截，邮箱被冻结
    public static final int EMAIL_AUTH_FREEZE = -114;
    //风控拦截，手机被冻结
    public static final int PHONE_AUTH_FREEZE = -115;
    //风控拦截，登录密码被冻结
    public static final int PASSWORD_AUTH_FREEZE = -116;
    //修改密码验证失败，还得再验证
    public static final int VERIFY_CHANGE_PASSWORD = -117;
    //操作频繁，需要用户先操作快一点的那种频率
    public static final int FREQUENCY_LIMIT = -118;
    //风控拦截，滑动验证码
    public static final int RISK_SLIDER_IMAGE = -119;
    //风控拦截，认证
    public static final int AUTHENTICATION = -120;
    //风控拦截，无次数
    public static final int COUNT_LIMIT = -121;
    //需要强制升级
    public static final int NEED_FORCE_UPGRADE = -123;
}
