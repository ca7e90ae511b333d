/*
 * Content display flags, flat or fold, stored as strings.
 */
package com.rallenia.obteto.local.buzz.bean

class BuzzContentSecurity {
    companion object {
        const val BUZZ_CONTENT_SECURITY_FLAT = "0"
        const val BUZZ_CONTENT_SECURITY_FOLD = "1"
    }
}
