/*
 * Provides one AppUtils instance, created on first access under a lock.
 */
package com.ralvifen.xarc.xbase.utils

class AppUtils private constructor() {
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUtils()
        }
    }
}
