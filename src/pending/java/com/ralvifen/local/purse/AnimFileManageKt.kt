/*
 * Top-level shortcut that gives Kotlin callers the shared AnimFileManage instance.
 */
package com.ralvifen.local.purse

val animManager by lazy { AnimFileManage.instance }
