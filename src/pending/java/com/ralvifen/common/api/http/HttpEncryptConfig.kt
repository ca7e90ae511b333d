/*
 * Holds one header key constant and three module name constants for HTTP request configuration.
 */
package com.ralvifen.common.api.http

object HttpEncryptConfig {
    //配置头信息
    const val BASE_HEADER_MODULE = "BaseUrlModule"

    //服务器地址
    const val M_SERVER = "server"
    //用户类型
    const val M_USER = "user"
    //老版本相关
    const val M_OLD_VERSION = "old_version"
}
