/*
 * Declares a class-level annotation that names a share item and lists two groups of IShare
 * implementations, with edit, mask and offsite options.
 */
package com.rallenia.obteto.share.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Source retention means only annotation processors such as ShareProcessor see it; compiled
 * classes do not keep it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ShareItem(
    val item: String,
    val first: Array<KClass<out IShare>>,
    val second: Array<KClass<out IShare>>,
    val edit: Boolean = false,  // 是否允许二次编辑
    val mask: String = "",  //  mask = 名称，对需要掩码的文件添加日志的掩码
    val offsite: Boolean = true, // 是否允许离站传播
)
