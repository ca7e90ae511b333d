package com.md.im.logic.process;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host-app services used by the IM layer.
 */
public interface IMUtilsProcessor {
    /**
     * 本地测试
     * @return 是否是本地测试
     */
    boolean isDebug();

    /**
     * 获取appKey
     * @return appKey
     */
    int getAppKey();

    /**
     * 协议
     * @return
     */
    int getProtocolVersion();
    /**
     * app的请求secret
     * @return 密钥
     */
    @NotNull String getRequestAppSecret();

    /**
     * 获取上下文
     * @return Context
     */
    @NotNull Context getContext();

    /**
     * 发送消息到业务主工程
     * @param event
     */
    void post(@NotNull Object event);

    /**
     * 当前是否在后台
     * @return true：后台
     */
    boolean isBackground();

    /**
     * 是否开通闹钟权限
     * @return true：开通
     */
    boolean checkAlarmPermission();

    /**
     * 是否为开发环境
     * @return true:是
     */
    boolean isDev();

    /**
     * 获取buildVersionName
     * @return String
     */
    @NotNull String getBuildVersionName();

    /**
     * 获取deviceid
     * @return String
     */
    @NotNull String getDeviceId();

    /**
     * 获取brand
     * @return String
     */
    @NotNull String getBrand();

    /**
     * 获取model
     * @return String
     */
    @NotNull String getModel();

    /**
     * 获取os
     * @return String
     */
    @NotNull String getOs();

    /**
     * 获取app版本
     * @return String
     */
    @NotNull String getAppVersion();

    /**
     * 获取api版本
     * @return String
     */
    @NotNull String getApiVersion();

    /**
     * 获取渠道
     * @return String
     */
    @NotNull String getChannel();

    /**
     * 获取功能
     * @return String
     */
    @NotNull String getFeature();

    /**
     * 存储
     * @return 有可能会为null
     */
    @Nullable SharedPreferences getMMKV();

    /**
     * 日志上报
     * @param throwable
     */
    void report(@NotNull Throwable throwable);


    /**
     * APP NAME
     */
    @NotNull String getAppName();


    /**
     * 当前网络是否可用
     *
     * @return  true 是
     */
    boolean isNetWorkAvailable();

    /**
     * 默认实现类
     */
    public static final class DefaultImpls {
        /**
         * Always returns true and ignores processor, so delegating here means the network is
         * treated as available and requests go ahead regardless.
         */
        public static boolean isNetWorkAvailable(@NotNull IMUtilsProcessor processor) {
            return true;
        }

    }

}
