/*
 * Mutable holder for one round: its state code, round id, both participant uids, and integer
 * result and play values. The state starts at MoraState.INITIAL's code, -1.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

class MoraInfo(
        var state: Int = MoraState.INITIAL.state,
        var roundId: String = "",
        var inviterUid: String = "",
        var inviteeUid: String = "",
        var myResult: Int = 0,
        var myPlay: Int = 0,
        var peerPlay: Int = 0
) {
    override fun toString(): String {
        return "MoraInfo(state=$state, roundId='$roundId', inviterUid='$inviterUid', inviteeUid='$inviteeUid', myResult=$myResult, myPlay=$myPlay, peerPlay=$peerPlay)"
    }
}
