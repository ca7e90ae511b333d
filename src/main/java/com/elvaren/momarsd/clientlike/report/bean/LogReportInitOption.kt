package com.elvaren.momarsd.clientlike.report.bean

/**
 * Every field is nullable, so code reading this option has to handle any of them being absent.
 */
data class LogReportInitOption(
    /**
     * 用户唯一ID
     */
    val uqId: String?,
    /**
     * 用户区域
     */
    val region: String?,
    /**
     * 服务器环境
     */
    val serverEnv: String?,
    /**
     * APP会话ID
     */
    val appSessionId: String?,
    /**
     * APP ID
     */
    val appId: String?,
    /**
     * APP名字
     */
    val appName: String?,
    /**
     * APP版本号
     */
    val appVersion: String?,
    /**
     * APP build 版本
     */
    val buildVersion: String?,
    /**
     * 包名
     */
    val pkgName: String?,
    /**
     * 渠道信息
     */
    val downloadChannel: String?,
    /**
     * 日志上报的URL
     */
    val reportLogBaseUrl: String?
)
