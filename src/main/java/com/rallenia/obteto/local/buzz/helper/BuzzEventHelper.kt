/*
 * Event names shared by BuzzEventPoster, which posts them, and BuzzEventHandler, which dispatches
 * on them. Both sides match on these exact string values.
 */
package com.rallenia.obteto.local.buzz.helper

internal const val kBuzzCommentNotification = "kBuzzCommentNotification" // 评论回调
internal const val kBuzzLikeNotification = "kBuzzLikeNotification" // 点赞回调
internal const val kBuzzDeleteNotification = "kBuzzDeleteNotification" // 删除通知
internal const val kBonDeleteNotification = "kBonDeleteNotification" // 删除通知
internal const val kEventBuzzPostCompleted = "kEventBuzzPostCompleted" // 发布 BUZZ 成功
internal const val kBuzzUpdatePrivacyNotification = "kBuzzUpdatePrivacyNotification" // 修改隐私可见范围
