/*
 * Pairs an immutable user id with an immutable int status; both are required.
 */
package com.rallenia.obteto.event

data class UpdatePrivateStateEvent(val userid: String,
                                   val status: Int) {
}
