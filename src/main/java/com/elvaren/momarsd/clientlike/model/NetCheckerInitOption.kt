/*
 * Holds ping settings for a network check, each with a default value.
 */
package com.elvaren.momarsd.clientlike.model

data class NetCheckerInitOption(
    val targetHost: String = "ping-target.example",
    val pingTimeout: Int = 10,
    val pingCount: Int = 10,
    val pingInterval: Int = 1
)
