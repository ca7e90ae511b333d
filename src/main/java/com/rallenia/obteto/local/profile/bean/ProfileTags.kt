/*
 * Extension that tells whether a ProfileTagsFlag marks an update.
 */
package com.rallenia.obteto.local.profile.bean

/**
 * Any non-zero flag counts, negative included; only 0 gives false.
 */
fun ProfileTagsFlag.hasNewFlag(): Boolean {
    return flag != 0
}
