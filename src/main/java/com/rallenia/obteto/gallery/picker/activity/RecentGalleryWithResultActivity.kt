/*
 * Reuses the recent gallery setup but reports mode 11 to GlobalConfig.
 */
package com.rallenia.obteto.gallery.picker.activity

class RecentGalleryWithResultActivity : RecentGalleryActivity() {
    override fun configMode(): Int = 11
}
