package com.elvaren.momarsd.clientlike.utils

/**
 * A short line for the IM log: the throwable's class and message, then its first stack frame. Written from its
 * callers (InvocationHandler, MessageManagerKt); the first commit has no copy.
 */
fun Throwable.getSimpleExceptionInfo(): String =
    "${javaClass.name}: $message" + (stackTrace.firstOrNull()?.let { " at $it" } ?: "")
