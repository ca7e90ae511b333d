package com.elvaren.momarsd.clientlike.client.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 主要用来界定回调时使用线程
 * 如果是UI线程，使用Handler来切换回UI线程
 * 如果是WORK线程，则始终是在服务器线程回调
 *
 * This is mainly used to define the thread to be used when the callback
 * If it is the UI thread, use the Handler to switch back to the UI thread
 * If it is the WORK thread, it always calls back on the server thread
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CallBackThread(val value: Int = 0)
