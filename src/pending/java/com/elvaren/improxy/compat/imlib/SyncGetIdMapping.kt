/*
 * Makes sure conversation IDs have a cached group mapping before it runs a callback. IDs with no
 * mapping go to the delegate on SelfIMClientProxyImpl on the calling thread, and any map it
 * returns is saved. The callback is then launched on the main scope, whether or not a mapping was
 * found.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.IMIdType
import com.elvaren.improxy.compat.imlib.common.IMProxyDataUtils
import com.elvaren.momarsd.clientlike.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 同步获取 ID 映射
 *
 * @param ids 要查询的 ID 列表
 * @param block 查询完毕回调
 */
private fun syncGetIdMapping(ids: List<String>, block: () -> Unit) {
    // Empty IDs are skipped. This lookup uses the default needQuery, so each unmapped ID also goes
    // to the throttled miss listener.
    val missIds = ids.filter { it.isNotEmpty() && IMProxyDataUtils.getGroupIdByConversationID(it) == null }
    if (missIds.isEmpty()) {
        MainScope().launch { block() }
    } else {
        LogUtils.d(TAG, "syncGetIdMapping: missIds = $missIds")
        SelfIMClientProxyImpl.syncGetIdMappingDelegate?.let {
            val result = it(IMIdType.Self, missIds)
            if (result != null) {
                LogUtils.d(TAG, "syncGetIdMapping: syncGetIdMappingDelegate = $result")
                IMProxyDataUtils.saveGroupIdConversationIDMap(result)
            }
        }
        MainScope().launch { block() }
    }
}
