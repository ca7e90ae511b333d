/*
 * Top-level shortcut that exposes the UnityDressEditService singleton as dressEditService.
 */
@file:JvmName("UnityDressEditServiceKt")

package com.rallenia.obteto.local.service.dress

val dressEditService by lazy { UnityDressEditService.instance }
