/*
 * Exposes the dress-edit service singleton as a lazily resolved top-level property.
 */
@file:JvmName("UnityDressEditServiceKt")

package com.ralvifen.local.service.dress

val dressEditService: UnityDressEditService by lazy { UnityDressEditService.instance }
