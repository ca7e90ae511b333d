/*
 * Exposes the map-edit service singleton as a lazily resolved top-level property.
 */
@file:JvmName("UnityMapEditServiceKt")

package com.ralvifen.local.service.dress

val mapEditService: UnityMapEditService by lazy { UnityMapEditService.instance }
