package com.elvaren.momarsd.clientlike.client.annotation

import kotlin.annotation.AnnotationTarget

/**
 * 用来发射通知时主动排除该项，不添加监听
 * 主要在全局监听器上使用
 *
 * Used to actively exclude this item when emitting a notification without adding a listener
 * Mainly used on global listeners
 */
@Target(AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.TYPE_PARAMETER)
annotation class Ignore()
