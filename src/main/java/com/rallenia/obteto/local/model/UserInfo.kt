package com.rallenia.obteto.local.model

/**
 * A null tag, or any isNew value other than 1, counts as not new.
 */
fun Tag?.isNewTag(): Boolean {
    return this?.isNew == 1
}
