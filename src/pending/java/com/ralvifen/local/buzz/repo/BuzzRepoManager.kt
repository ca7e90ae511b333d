/*
 * Forwards buzz queries to a lazily created BuzzRepoDelegate and passes each result, or null, to
 * the caller's receiver.
 */
package com.ralvifen.local.buzz.repo

import com.ralvifen.local.buzz.bean.BuzzWrapper
import unnamed.BuzzType

class BuzzRepoManager {
    val delegate by lazy { BuzzRepoDelegate() }

    fun queryByIdentifier(buzzType: BuzzType, receiver: (BuzzWrapper?) -> Unit) {
        this.delegate.queryByIdentifier(buzzType) { receiver(it) }
    }
}
