package com.rallenia.obteto.push.outlink.handle

/**
 * One shared DeeplinkStrategy, built on first access rather than at file load.
 */
val deeplinkStrategy by lazy {
    DeeplinkStrategy()
}
