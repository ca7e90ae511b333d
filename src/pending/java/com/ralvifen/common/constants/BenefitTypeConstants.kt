/*
 * Defines one key name and six string values it may take, each marking a kind of benefit such as
 * avatar, badge or IM.
 */
package com.ralvifen.common.constants

/**
 * @Description: 标识特权类型
 */
class BenefitTypeConstants {

    /**
     * A companion object lets callers read these through the class without an instance.
     */
    companion object {

        // 标识类型 key
        const val BENEFIT_TYPE = "benefitType"

        // 头像
        const val BENEFIT_TYPE_AVATAR = "avatar"

        // 徽标
        const val BENEFIT_TYPE_BADGE = "badge"

        // 空间
        const val BENEFIT_TYPE_SPACE = "space"

        // IM
        const val BENEFIT_TYPE_IM = "im"

        // 专属悬浮窗
        const val BENEFIT_TYPE_FLOATING = "floating"

        // 亲密好友
        const val BENEFIT_TYPE_BEST_FRIEND = "bestfriend"
    }

}
