/*
 * Gives top-level code a lazily resolved shortcut to the PrivacyManager singleton.
 */
package com.ralvifen.local.privacyPolicy

val privacyManagerLazy = lazy {
    PrivacyManager.getInstance()
}

fun getPrivacyManager() = privacyManagerLazy.value
