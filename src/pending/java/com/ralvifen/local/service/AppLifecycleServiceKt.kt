/*
 * Exposes the shared AppLifecycleService instance as a lazily resolved top-level property.
 */
package com.ralvifen.local.service

private val lifecycleServiceLazy = lazy {
    AppLifecycleService.getInstance()
}

val lifecycleService get() = lifecycleServiceLazy.value
