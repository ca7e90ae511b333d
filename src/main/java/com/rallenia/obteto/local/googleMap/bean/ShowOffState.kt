/*
 * Immutable UI state value whose fields default to empty strings, null or -1.
 */
package com.rallenia.obteto.local.googleMap.bean

data class ShowOffState(val uistate: String = "", val refreshId: String? = null, val type: Int = -1, val userid : String = "", val poiSpaceId: String = "")
