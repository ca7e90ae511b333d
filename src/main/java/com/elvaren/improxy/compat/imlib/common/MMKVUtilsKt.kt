/*
 * Holds the MMKV file name that MMKVUtils.init opens.
 */
@file:JvmName("MMKVUtilsKt")

package com.elvaren.improxy.compat.imlib.common

const val PREFERENCE_NAME = "IM_PROXY_DATA"
