/*
 * Immutable bundle of connection settings; only timeLimit has a default, -1.
 */
package com.elvaren.momarsd.clientlike.model

data class ConnectOption(
    val ucid: String,
    val timeLimit: Int = -1,
    val cookie: String,
    val agent: String,
    val device: String,
    val shortLinkHost: String
)
