/*
 * Runs the shared invitation flow for subclasses. handle validates the parameters and asks the
 * subclass to resolve the invitation. It then shows the subclass UI after a delay and wires the
 * accept and user clicks back to the subclass.
 */
package com.rallenia.obteto.push.outlink.handle

import com.rallenia.obteto.common.utils.runOnUiThreadDelay

import org.json.JSONObject

abstract class BaseInvitationHandle : IInvitationIHandle {
    companion object {
        private fun onInvitationInfo(
            handler: BaseInvitationHandle,
            invitationData: InvitationDeepLinkData,
            invitationInfo: InvitationInfo?
        ) {
            // A null result ends the flow silently, and nothing is shown.
            if (invitationInfo != null) {
                // The UI step is scheduled through runOnUiThreadDelay with a delay of 1000 rather
                // than run inside the callback.
                runOnUiThreadDelay({ showInvitation(handler, invitationInfo, invitationData) }, 1000)
            }
        }

        private fun showInvitation(
            handler: BaseInvitationHandle,
            invitationInfo: InvitationInfo,
            invitationData: InvitationDeepLinkData
        ) {
            handler.showInvitationUI(
                invitationInfo,
                object : InvitationHandleEvent {
                    // Accept passes the from value of the original link data, not a value from the
                    // resolved info.
                    override fun clickAccept(callback: (Int?) -> Unit) {
                        handler.applyInvite(invitationInfo, invitationData.from)
                        { callback(it) }
                    }
                    override fun clickUser(id: String) {
                        handler.visitUser(id)
                    }
                }
            )
        }
    }
    override fun handle(params: JSONObject) {
        val invitationData = checkParams(params)
        // Invalid data stops the flow here, before any invitation lookup.
        if (invitationData.valid) {
            checkInvitationCode(invitationData) { onInvitationInfo(this, invitationData, it) }
        }
    }
}
