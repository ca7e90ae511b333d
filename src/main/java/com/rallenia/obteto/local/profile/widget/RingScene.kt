package com.rallenia.obteto.local.profile.widget

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 展示场景，有三种场景展示，请注意
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(SCENE_PROFILE, SCENE_FOLLOW,SCENE_FEED)
annotation class RingScene
