package com.rallenia.obteto.track.u3d

/**
 * fba追踪（firebase analytics）参数
 */
data class Trace(
    val bizType: String,
    val bizPage: String,
    val bizModule: String,
    val bizCost: String = "",
    val bizResult: String = "",
    val extras: Map<String, Any>?
)
