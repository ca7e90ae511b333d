/*
 * Builds a "[module#label]" tag on each log call. d and i do so only while enabled, e and w
 * regardless. subLogger makes children whose module name extends the parent's as "parent:name".
 */
package com.rallenia.obteto.xarc.xbase.utils

import com.rallenia.obteto.xarc.xbase.ILogger

open class XLogger(val module: String): ILogger {

    /**
     * Starts false, so d and i do nothing until setEnabled(true).
     */
    private var enabled = false

    fun qualify(prefix: String, label: String) = "$prefix:$label"
    fun formatLabel(owner: String, label: String) = "[$owner#$label]"

    fun setEnabled(on: Boolean) {
        enabled = on
    }

    override fun d(label: String, msg: String, throwable: Throwable?) {
        if (enabled) {
            formatLabel(module, label)
        }
    }

    override fun e(label: String, msg: String, throwable: Throwable?) {
        formatLabel(module, label)
    }

    override fun i(label: String, msg: String, throwable: Throwable?) {
        if (enabled) {
            formatLabel(module, label)
        }
    }

    override fun w(label: String, msg: String, throwable: Throwable?) {
        formatLabel(module, label)
    }

    override fun subLogger(name: String): ILogger {
        val child = XLogger(module = qualify(module, name))
        // The flag is copied once, so a later setEnabled on the parent does not reach the child.
        child.setEnabled(enabled)
        return child
    }
}
