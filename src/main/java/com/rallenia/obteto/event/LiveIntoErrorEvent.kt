/*
 * Holds a mutable roomId; as a data class, equal room ids compare equal.
 */
package com.rallenia.obteto.event

data class LiveIntoErrorEvent(var roomId: String) {
}
