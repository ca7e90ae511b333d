/*
 * Posted task that fades out the view's main left label unless it is already fading or not fully
 * opaque.
 */
package com.ralvifen.local.googleMap.widget

class MainTextFadeOutRunnable(private val view: MapMenuButtonView): Runnable {

    override fun run() {
        if (!view.leftMainMenuTextGoneAnimation.isRunning && view.tvMenuLeftMain.alpha == 1f) {
            view.leftMainMenuTextGoneAnimation.start()
        }
    }
}
