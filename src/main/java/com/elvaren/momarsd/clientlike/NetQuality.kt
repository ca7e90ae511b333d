package com.elvaren.momarsd.clientlike

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 网络质量等级
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NetQuality
