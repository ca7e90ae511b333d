/*
 * Top-level shortcut that exposes the shared MainThreadHandler singleton to callers.
 */
@file:JvmName("MainThreadHandlerKt")

package utils

/**
 * 主线程Handler
 */
val mainHandler: MainThreadHandler by lazy {
    MainThreadHandler.instance
}
