/*
 * Each call bumps the shared successCount; onSuccess runs when the count equals the number of
 * conversation identifiers.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ConversationType
import java.util.concurrent.atomic.AtomicInteger

//success
internal class RealIMClientImplRemoveConversationsFromTag1Success(
    val successCount: AtomicInteger,
    val conversationIdentifiers: List<Pair<ConversationType, String>>,
    val onSuccess: (() -> Unit)?

) : () -> Unit {
    override fun invoke() {
        successCount.incrementAndGet()
        // Starting from 0 with 3 identifiers, only the third call fires onSuccess.
        if (successCount.get() == conversationIdentifiers.size) {
            onSuccess?.invoke()
        }
    }
}
