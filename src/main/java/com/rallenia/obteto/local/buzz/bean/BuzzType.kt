/*
 * Describes which buzz feed is requested and derives buzzType, a string key that separates the
 * cached feeds. Each subclass joins identifying values with "_" and ends with its feed name.
 * last_id is carried for paging. Only ProfileBuzz can set refresh, and the other subclasses keep
 * false.
 */
package com.rallenia.obteto.local.buzz.bean

import utils.UserInfoServiceManager

// buzz 类型
sealed class BuzzType(
    open val last_id: String,
    val buzzType: String,
    val expiration: Long,
    open val refresh: Boolean = false
) {
    /**
     * The key uses the current user id at construction time, such as "u1_recommended" for user
     * "u1".
     */
    data class RecommendedBuzz(
        override val last_id: String
    ) : BuzzType(
        last_id = last_id,
        buzzType = UserInfoServiceManager.userId + "_" + BUZZ_TYPE_RECOMMENDED,
        expiration = RECOMMEND_EXPIRATION
    )
    /**
     * The key uses the viewed user rather than the current one, so "u2" gives "u2_profile".
     */
    data class ProfileBuzz(
        val target_userid: String,
        override val last_id: String,
        override val refresh: Boolean = false
    ) : BuzzType(
        last_id = last_id,
        buzzType = target_userid + "_" + BUZZ_TYPE_PROFILE,
        expiration = PROFILE_EXPIRATION
    )
    /**
     * The key joins the current user, the selected buzz and user, the coordinates and buzz_id,
     * then ends with "_nearby".
     */
    data class NearbyBuzz(
        val selected_buzz_id: String,
        val selected_user_id: String,
        val lon: String,
        val lat: String,
        override val last_id: String = "",
        val buzz_id: String = ""
    ) : BuzzType(
        last_id = last_id,
        buzzType = UserInfoServiceManager.userId + "_" + selected_buzz_id + "_" + selected_user_id + "_" + String.format("%s.3f", lon) + "_" + String.format("%s.3f", lat) + "_" + buzz_id + "_" + BUZZ_TYPE_NEARBY,
        expiration = NEARBY_EXPIRATION
    )

    companion object {
        const val BUZZ_TYPE_RECOMMENDED = "recommended"
        const val BUZZ_TYPE_PROFILE = "profile"
        const val BUZZ_TYPE_NEARBY = "nearby"
    }
}
