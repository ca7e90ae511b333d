/*
 * Every call increments the shared successCount; onSuccess fires when the count matches
 * tagIds.size.
 */
package com.elvaren.momarsd.clientlike.state.impl

import java.util.concurrent.atomic.AtomicInteger

//success
internal class RealIMClientImplRemoveTagsFromConversation1Success(
    val successCount: AtomicInteger,
    val tagIds: List<String>,
    val onSuccess: (() -> Unit)?

) : () -> Unit {
    override fun invoke() {
        successCount.incrementAndGet()
        // Starting from 0 with 2 tag ids, the second call fires it.
        if (successCount.get() == tagIds.size) {
            onSuccess?.invoke()
        }
    }
}
