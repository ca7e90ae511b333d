/*
 * Serializable pair of icon strings for a menu's default and checked states.
 */
package com.rallenia.obteto.local.unity.create.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UnityMaterialMenuIcon(
    val default : String,
    val checked : String,
) : Serializable
