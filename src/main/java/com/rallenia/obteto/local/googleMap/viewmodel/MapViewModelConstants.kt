@file:JvmName("MapViewModelKt")

package com.rallenia.obteto.local.googleMap.viewmodel

// 正在加载中
const val LOAD_STATUS_LOADING = 1

// 加载完毕
const val LOAD_STATUS_COMPLETED = 2
