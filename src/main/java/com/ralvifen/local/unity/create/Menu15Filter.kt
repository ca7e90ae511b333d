/*
 * Predicate that keeps only UnityMaterialMenu entries whose menu_type equals 15.
 */
package com.ralvifen.local.unity.create

import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu

object Menu15Filter : (UnityMaterialMenu) -> Boolean {

    override fun invoke(it: UnityMaterialMenu) = it.menu_type == 15
}
