package com.rallenia.obteto.startup

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 配置初始化进程，value 为进程后缀（如 ":push"），传"*"为所有进程，不传或传""为主进程
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class InitProcess(vararg val value: String)
