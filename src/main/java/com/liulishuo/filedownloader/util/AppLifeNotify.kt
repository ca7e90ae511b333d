/*
 * Process-wide registry that passes app foreground and background events to registered
 * AppLifeListener objects in registration order. Each callback is wrapped so that a throwing
 * listener is logged and the rest still run.
 */
package com.liulishuo.filedownloader.util

object AppLifeNotify {
    /**
     * A plain list, so a listener added twice is notified twice, and remove drops one occurrence.
     */
    private val appLifeListeners= mutableListOf<AppLifeListener>()

    fun addAppLifeListener(listener: AppLifeListener) {
        appLifeListeners.add(listener)
    }

    fun notifyAppBackground() {
        appLifeListeners.forEach {
            try {
                it.onAppBackground()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun notifyAppForeground() {
        appLifeListeners.forEach {
            try {
                it.onAppForeground()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun removeAppLifeListener(listener: AppLifeListener) {
        appLifeListeners.remove(listener)
    }
}
