/*
 * Holds four shared string constants: one key name and three module names.
 */
package com.rallenia.obteto.common.api.http

/**
 * 加密接口配置类
 */
object HttpEncryptConfig {
    const val BASE_HEADER_MODULE = "BaseUrlModule"
    const val M_SERVER = "server"
    const val M_USER = "user"
    const val M_OLD_VERSION = "old_version"
}
