@file:JvmName("UnityMomentEditServiceKt")

package com.ralvifen.local.service.dress

/**
 * Top-level getter sharing the companion's lazy instance.
 */
val momentEditService: UnityMomentEditService by lazy { UnityMomentEditService.instance }
