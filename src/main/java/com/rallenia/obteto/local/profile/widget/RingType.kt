package com.rallenia.obteto.local.profile.widget

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 描述ringView状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(SHOWOFF_24H_NO_PUBLISH, SHOWOFF_24H_ALL_READ, SHOWOFF_24H_HAS_UNREAD)
annotation class RingType
