/*
 * Internal extension that simply forwards to the fragment's checkVisualCenter.
 */
package com.rallenia.obteto.local.googleMap.fragment

internal fun PlaceMarkerFragment.checkVisualCenterOnce() {
    checkVisualCenter()
}
