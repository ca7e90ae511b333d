/*
 * Checks whether at least interval ms have passed since time, by default counting from the start
 * of time's UTC day; Java sees it under UnForceUpgradeDialogTaskKt.
 */
@file:JvmName("UnForceUpgradeDialogTaskKt")

package com.rallenia.obteto.local.homedialog

private const val ONE_DAY_INTERVAL = 24 * 60 * 60 * 1000L

fun validTimeInterval(time: Long, interval: Long, isNatural: Boolean = true): Boolean {
    return if (isNatural) {
        val dayTime = time - time % ONE_DAY_INTERVAL
        System.currentTimeMillis() - dayTime >= interval
    } else {
        System.currentTimeMillis() - time >= interval
    }
}
