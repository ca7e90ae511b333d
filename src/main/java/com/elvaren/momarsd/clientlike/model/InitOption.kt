/*
 * Holds connection, push, logging and environment settings; every field has a default, so
 * InitOption() is complete and copy() can change single fields.
 */
package com.elvaren.momarsd.clientlike.model

data class InitOption(
    val host: String = "10.183.16.122",
    val port: Int = 6082,
    val enablePush: Boolean = true,
    val logRedirectEnable_: Boolean = false,
    val logRedirectUrl_: String = "http://10.60.100.73:8080/logp",
    val logRedirectId_: String = "",
    val logEnable: Boolean = true,
    val env: String = "prod"
)
