/*
 * Groups string names of benefit types in a companion object; being const val, each is a
 * compile-time constant usable in annotations and when branches.
 */
package com.rallenia.obteto.common.constants

class BenefitTypeConstants {
    companion object {
        const val BENEFIT_TYPE = "benefitType"
        const val BENEFIT_TYPE_BADGE = "badge"
        const val BENEFIT_TYPE_SPACE = "space"
        const val BENEFIT_TYPE_IM = "im"
        const val BENEFIT_TYPE_BEST_FRIEND = "bestfriend"
        const val BENEFIT_TYPE_VISITOR_RECORD = "visitorsRecord"
        const val BENEFIT_TYPE_AVATAR = "avatar"
        const val BENEFIT_TYPE_FLOATING_CHANCE = "floatingChance"
        const val BENEFIT_TYPE_STEALTH_STATE = "stealthState"
    }
}
