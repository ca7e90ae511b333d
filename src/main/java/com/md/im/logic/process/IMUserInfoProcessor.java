package com.md.im.logic.process;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter here is declared non-null, so an implementation should return "" rather than null
 * when there is no user.
 */
public interface IMUserInfoProcessor {
    /**
     * 登录状态判断
     * @return true ：已登录
     */
    boolean hasLogin();

    /**
     * 获取userID
     * @return String 用户userId
     */
    @NotNull String getUserId();

    /**
     * 获取国家
     * @return string 国家（eg: CN）
     */
    @NotNull String getCountry();

    /**
     *  获取语言
     * @return 语言（eg: zh）
     */
    @NotNull String getLanguage();

    /**
     * app的用户token值
     * @return token eg: 123456
     */
    @NotNull String getUserToken();

    /**
     * 用户名
     * @return String 用户名
     */
    @NotNull String getUserName();
}
