/*
 * Exposes the shared LogUtil instance through a top-level function; Java code calls it as
 * LogUtilKt.getFtLog().
 */
@file:JvmName("LogUtilKt")

package com.rallenia.obteto.yac.ftdevicefinger.core.utils

private val FtLog:LogUtil = LogUtil.INSTANCE

fun getFtLog():LogUtil{
    return FtLog
}
