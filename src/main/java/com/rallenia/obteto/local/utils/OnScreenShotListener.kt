/*
 * Screenshot callback given the image path; canObserverScreenShot defaults to true.
 */
package com.rallenia.obteto.local.utils

interface OnScreenShotListener {
    fun onScreenShot(imagePath: String)
    fun canObserverScreenShot() = true
}
