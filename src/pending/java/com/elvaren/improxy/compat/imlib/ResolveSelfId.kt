/*
 * Resolves a target id to a conversation id, first from the IMProxyDataUtils cache, then through
 * the mapping delegate on SelfIMClientProxyImpl, resuming the continuation exactly once on each
 * path.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.IMIdType
import com.elvaren.improxy.compat.imlib.common.IMProxyDataUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import unnamed.ResumableContinuation

internal suspend fun CoroutineScope.resolveSelfId(
    targetId: String,
    result: ResumableContinuation<String?>
) {
    val groupIdConversationID = IMProxyDataUtils.getConversationIDByGroupId(targetId, false)
    if (groupIdConversationID != null) {
        result.resume(groupIdConversationID)
        return
    }
    val syncIdMappingDelegate = SelfIMClientProxyImpl.syncGetIdMappingDelegate
    // A missing delegate or a null map resumes with null.
    val map = syncIdMappingDelegate?.invoke(IMIdType.Rong, listOf(targetId))
    if (map != null) {
        // The whole fetched map is cached before resuming, so later lookups for any id in it skip
        // the delegate; a map without targetId still resumes with null.
        IMProxyDataUtils.saveGroupIdConversationIDMap(map)
        result.resume(map[targetId])
    } else {
        result.resume(null)
    }
}
