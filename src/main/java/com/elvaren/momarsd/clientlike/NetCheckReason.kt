/*
 * Marker annotation, kept only in source, for Int parameters carrying a check reason.
 */
package com.elvaren.momarsd.clientlike

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class NetCheckReason
