package com.ralvifen.local.model

/**
 * Values are not contiguous, and 21 follows 23 in source order, so a new constant must be checked
 * against all of these for clashes.
 */
object InteractMessageType {
    const val LIKE = 1  //喜欢
    const val COMMENT = 2   //评论
    const val REPLY = 3     //回复
    const val IDEA_COMMENT = 6  //意见卡片评论
    const val IDEA_LIKE = 7 //意见卡片点赞
    const val IDEA_REPLY = 11   //意见卡片回复
    const val TOGETHER_LIKE = 18 //聚一下意见点赞
    const val TOGETHER_COMMENT = 19  //聚一下意见评论
    const val TOGETHER_REPLY = 20   //聚一下意见回复
    const val TOGETHER_INVITE = 22   //聚一下邀请
    const val TOGETHER_FRIEND_JOIN_NOTIFY = 23     // 通知好友参加聚一下
    const val TOGETHER_COMMON_FRIENDS_COMMENT = 21 //聚一下共同好友评论
}
