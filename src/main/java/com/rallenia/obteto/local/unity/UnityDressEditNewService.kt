package com.rallenia.obteto.local.unity

/**
 * Created on first access and shared afterwards; Kotlin's lazy is synchronized by default.
 */
val unityDressEditNewService: UnityDressEditNewService by lazy {
    UnityDressEditNewService.getInstance()
}
