package com.rallenia.obteto.common.net.protocol

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Network Communication protocol
 *
 * @param value
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class HostTypeAnnotation(
    val value: HostType
)
