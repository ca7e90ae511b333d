/*
 * Values read from a state-share link; handle stops when valid is false.
 */
package com.rallenia.obteto.push.outlink.handle

data class StateShareDeepLinkData(val userId: String, val from: Int, val valid: Boolean)
