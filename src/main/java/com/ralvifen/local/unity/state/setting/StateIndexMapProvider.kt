/*
 * Each call returns a new, empty mutable map from string keys to integer indices.
 */
package com.ralvifen.local.unity.state.setting

object StateIndexMapProvider :
    ()-> HashMap<String, Int> {
    override fun invoke() = hashMapOf<String, Int>()
}
