@file:JvmName("PhotoWallViewModelKt")

package com.rallenia.obteto.local.wall.viewmodel

/**
 * 照片墙是否需要刷新
 */
var isNeedRefresh = false
