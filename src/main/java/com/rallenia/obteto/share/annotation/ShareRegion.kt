/*
 * Declares a class-level annotation carrying a region string, which only compile-time processors
 * such as ShareProcessor can read.
 */
package com.rallenia.obteto.share.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ShareRegion(
    val region: String,
)
