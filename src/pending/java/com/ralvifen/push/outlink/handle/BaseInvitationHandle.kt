/*
 * Takes an invitation from parsed params through validation and an asynchronous check to display,
 * wiring the display's detail and accept actions back to this handler's openDetail and onAccept.
 */
package com.ralvifen.push.outlink.handle

import org.json.JSONObject
import unnamed.InvitationActions
import unnamed.InvitationHandle

abstract class BaseInvitationHandle : InvitationHandle {

    override fun handle(params: JSONObject) {
        val invitation = parseInvitation(params)
        if (invitation.valid) {
            // Invalid invitations stop before the check, and a null check result shows nothing.
            checkInvitation(invitation) { info ->
                if (info != null) {
                    showInvitation(info, object : InvitationActions {
                        override fun openDetail(id:String) {
                            this@BaseInvitationHandle.openDetail(id)
                        }

                        override fun clickAccept(callback: (Int) -> Unit) {
                            this@BaseInvitationHandle.onAccept(info, invitation.from) { callback(it) }
                        }

                    })
                }
            }
        }
    }

}
