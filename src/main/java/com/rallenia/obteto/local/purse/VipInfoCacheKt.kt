/*
 * Gives top-level access to the shared VipInfoCache instance, resolved on first use.
 */
package com.rallenia.obteto.local.purse

val vipInfoCache by lazy {
    VipInfoCache.instance
}
