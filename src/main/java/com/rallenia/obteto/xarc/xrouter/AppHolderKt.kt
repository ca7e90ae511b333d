/*
 * Shared app holder; Manager reads its logger through APP.app().
 */
@file:JvmName("AppHolderKt")

package com.rallenia.obteto.xarc.xrouter

import com.rallenia.obteto.xarc.xbase.AppHolder

val APP : AppHolder<XRouterApp> = AppHolder<XRouterApp>()
