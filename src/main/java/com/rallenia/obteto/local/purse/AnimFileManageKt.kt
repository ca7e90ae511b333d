/*
 * Exposes the shared AnimFileManage singleton as a top-level lazy value.
 */
package com.rallenia.obteto.local.purse

val animManager by lazy {
    AnimFileManage.instance
}
