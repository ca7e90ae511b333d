/*
 * Lists the named animation styles as enum constants, NONE among them.
 */
package com.ralvifen.common.anim

enum class  AnimMode{
    NONE,
    TRANSLATE_IN_OUT,
    SCALE_IN_OUT,
    FADE_IN_OUT,
    ALPHA_IN_OUT,
    TRANSLATE_IN_LEFT,
}
