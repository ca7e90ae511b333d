/*
 * Fetches mall activity ids and red-badge flags at the same time, turns them into unread markers
 * and merges them into the stored store-unread state. The coroutine scope waits for both requests
 * before going on. A missing service or a non-JSON reply gives null, and each null part keeps the
 * matching existing badge.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.model.ServiceUnreadNum
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import utils.UserInfoServiceManager

internal suspend fun refreshMallTips() {
    val (ids, redbadge) = coroutineScope {
        val idsDeferred = async {
            val service = zap.of("BusinessService") as IBusinessAbilityService? ?: return@async null
            service.fetchMallActivity() as? JSONObject
        }
        val redbadgeDeferred = async {
            val service = zap.of("BusinessService") as IBusinessAbilityService? ?: return@async null
            service.fetchMallRedbadge() as? JSONObject
        }
        idsDeferred.await() to redbadgeDeferred.await()
    }

    val activeUnread = if (ids != null) {
        val activeIds = ids.optJSONArray("ids")
            ?.let { with(JSONObjectUtil) { it.toList() } }?.toSet()

        // Previously read ids are looked up under a key that includes the current user id, so each
        // user is compared against their own set.
        val oldActiveIds = MMKVHelper.getStringSet("SpaceReadActiveId${UserInfoServiceManager.getUserId()}", null)

        val isHasNew = if (oldActiveIds != null) {
            // The union grows past the stored set only when some current id was not seen before;
            // e.g. stored {a,b} and current {b,c} give union size 3 ≠ 2, so something is new.
            activeIds?.union(oldActiveIds)?.size != oldActiveIds.size
        } else {
            // With no stored set, any non-empty id list counts as new; a missing ids array leaves
            // isHasNew null, which maps to 0 unread.
            activeIds?.isNotEmpty()
        }

        ServiceUnreadNum.ActiveUnread(
            activeUnread = if (isHasNew == true) 1 else 0,
            activeIds = activeIds ?: emptySet()
        )
    } else null

    val (blopeeBadgeUnread, lotteryDrawUnread, bstarsShopUnread) = if (redbadge != null) {
        Triple(
            ServiceUnreadNum.BlopeeBadgeUnread(redbadge.optBoolean("blopee_badge", false)),
            ServiceUnreadNum.LotteryDrawUnread(redbadge.optBoolean("lottery_draw", false)),
            ServiceUnreadNum.BStarsShopUnread(redbadge.optBoolean("bstar_shop", false))
        )
    } else {
        Triple(null, null, null)
    }

    RedBadgeHelper.refreshStoreUnreadNum {
        it.copy(
            activeBadge = activeUnread ?: it.activeBadge,
            blopeeBadge = blopeeBadgeUnread ?: it.blopeeBadge,
            bstarsBadge = bstarsShopUnread ?: it.bstarsBadge,
            lotteryBadge = lotteryDrawUnread ?: it.lotteryBadge,
        )
    }
}
