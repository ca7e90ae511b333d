/*
 * Pairs a required user id string with a mutable block flag.
 */
package com.rallenia.obteto.event

class BlockUserStatusChangeEvent(var uid: String, var block: Boolean) {
}
