/*
 * Holds the badge icon, campaign name and text lines of a floating display.
 */
package com.rallenia.obteto.local.main

data class FloatingDisplayInfo(
    val badgeIcon: String,
    val campaignName: String,
    val displayTexts: ArrayList<String>
)
