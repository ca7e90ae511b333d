package com.ralvifen.local.model

/**
 * 潜在好友列表
 */
data class PossibleFriendsApplyBean(val userid: String,
                                    val nickname: String,
                                    val profile: String,
                                    val rec_reason: String,
                                    val recommend_strategy: String,
                                    val is_friend: Int,
                                    var isAdd:Boolean)
