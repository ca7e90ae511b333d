/*
 * Holds share-related key strings, each equal to its own constant name.
 */
package com.rallenia.obteto.local.share

class Constants {
    companion object {
        const val Platform = "Platform"
        const val ShareType = "ShareType"
        const val ShareUrl = "ShareUrl"
    }
}
