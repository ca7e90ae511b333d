/*
 * Holds Int constants for CampaignInfo.type; only Discount, 1, is defined.
 */
package com.rallenia.obteto.local.recourse

/**
 * 活动类型
 */
class CampaignType {

    companion object {
        /**
         * 折扣
         */
        const val Discount: Int = 1
    }
}
