/*
 * Holds an animation asset path, two flags and two optional click listeners, each with a default.
 */
package com.rallenia.obteto.local.view

import android.view.View

data class LoadingConfig(
    val lottieAnimationPath: String = "",
    val isDelayedClosed: Boolean = false,
    val isBlockBack: Boolean = true,
    val throughClick: View.OnClickListener? = null,
    val closeBtnClick: View.OnClickListener? = null
)
