/*
 * Sends an annotation processor's messages through its Messager, prefixing each with
 * Consts.PREFIX_OF_LOGGER and mapping error, warning and info to the ERROR, WARNING and NOTE
 * kinds. Empty text and a null Throwable print nothing.
 */
package com.rallenia.obteto.utils

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(messager: Messager) {
    private val msg: Messager = messager

    /**
     * An ERROR diagnostic makes the compilation fail, so this is for problems that must stop the
     * build.
     */
    fun error(error: CharSequence) {
        if (error.isNotEmpty()) {
            msg.printMessage(
                Diagnostic.Kind.ERROR,
                Consts.PREFIX_OF_LOGGER + "An exception is encountered, [" + error + "]"
            )
        }
    }

    /**
     * A null Throwable.message is concatenated as the text null. Every stack frame follows on its
     * own line, indented and prefixed with "at".
     */
    fun error(error: Throwable?) {
        if (null != error) {
            msg.printMessage(
                Diagnostic.Kind.ERROR,
                Consts.PREFIX_OF_LOGGER + "An exception is encountered, [" + error.message + "]" + '\n' + formatStackTrace(
                    error.stackTrace
                )
            )
        }
    }

    private fun formatStackTrace(stackTrace: Array<StackTraceElement>): String {
        val sb = StringBuilder()

        for (element in stackTrace) {
            sb.append("    at ").append(element.toString())
            sb.append("\n")
        }

        return sb.toString()
    }

    fun info(info: CharSequence) {
        if (info.isNotEmpty()) {
            msg.printMessage(Diagnostic.Kind.NOTE, Consts.PREFIX_OF_LOGGER + info)
        }
    }

    fun warning(warning: CharSequence) {
        if (warning.isNotEmpty()) {
            msg.printMessage(Diagnostic.Kind.WARNING, Consts.PREFIX_OF_LOGGER + warning)
        }
    }
}
