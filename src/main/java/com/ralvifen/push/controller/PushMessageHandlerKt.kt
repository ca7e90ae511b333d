/*
 * Creates one PushMessageHandler lazily, on first read of pushMessageHandler.
 */
package com.ralvifen.push.controller

import com.rallenia.obteto.push.controller.PushMessageHandler

private val handlerLazy = lazy { PushMessageHandler() }

val pushMessageHandler: PushMessageHandler
  get() = handlerLazy.value
