package com.elvaren.momarsd.clientlike.client

/**
 * Configuration hooks of the IM client, currently only how its log output is delivered.
 */
interface IConfigClient {

    /**
     * set im logger work
     * @param logReporter function to log message.(level,message)
     */
    fun setLogReporter(logReporter: (level: String, message: String) -> Unit)
}
