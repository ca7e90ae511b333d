package com.rallenia.obteto.yac.core.core

/**
 * Marks the Application class that starts a yac module on its own (its debug app).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class YacModuleSpec
