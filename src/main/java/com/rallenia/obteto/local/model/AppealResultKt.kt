/*
 * Named appeal-status and close-type codes; the -1 code equals AppealResult's default
 * appeal_status.
 */
@file:JvmName("AppealResultKt")

package com.rallenia.obteto.local.model

const val APPEAL_STATUS_NO_APPEAL = -1
const val APPEAL_STATUS_NO_HANDLE = 0
const val APPEAL_STATUS_PASSED = 1
const val APPEAL_STATUS_FAILED = 2
const val APPEAL_STATUS_TEENAGER = 3
const val CLOSE_TYPE_NORMAL = 1
const val CLOSE_TYPE_TEENAGER = 2
