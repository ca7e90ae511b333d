/*
 * Area names matched against the server's area value; LIGHT selects the light dialog background.
 */
package com.rallenia.obteto.local.inappreviews

object InAppReviewArea {
    const val ASIAN = "asian"
    const val LIGHT = "light"
}
