package com.rallenia.obteto.local.widget

import android.view.Gravity

/**
 * Keyword Animator property
 */
data class KwAnimatorProperty(
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var scaleType: Int = Gravity.CENTER,
    var rotate: Float = 0f,
    var rotateType: Int = Gravity.CENTER,
    var translationX: Float = 0f,
    var translationY: Float = 0f
)
