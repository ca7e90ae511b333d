/*
 * Gives the shared manager a top-level lazy property, which Java sees as the
 * StrangerMessageManagerKt class.
 */
@file:JvmName("StrangerMessageManagerKt")

package com.ralvifen.local.imMessage.stranger

val strangerMsgManager by lazy { StrangerMessageManager.instance }
