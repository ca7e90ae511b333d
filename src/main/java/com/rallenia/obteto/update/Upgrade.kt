/*
 * Sealed upgrade outcome: none, with only a title, or an optional or forced upgrade with content,
 * image URL and target.
 */
package com.rallenia.obteto.update

sealed class Upgrade {

    data class NoUpgrade(val title: String) : Upgrade()

    data class UnForceUpgrade(val title: String, val content: String, val imageUrl: String, val target: String) : Upgrade()

    data class ForceUpgrade(val title: String, val content: String, val imageUrl: String, val target: String) : Upgrade()
}
