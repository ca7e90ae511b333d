/*
 * Invitation actions: accepting, which reports a nullable code back, or opening a user.
 */
package com.rallenia.obteto.push.outlink.handle

interface InvitationHandleEvent {
    fun clickAccept(callback: (inCode: Int?) -> Unit)
    fun clickUser(id: String)
}
