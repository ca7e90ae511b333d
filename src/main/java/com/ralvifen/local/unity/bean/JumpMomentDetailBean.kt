/*
 * Pairs an id with isJumpTo, which is held as text, not as a Boolean.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class JumpMomentDetailBean(
    val id:String,
    val isJumpTo: String,
    ){
}
