/*
 * Declares a source-retained marker annotation whose companion holds the integer thread codes
 * MAIN, WORK and IGNORE, numbered 0 to 2.
 */
package com.elvaren.momarsd.clientlike.client.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 提供该类用于规定方法对应的线程
 */
@Target(AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class RunThreadType() {
    companion object {
        const val MAIN = 0
        const val WORK = 1
        const val IGNORE = 2
    }
}
