package com.elvaren.momarsd.clientlike.client.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 主要用来界定方法回调时使用线程
 * 如果是MAIN，使用Handler来切换回UI线程
 * 如果是WORK，则始终是在服务器线程回调
 *
 * This is used primarily to define the thread to be used when the method is re-invoked
 * If it's MAIN, use Handler to switch back to the UI thread
 * If it is WORK, it always calls back on the server thread
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RunThread(val value: Int = 0)
