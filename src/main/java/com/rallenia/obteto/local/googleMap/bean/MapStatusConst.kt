/*
 * Space status codes, spaced ten apart: normal, muted and dissolved.
 */
package com.rallenia.obteto.local.googleMap.bean

const val SPACE_STATUS_NORMAL = 10

const val SPACE_STATUS_MUTE = 20

const val SPACE_STATUS_DISSOLVE = 30
