/*
 * Marker data whose icon URL is null unless an implementer overrides it.
 */
package com.rallenia.obteto.local.googleMap.widget

interface IMarkerBean {
    fun getIconUrl(): String? = null
}
