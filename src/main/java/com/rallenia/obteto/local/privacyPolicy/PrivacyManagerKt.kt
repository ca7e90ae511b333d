/*
 * Top-level lazy accessor that hands out the shared PrivacyManager.instance.
 */
@file:JvmName("PrivacyManagerKt")

package com.rallenia.obteto.local.privacyPolicy

/**
 * [隐私协议管理实例]
 */
val privacyManager: PrivacyManager by lazy {
    PrivacyManager.instance
}
