package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.purse.getVipInfoCache

/**
 * MMKV に保存したプラン変更用の商品 ID を削除し、VIP 情報を強制的に再取得する。
 *
 * @param saveTargetProductId 変更先商品 ID の保存キー
 * @param saveOldProductId 変更前商品 ID の保存キー
 */
class MealChangeCleanupByProduct(
    private val saveTargetProductId: String,
    private val saveOldProductId: String,
) : () -> Unit {
    /**
     * Same steps as MealChangeCleanupByKey; the keys are removed first, then VIP info is reloaded
     * with force = true.
     */
    override fun invoke() {
        MMKVHelper.removeKey(saveTargetProductId)
        MMKVHelper.removeKey(saveOldProductId)
        getVipInfoCache().loadVip(force = true)
    }
}
