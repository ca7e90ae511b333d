/*
 * Log tag for Manager's debug and warning output.
 */
@file:JvmName("ManagerKt")

package com.rallenia.obteto.xarc.xrouter

const val LABEL = "manager"
