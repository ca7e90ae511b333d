/*
 * Animation styles, from none to translate, scale, fade, alpha and left-translate.
 */
package com.rallenia.obteto.common.anim

enum class AnimMode {
    NONE, TRANSLATE_IN_OUT, SCALE_IN_OUT, FADE_IN_OUT, ALPHA_IN_OUT, TRANSLATE_IN_LEFT
}
