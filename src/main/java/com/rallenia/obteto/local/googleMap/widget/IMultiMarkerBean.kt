/*
 * Marker data whose icon URL list is null unless an implementer overrides it.
 */
package com.rallenia.obteto.local.googleMap.widget

interface IMultiMarkerBean {
    fun getIconUrls(): List<String>? {
        return null
    }
}
