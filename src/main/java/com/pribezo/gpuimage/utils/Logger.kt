/*
 * Each of the four log calls builds the same string, for example "[main][Net] hello" for tag "Net"
 * on the main thread, and then drops it.
 */
package com.pribezo.gpuimage.utils

// Formats messages with the thread name and tag; nothing is printed.
object Logger {

    @JvmStatic
    fun d(tag: String, msg: String) {
        val message = "[${Thread.currentThread().name}]" + "[$tag] $msg"
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        val message = "[${Thread.currentThread().name}]" + "[$tag] $msg"
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        val message = "[${Thread.currentThread().name}]" + "[$tag] $msg"
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        val message = "[${Thread.currentThread().name}]" + "[$tag] $msg"
    }
}
