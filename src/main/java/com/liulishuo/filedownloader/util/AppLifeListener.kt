/*
 * Foreground and background callbacks; both default to no-ops, so implementers override either.
 */
package com.liulishuo.filedownloader.util

interface AppLifeListener {

    /**
     * 应用切换到前台
     */
    fun onAppForeground() {
    }

    /**
     * 应用切换到后台
     */
    fun onAppBackground() {
    }
}
