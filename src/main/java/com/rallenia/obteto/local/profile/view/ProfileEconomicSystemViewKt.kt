package com.rallenia.obteto.local.profile.view

/**
 * 未开通会员
 */
const val NotVip = 0

/**
 * 月度会员
 */
const val MonthVip = 20

/**
 * 年度会员
 */
const val YearVip = 50

/**
 * 月度 过期
 */
const val MonthVipExpire = 25

/**
 * 年度 过期
 */
const val YearVipExpire = 55

/**
 * 礼物 会员
 */
const val GIFT_MEMBERSHIP = 90
