/*
 * Declares a class-level annotation carrying a platform name, which only compile-time processors
 * such as ShareProcessor can read.
 */
package com.rallenia.obteto.share.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class SharePlatform(
    val platform: String, // 平台名称
)
