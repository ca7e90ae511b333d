package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.purse.getVipInfoCache

/**
 * MMKV に保存したプラン変更用の値を削除し、[com.ralvifen.local.purse.getVipInfoCache] の VIP 情報を強制的に再取得する。
 *
 * @param targetIdKey 変更先プラン ID の保存キー名
 * @param oldIdKey 変更前プラン ID の保存キー名
 */
class MealChangeCleanupByKey(
    private val targetIdKey: String,
    private val oldIdKey: String,
) : () -> Unit {
    /**
     * Both keys are removed before the forced reload, so the reload never sees the old plan-change
     * values.
     */
    override fun invoke() {
        MMKVHelper.removeKey(targetIdKey)
        MMKVHelper.removeKey(oldIdKey)
        getVipInfoCache().loadVip(force = true)
    }
}
