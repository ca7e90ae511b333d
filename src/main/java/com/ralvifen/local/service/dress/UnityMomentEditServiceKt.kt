/*
 * Exposes the shared moment-edit service singleton as a lazily resolved top-level property.
 */
@file:JvmName("UnityMomentEditServiceKt")

package com.ralvifen.local.service.dress


import com.rallenia.obteto.local.service.dress.UnityMomentEditService
val momentEditService: UnityMomentEditService by lazy { UnityMomentEditService.instance }
