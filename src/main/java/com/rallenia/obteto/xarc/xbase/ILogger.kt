/*
 * Logging contract with debug, error, info and warning levels, each taking a label, a message and
 * an optional throwable, plus subLogger to derive a named logger.
 */
package com.rallenia.obteto.xarc.xbase

interface ILogger {

    fun d(label: String, msg: String, throwable: Throwable? = null)

    fun e(label: String, msg: String, throwable: Throwable? = null)

    fun i(label: String, msg: String, throwable: Throwable? = null)

    fun subLogger(name: String): ILogger

    fun w(label: String, msg: String, throwable: Throwable? = null)
}
