/*
 * Scene names and ring state codes accepted by setRing and by the RingScene and RingType
 * annotations.
 */
@file:JvmName("ProfileAvatarRingViewKt")

package com.rallenia.obteto.local.profile.widget

const val SCENE_PROFILE = "profile"
const val SCENE_FOLLOW = "follow"
const val SCENE_FEED="feed"
const val SHOWOFF_24H_NO_PUBLISH =0   //无发布动态
const val SHOWOFF_24H_ALL_READ =1     //24小时动态已读
const val SHOWOFF_24H_HAS_UNREAD =2   //24小时动态有未读
